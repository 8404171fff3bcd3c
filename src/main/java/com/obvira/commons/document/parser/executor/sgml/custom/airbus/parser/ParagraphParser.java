/*
 * Turns a PARA element into a Paragraph made of ordered parts. get walks the element's content in
 * document order and hands each node to addPart. addPart keeps text as English descriptions and
 * sends known inline elements to their parsers from the NodeParserContext cache. It logs any other
 * element name and records it in the global not-found set.
 */
package com.obvira.commons.document.parser.executor.sgml.custom.airbus.parser;

import com.obvira.commons.document.amm.element.core.Description;
import com.obvira.commons.document.amm.element.core.text.Paragraph;
import com.obvira.commons.document.parser.executor.sgml.core.AbstractNodeParserForDom4j;
import com.obvira.commons.document.parser.executor.sgml.core.NodeParserContext;

import java.util.List;

import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ParagraphParser extends AbstractNodeParserForDom4j<Paragraph> {

    private final static Logger log = LoggerFactory.getLogger(ParagraphParser.class);

    @Override
    public String nodeName() {
        return "PARA";
    }

    @Override
    public Paragraph get(Node node) {
        Paragraph paragraph = new Paragraph();

        Element paraElement = (Element) node;
        // content() returns mixed text and element children in document order, so the text around
        // inline references keeps its position in the paragraph.
        List<Node> content = paraElement.content();
        for (Node partNode : content) {
            this.addPart(paragraph, partNode);
        }

        return paragraph;
    }

    /**
     * Only text and element nodes add parts. Comments, processing instructions and other node
     * types are skipped without a trace.
     */
    public void addPart(Paragraph paragraph, Node partNode) {
        if (Node.TEXT_NODE == partNode.getNodeType()) {
            paragraph.addPart(Description.en(trimIfNotNull(partNode.getText())));
        } else if (Node.ELEMENT_NODE == partNode.getNodeType()) {
            // Element names are upper-cased here, so a tag matches whatever case it uses.
            switch (partNode.getName().toUpperCase()) {
                case "TED":
                case "STDNAME":
                    paragraph.addPart(NodeParserContext.getParser(ToolEquipmentParser.class).get(partNode));
                    break;
                case "REFINT":
                    // 内部引用
                    paragraph.addPart(NodeParserContext.getParser(ReferenceParser.RefIntParser.class).get(partNode));
                    break;
                case "REFEXT":
                    paragraph.addPart(NodeParserContext.getParser(ReferenceParser.RefExtParser.class).get(partNode));
                    break;
                case "GRPHCREF":
                    paragraph.addPart(NodeParserContext.getParser(ReferenceParser.GraphicRefParser.class).get(partNode));
                    break;
                case "REFBLOCK":
                    paragraph.addPart(NodeParserContext.getParser(RefBlockParser.class).get(partNode));
                    break;
                case "EXPD":
                    paragraph.addPart(NodeParserContext.getParser(ExpendablePartParser.class).get(partNode));
                    break;
                case "CB":
                    paragraph.addPart(NodeParserContext.getParser(CbParser.class).get(partNode));
                    break;
                // These inline tags have no parser of their own and contribute only their trimmed
                // text.
                case "NCON":
                case "PAN":
                case "EIN":
                case "TOOLNBR":
                case "ZONE":
                    paragraph.addPart(Description.en(trimIfNotNull(partNode.getText())));
                    break;
                case "TOR":
                    paragraph.addPart(NodeParserContext.getParser(TorqueParser.class).get(partNode));
                    break;
                case "CON":
                    paragraph.addPart(NodeParserContext.getParser(ConsumableParser.class).get(partNode));
                    break;
                default:
                    // The ignore check and the recorded name use the original case of the tag,
                    // unlike the upper-cased switch. REVST and REVEND are dropped without a log
                    // entry, and every other unknown tag is logged on each occurrence and added
                    // once to NOT_FOUND_PARA_PARTS.
                    if (!NodeParserContext.IGNORE_PARA_PART_NODES.contains(partNode.getName())) {
                        NodeParserContext.NOT_FOUND_PARA_PARTS.add(partNode.getName());
                        log.error("Not Fount Paragraph Part: {}", partNode.getName());
                    }
                    break;
            }
        }
    }

}
