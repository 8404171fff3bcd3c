/*
 * Builds a ToolEquipment, choosing the standard or special form by the element's own name and then
 * naming it from its full text.
 */
package com.obvira.commons.document.parser.executor.sgml.custom.airbus.parser;

import com.obvira.commons.document.amm.element.core.ToolEquipment;
import com.obvira.commons.document.parser.executor.sgml.core.AbstractNodeParserForDom4j;

import org.dom4j.Node;

/**
 * A STDNAME gives a standard tool, a TED a special one numbered by its TOOLNBR.
 */
public class ToolEquipmentParser extends AbstractNodeParserForDom4j<ToolEquipment> {

    @Override
    public String nodeName() {
        return "TED";
    }

    @Override
    public ToolEquipment get(Node node) {
        ToolEquipment tool;
        // nodeName() is TED, so listByParent passes only TED elements; a STDNAME element reaches
        // this branch only when get() is called on it directly, with the name compared ignoring
        // case.
        if ("STDNAME".equalsIgnoreCase(node.getName())) {
            tool = ToolEquipment.standard();
        } else {
            Node toolNbrNode = node.selectSingleNode("TOOLNBR");
            // A missing TOOLNBR child leaves the number null.
            tool = ToolEquipment.special(toolNbrNode == null ? null : trimIfNotNull(toolNbrNode.getText()));
        }
        // The name is all descendant text trimmed, so for a TED it also includes the TOOLNBR text.
        tool.setName(trimIfNotNull(node.getStringValue()));
        return tool;
    }
}
