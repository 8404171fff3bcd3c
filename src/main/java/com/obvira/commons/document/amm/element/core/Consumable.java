/*
 * A paragraph part holding one consumable's text, which text() returns unchanged.
 */
package com.obvira.commons.document.amm.element.core;

import com.obvira.commons.document.amm.element.core.text.ParagraphPart;

import lombok.Data;

@Data
public class Consumable implements ParagraphPart {

    private String text;

    @Override
    public String text() {
        return text;
    }
}
