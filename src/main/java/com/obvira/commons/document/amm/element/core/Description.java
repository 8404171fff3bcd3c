/*
 * Wraps one English text; en() builds it in a single call, and text() returns that same text, so a
 * description can also serve as a paragraph part.
 */
package com.obvira.commons.document.amm.element.core;

import com.obvira.commons.document.amm.element.core.text.ParagraphPart;

import lombok.Data;

@Data
public class Description implements ParagraphPart {

    private String en;

    public static Description en(String en) {
        Description description = new Description();
        description.setEn(en);
        return description;
    }

    @Override
    public String text() {
        return en;
    }
}
