/*
 * A paragraph built from parts appended in document order; its description flattens all of them
 * into one line of English text.
 */
package com.obvira.commons.document.amm.element.core.text;

import com.obvira.commons.document.amm.element.core.Description;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Data;
import org.apache.commons.lang3.StringUtils;

@Data
public class Paragraph implements Text {

    private List<ParagraphPart> parts = new ArrayList<>();

    public void addPart(ParagraphPart part) {
        parts.add(part);
    }

    /**
     * The non-empty texts of the parts, joined by one space.
     */
    public Description getDescription() {
        // Parts whose text is null or empty are dropped before joining, so parts "FOR", "1CA", ""
        // and "(SFCC)" give "FOR 1CA (SFCC)" with no double space.
        return Description.en(parts.stream().map(ParagraphPart::text).filter(StringUtils::isNotEmpty).collect(Collectors.joining(" ")));
    }
}
