package com.obvira.commons.document.amm.element.core;

import com.obvira.commons.document.amm.element.core.text.ParagraphPart;

import lombok.Data;

/**
 * An internal, external or graphic reference.
 */
@Data
public class Reference implements ParagraphPart {

    /**
     * The tag: REFINT, REFEXT or GRPHCREF.
     */
    private String type;

    private String refId;

    private String text;

    @Override
    public String text() {
        return text;
    }
}
