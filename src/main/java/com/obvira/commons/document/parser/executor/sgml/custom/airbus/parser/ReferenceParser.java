/*
 * Turns REFINT, REFEXT and GRPHCREF elements into Reference objects; the shared get() fills every
 * field, and the nested subclasses only supply the tag name, which also becomes the type.
 */
package com.obvira.commons.document.parser.executor.sgml.custom.airbus.parser;

import com.obvira.commons.document.amm.element.core.Reference;
import com.obvira.commons.document.parser.executor.sgml.core.AbstractNodeParserForDom4j;

import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Internal, external and graphic references, which differ only by tag.
 */
public abstract class ReferenceParser extends AbstractNodeParserForDom4j<Reference> {

    @Override
    public Reference get(Node node) {
        Reference reference = new Reference();
        reference.setType(nodeName());
        // A missing REFID attribute yields null through the base helper instead of failing.
        reference.setRefId(getAttributeIfNotNull(((Element) node).attribute("REFID")));
        // All descendant text is joined and trimmed, so markup nested inside the reference is
        // flattened into its text.
        reference.setText(trimIfNotNull(node.getStringValue()));
        return reference;
    }

    public static class RefIntParser extends ReferenceParser {

        @Override
        public String nodeName() {
            return "REFINT";
        }
    }

    public static class RefExtParser extends ReferenceParser {

        @Override
        public String nodeName() {
            return "REFEXT";
        }
    }

    public static class GraphicRefParser extends ReferenceParser {

        @Override
        public String nodeName() {
            return "GRPHCREF";
        }
    }
}
