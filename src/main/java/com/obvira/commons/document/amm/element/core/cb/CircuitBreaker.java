/*
 * A paragraph part holding a breaker number, which text() returns unchanged.
 */
package com.obvira.commons.document.amm.element.core.cb;

import com.obvira.commons.document.amm.element.core.text.ParagraphPart;

import lombok.Data;

@Data
public class CircuitBreaker implements ParagraphPart {

    private String number;

    @Override
    public String text() {
        return number;
    }
}
