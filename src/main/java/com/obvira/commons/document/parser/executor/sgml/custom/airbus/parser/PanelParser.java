/*
 * Parses a PAN element into a Panel whose number is the element's trimmed text.
 */
package com.obvira.commons.document.parser.executor.sgml.custom.airbus.parser;

import com.obvira.commons.document.amm.element.core.Panel;
import com.obvira.commons.document.parser.executor.sgml.core.AbstractNodeParserForDom4j;

import org.dom4j.Node;

public class PanelParser extends AbstractNodeParserForDom4j<Panel> {

    @Override
    public String nodeName() {
        return "PAN";
    }

    @Override
    public Panel get(Node node) {
        Panel panel = new Panel();
        // getText takes only the element's own text, not that of nested children.
        panel.setNumber(trimIfNotNull(node.getText()));
        return panel;
    }
}
