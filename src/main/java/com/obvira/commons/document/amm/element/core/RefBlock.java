/*
 * A paragraph part that groups references in document order.
 */
package com.obvira.commons.document.amm.element.core;

import com.obvira.commons.document.amm.element.core.text.ParagraphPart;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Data;

@Data
public class RefBlock implements ParagraphPart {

    private List<Reference> references = new ArrayList<>();

    @Override
    public String text() {
        // Each reference's text is joined with one space; an empty list gives an empty string.
        return references.stream().map(Reference::text).collect(Collectors.joining(" "));
    }
}
