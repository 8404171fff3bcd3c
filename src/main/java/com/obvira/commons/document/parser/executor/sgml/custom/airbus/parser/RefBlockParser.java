/*
 * Parses a REFBLOCK into a RefBlock by passing each child to the reference parser for its tag,
 * taken from NodeParserContext, and collecting the results in child order.
 */
package com.obvira.commons.document.parser.executor.sgml.custom.airbus.parser;

import com.obvira.commons.document.amm.element.core.RefBlock;
import com.obvira.commons.document.parser.executor.sgml.core.AbstractNodeParserForDom4j;
import com.obvira.commons.document.parser.executor.sgml.core.NodeParserContext;

import org.dom4j.Element;
import org.dom4j.Node;

public class RefBlockParser extends AbstractNodeParserForDom4j<RefBlock> {

    @Override
    public String nodeName() {
        return "REFBLOCK";
    }

    /**
     * Each reference child through its parser, in document order.
     */
    @Override
    public RefBlock get(Node node) {
        RefBlock refBlock = new RefBlock();
        // elements() yields only element children, so loose text between references inside the
        // block is not kept.
        for (Element child : ((Element) node).elements()) {
            // Tag names match case-sensitively; any child other than REFINT, REFEXT or GRPHCREF
            // falls to the default branch and is skipped.
            switch (child.getName()) {
                case "REFINT":
                    // Each reference parser sets the type from its own tag name, so the stored
                    // type matches the case that chose it.
                    refBlock.getReferences().add(NodeParserContext.getParser(ReferenceParser.RefIntParser.class).get(child));
                    break;
                case "REFEXT":
                    refBlock.getReferences().add(NodeParserContext.getParser(ReferenceParser.RefExtParser.class).get(child));
                    break;
                case "GRPHCREF":
                    refBlock.getReferences().add(NodeParserContext.getParser(ReferenceParser.GraphicRefParser.class).get(child));
                    break;
                default:
                    break;
            }
        }
        return refBlock;
    }
}
