package com.obvira.commons.document.parser.executor.sgml.custom.airbus.amm.handler.task;

import com.obvira.commons.document.amm.element.core.BaseElement;
import com.obvira.commons.document.amm.element.task.Task;
import com.obvira.commons.document.parser.executor.sgml.custom.airbus.util.CommonNodeUtils;

import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Fills one part of a task from its document.
 */
public abstract class AirBusTaskEntityConvertHandler {

    public abstract boolean match(Document document);

    public abstract void execute(Document document, Task entity);

    protected List<Node> selectNodeByXpath(Node node, String xpath) {
        return node.selectNodes(xpath);
    }

    protected Node selectSingleNodeByXpath(Node node, String xpath) {
        return node.selectSingleNode(xpath);
    }

    /**
     * The first following sibling element named brotherName of the node that xpath selects, or
     * null if there is none.
     */
    protected Node getBrotherNodeByXpath(Node node, String xpath, String brotherName) {
        Node selected = selectSingleNodeByXpath(node, xpath);
        if (selected == null) {
            return null;
        }
        List<Element> siblings = selected.getParent().elements();
        return siblings.subList(siblings.indexOf(selected) + 1, siblings.size()).stream()
                .filter(sibling -> brotherName.equals(sibling.getName())).findFirst().orElse(null);
    }

    /**
     * Copies the node's KEY, CHG and REVDATE attributes onto the entity.
     */
    protected void setBasicInfo(Node node, BaseElement entity) {
        entity.setKey(CommonNodeUtils.getAttributeIfNotNull(node, "KEY"));
        entity.setChg(CommonNodeUtils.getAttributeIfNotNull(node, "CHG"));
        entity.setRevDate(CommonNodeUtils.getAttributeIfNotNull(node, "REVDATE"));
    }
}
