/*
 * Builds a circuit breaker list from a CBLST element. It reads the list's ACTION and CHKSUM
 * attributes and then walks each CBSUBLST child, taking its effectivity, EIN and equipment name.
 * For each CBDATA row inside it, the parser fills effectivity, the first panel, the CB, the CB
 * name and the CB location. EffectParser is taken from the shared NodeParserContext cache, while
 * CbParser and PanelParser are created fresh on each call.
 */
package com.obvira.commons.document.parser.executor.sgml.custom.airbus.parser;

import com.obvira.commons.document.amm.element.core.Description;
import com.obvira.commons.document.amm.element.core.Panel;
import com.obvira.commons.document.amm.element.core.cb.CircuitBreakerData;
import com.obvira.commons.document.amm.element.core.cb.CircuitBreakerList;
import com.obvira.commons.document.amm.element.core.cb.CircuitBreakerSubList;
import com.obvira.commons.document.parser.executor.sgml.core.AbstractNodeParserForDom4j;
import com.obvira.commons.document.parser.executor.sgml.core.NodeParserContext;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * 断路器列表
 */
public class CbListParser extends AbstractNodeParserForDom4j<CircuitBreakerList> {

    @Override
    public String nodeName() {
        return "CBLST";
    }

    @Override
    public CircuitBreakerList get(Node node) {
        CircuitBreakerList cbList = new CircuitBreakerList();
        // Casting to Element assumes the caller passes the CBLST element itself.
        Element cbListElement = (Element) node;
        cbList.setAction(getAttributeIfNotNull(cbListElement.attribute("ACTION")));
        cbList.setChkSum(getAttributeIfNotNull(cbListElement.attribute("CHKSUM")));

        List<Node> cbSubListNode = node.selectNodes("CBSUBLST");

        EffectParser effectParser = NodeParserContext.getParser(EffectParser.class);
        CbParser cbParser = new CbParser();
        PanelParser panelParser = new PanelParser();

        for (Node cbSubList : cbSubListNode) {
            // selectNodes can return non-element nodes in general, so only elements are turned
            // into sub lists.
            if (cbSubList.getNodeType() == Node.ELEMENT_NODE) {
                CircuitBreakerSubList subList = new CircuitBreakerSubList();
                // singleByParent keeps only the first EFFECT found under the sub list, or null
                // when there is none.
                subList.setEffect(effectParser.singleByParent(cbSubList));
                Node ein = cbSubList.selectSingleNode("EIN");
                Node equname = cbSubList.selectSingleNode("EQUNAME");
                if (ein != null) {
                    subList.setEin(trimIfNotNull(ein.getText()));
                }
                if (equname != null) {
                    subList.setEquName(trimIfNotNull(equname.getText()));
                }

                // The sub list is added before its CBDATA rows are parsed. This still works
                // because the rows are appended to the same object afterwards.
                cbList.getSubLists().add(subList);

                List<Node> cbDataNodeList = cbSubList.selectNodes("CBDATA");

                for (Node cbDataNode : cbDataNodeList) {
                    CircuitBreakerData data = new CircuitBreakerData();
                    data.setEffect(effectParser.singleByParent(cbDataNode));
                    // A CBDATA with several panels keeps only the first one.
                    List<Panel> panels = panelParser.listByParent(cbDataNode);
                    if (CollectionUtils.isNotEmpty(panels)) {
                        data.setPanel(panels.get(0));
                    }
                    Node cbNameNode = cbDataNode.selectSingleNode("CBNAME");
                    Node cbLocNode = cbDataNode.selectSingleNode("CBLOC");
                    Node cbNode = cbDataNode.selectSingleNode("CB");
                    data.setCb(cbParser.get(cbNode));

                    if (cbNameNode != null) {
                        data.setDesignation(Description.en(trimIfNotNull(cbNameNode.getText())));
                    }

                    if (cbLocNode != null) {
                        data.setCbLocation(trimIfNotNull(cbLocNode.getText()));
                    }

                    subList.getCbDataList().add(data);
                }
            }
        }

        return cbList;
    }

}
