package com.obvira.commons.document.amm.element.core.text;

/**
 * A part of a paragraph.
 */
public interface ParagraphPart {

    /**
     * The plain text this part adds to its paragraph's description.
     */
    String text();

}
