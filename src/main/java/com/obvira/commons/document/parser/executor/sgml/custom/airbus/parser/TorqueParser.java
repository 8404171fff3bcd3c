/*
 * Parses a TOR element into a Torque with one range per TORVALUE child, kept in document order.
 */
package com.obvira.commons.document.parser.executor.sgml.custom.airbus.parser;

import com.obvira.commons.document.amm.element.core.Torque;
import com.obvira.commons.document.amm.element.core.TorqueValue;
import com.obvira.commons.document.parser.executor.sgml.core.AbstractNodeParserForDom4j;

import org.dom4j.Element;
import org.dom4j.Node;

public class TorqueParser extends AbstractNodeParserForDom4j<Torque> {

    @Override
    public String nodeName() {
        return "TOR";
    }

    /**
     * One value per TORVALUE, from its MIN, MAX and UNIT.
     */
    @Override
    public Torque get(Node node) {
        Torque torque = new Torque();
        for (Element value : ((Element) node).elements("TORVALUE")) {
            // TORVALUE MIN='1' MAX='2' UNIT='LBF.IN' becomes ("1","2","LBF.IN"), which Torque
            // formats as 1-2 LBF.IN; each attribute is copied as a raw string.
            torque.addValue(new TorqueValue(value.attributeValue("MIN"), value.attributeValue("MAX"), value.attributeValue("UNIT")));
        }
        return torque;
    }
}
