/*
 * Parses a CON element into a Consumable holding its flattened, trimmed text.
 */
package com.obvira.commons.document.parser.executor.sgml.custom.airbus.parser;

import com.obvira.commons.document.amm.element.core.Consumable;
import com.obvira.commons.document.parser.executor.sgml.core.AbstractNodeParserForDom4j;

import org.dom4j.Node;

public class ConsumableParser extends AbstractNodeParserForDom4j<Consumable> {

    @Override
    public String nodeName() {
        return "CON";
    }

    @Override
    public Consumable get(Node node) {
        Consumable value = new Consumable();
        // getStringValue joins the text of all descendants, so markup nested inside CON still
        // lands in the text.
        value.setText(trimIfNotNull(node.getStringValue()));
        return value;
    }
}
