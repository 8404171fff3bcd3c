/*
 * Builds a TxtGraphic from a TXTGRPHC element by copying the text of each direct TXTLINE child, in
 * document order, into its line list.
 */
package com.obvira.commons.document.parser.executor.sgml.custom.airbus.parser;

import com.obvira.commons.document.amm.element.core.text.TxtGraphic;
import com.obvira.commons.document.parser.executor.sgml.core.AbstractNodeParserForDom4j;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.dom4j.Node;

/**
 * 段落文本图形对象（TXTGRPHC节点）解析器
 *
 */
public class TxtGraphicParser extends AbstractNodeParserForDom4j<TxtGraphic> {

    @Override
    public String nodeName() {
        return "TXTGRPHC";
    }

    @Override
    public TxtGraphic get(Node node) {
        TxtGraphic txtGraphic = new TxtGraphic();

        // The relative path matches direct children only; with none, the TxtGraphic is returned
        // without lines added.
        List<Node> txtLineNodes = node.selectNodes("TXTLINE");// 子级标签：TXTLINE
        if (CollectionUtils.isNotEmpty(txtLineNodes)) {
            for (Node txtLineNode : txtLineNodes) {
                txtGraphic.getTxtLines().add(txtLineNode.getText());
            }
        }

        return txtGraphic;
    }

}
