/*
 * Parses a TABLE into rows of entries, each entry the list of text blocks TextParser finds under
 * it, so cells hold the same text structures as the rest of the document.
 */
package com.obvira.commons.document.parser.executor.sgml.custom.airbus.parser;

import com.obvira.commons.document.amm.element.core.text.Table;
import com.obvira.commons.document.amm.element.core.text.Text;
import com.obvira.commons.document.parser.executor.sgml.core.AbstractNodeParserForDom4j;
import com.obvira.commons.document.parser.executor.sgml.core.NodeParserContext;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Node;

public class TableParser extends AbstractNodeParserForDom4j<Table> {

    @Override
    public String nodeName() {
        return "TABLE";
    }

    /**
     * Head and body rows in order, each entry the texts that TextParser gives for it.
     */
    @Override
    public Table get(Node node) {
        Table table = new Table();
        TextParser textParser = NodeParserContext.getParser(TextParser.class);
        // The wildcard matches any section under TGROUP, so head and body rows are collected in
        // document order into one list.
        for (Node rowNode : node.selectNodes("TGROUP/*/ROW")) {
            List<List<Text>> row = new ArrayList<>();
            for (Node entryNode : rowNode.selectNodes("ENTRY")) {
                // Every ENTRY adds one list, even an empty one, so each row's size equals its
                // ENTRY count.
                row.add(textParser.listByParent(entryNode));
            }
            table.getRows().add(row);
        }
        return table;
    }
}
