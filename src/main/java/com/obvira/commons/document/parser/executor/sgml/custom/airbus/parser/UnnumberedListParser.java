/*
 * Parses an UNLIST element into an UnnumberedList with one paragraph per UNLITEM, in document
 * order.
 */
package com.obvira.commons.document.parser.executor.sgml.custom.airbus.parser;

import com.obvira.commons.document.amm.element.core.text.UnnumberedList;
import com.obvira.commons.document.parser.executor.sgml.core.AbstractNodeParserForDom4j;
import com.obvira.commons.document.parser.executor.sgml.core.NodeParserContext;

import org.dom4j.Node;

public class UnnumberedListParser extends AbstractNodeParserForDom4j<UnnumberedList> {

    @Override
    public String nodeName() {
        return "UNLIST";
    }

    /**
     * One item per UNLITEM, built from its first PARA child.
     */
    @Override
    public UnnumberedList get(Node node) {
        UnnumberedList list = new UnnumberedList();

        for (Node itemNode : node.selectNodes("UNLITEM")) {
            // Only the first PARA of each item is used, so later PARA children and other blocks in
            // the item are dropped; each item fetches the paragraph parser from NodeParserContext.
            list.getItems().add(NodeParserContext.getParser(ParagraphParser.class).get(itemNode.selectSingleNode("PARA")));
        }

        return list;
    }
}
