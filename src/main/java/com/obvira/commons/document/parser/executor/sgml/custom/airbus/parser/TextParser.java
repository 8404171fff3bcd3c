/*
 * Turns dom4j SGML text elements into Text objects by dispatching on the element name to the
 * paragraph, table, unnumbered-list or numbered-list parser fetched from NodeParserContext.
 * listByParent walks a parent's element children and passes each to getIfContainMore. That method
 * splits a PARA holding TXTGRPHC children into separate paragraphs and text graphics, and sends
 * everything else to get. Unknown names not in the ignore set are recorded in the shared
 * NOT_FOUND_TEXTS collection, logged, and yield no Text.
 */
package com.obvira.commons.document.parser.executor.sgml.custom.airbus.parser;

import com.obvira.commons.document.amm.element.core.text.Paragraph;
import com.obvira.commons.document.amm.element.core.text.Text;
import com.obvira.commons.document.parser.executor.sgml.core.NodeParserContext;
import com.obvira.commons.document.parser.executor.sgml.core.NodeParserForDom4j;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.collections4.CollectionUtils;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 文本内容解析器
 *
 */
public class TextParser implements NodeParserForDom4j<Text> {

    private static final Logger log = LoggerFactory.getLogger(TextParser.class);

    @Override
    public Text get(Node node) {
        switch (node.getName()) {
            case "PARA":
                return NodeParserContext.getParser(ParagraphParser.class).get(node);
            case "TABLE":
                return NodeParserContext.getParser(TableParser.class).get(node);
            case "UNLIST":
                return NodeParserContext.getParser(UnnumberedListParser.class).get(node);
            case "NUMLIST":
                return NodeParserContext.getParser(NumberedListParser.class).get(node);
            default:
                // Ignored names are dropped silently, others are recorded and logged; either way
                // null is returned, so callers must handle it.
                if (!NodeParserContext.IGNORE_TEXT_NODES.contains(node.getName())) {
                    NodeParserContext.NOT_FOUND_TEXTS.add(node.getName());

                    log.error("Not Found Text: {}", node.getName());
                }
                return null;
        }
    }

    @Override
    public List<Text> getIfContainMore(Node node) {
        // This name check ignores case, whereas the switch in get matches names exactly.
        if (node.getName().equalsIgnoreCase("PARA") && CollectionUtils.isNotEmpty(node.selectNodes("TXTGRPHC"))) {// 段落中包含标签：TXTGRPHC
            List<Text> texts = new ArrayList<>();

            Element paraElement = (Element)node;
            List<Node> content = paraElement.content();

            Paragraph paragraph = new Paragraph();
            for (Node partNode : content) {
                String name = partNode.getName();
                if ("TXTGRPHC".equalsIgnoreCase(name)) {// 把TXTGRPHC节点单独提出来作为一个文本，即段落被分割成若干个文本，且TXTGRPHC节点为一个文本
                    // Only non-empty paragraphs are emitted, so content "a TXTGRPHC b" gives
                    // [Paragraph(a), TxtGraphic, Paragraph(b)], and a leading TXTGRPHC or two
                    // adjacent ones produce no empty paragraph.
                    if (!paragraph.getParts().isEmpty()) {
                        texts.add(paragraph);
                    }

                    texts.add(new TxtGraphicParser().get(partNode));

                    paragraph = new Paragraph();// 新建一个段落用于存放存取TXTGRPHC之外的其他段落标签
                } else {
                    new ParagraphParser().addPart(paragraph, partNode);
                }
            }
            // Flushes the content that follows the last TXTGRPHC.
            if (!paragraph.getParts().isEmpty()) {
                texts.add(paragraph);
            }
            return texts;
        } else {
            Text text = get(node);
            // A null from get becomes an empty list, which listByParent then skips.
            return text == null ? Collections.emptyList() : Stream.of(text).collect(Collectors.toList());
        }
    }

    @Override
    public List<Text> listByParent(Node parentNode) {
        List<Text> texts = new ArrayList<>();

        Element parentElement = (Element)parentNode;
        List<Node> content = parentElement.content();
        for (Node subNode : content) {
            // Text, comment and other non-element nodes directly under the parent are skipped.
            if (Node.ELEMENT_NODE == subNode.getNodeType()) {
                List<Text> subTexts = getIfContainMore(subNode);
                if (CollectionUtils.isNotEmpty(subTexts)) {
                    texts.addAll(subTexts);
                }
            }
        }
        return texts;
    }

}
