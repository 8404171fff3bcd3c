/*
 * Parses an EXPD element into an ExpendablePart holding its flattened, trimmed text.
 */
package com.obvira.commons.document.parser.executor.sgml.custom.airbus.parser;

import com.obvira.commons.document.amm.element.core.ExpendablePart;
import com.obvira.commons.document.parser.executor.sgml.core.AbstractNodeParserForDom4j;

import org.dom4j.Node;

public class ExpendablePartParser extends AbstractNodeParserForDom4j<ExpendablePart> {

    @Override
    public String nodeName() {
        return "EXPD";
    }

    @Override
    public ExpendablePart get(Node node) {
        ExpendablePart value = new ExpendablePart();
        // getStringValue joins the text of all descendants, so markup nested inside EXPD still
        // lands in the text.
        value.setText(trimIfNotNull(node.getStringValue()));
        return value;
    }
}
