/*
 * Turns a NUMLIST element into a NumberedList, with one paragraph per item and the list type taken
 * from its NUMTYPE attribute.
 */
package com.obvira.commons.document.parser.executor.sgml.custom.airbus.parser;

import com.obvira.commons.document.amm.element.core.text.NumberedList;
import com.obvira.commons.document.parser.executor.sgml.core.AbstractNodeParserForDom4j;
import com.obvira.commons.document.parser.executor.sgml.core.NodeParserContext;

import org.dom4j.Element;
import org.dom4j.Node;

public class NumberedListParser extends AbstractNodeParserForDom4j<NumberedList> {

    @Override
    public String nodeName() {
        return "NUMLIST";
    }

    @Override
    public NumberedList get(Node node) {
        NumberedList list = new NumberedList();

        for (Node itemNode : node.selectNodes("NUMLITEM")) {
            // Only the first PARA of each NUMLITEM becomes an item, parsed through the shared
            // ParagraphParser.
            list.getItems().add(NodeParserContext.getParser(ParagraphParser.class).get(itemNode.selectSingleNode("PARA")));
        }

        list.setType(getAttributeIfNotNull(((Element)node).attribute("NUMTYPE")));

        return list;
    }
}
