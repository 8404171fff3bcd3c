/*
 * Parses a CB element into a CircuitBreaker whose number is the element's trimmed text.
 */
package com.obvira.commons.document.parser.executor.sgml.custom.airbus.parser;

import com.obvira.commons.document.amm.element.core.cb.CircuitBreaker;
import com.obvira.commons.document.parser.executor.sgml.core.AbstractNodeParserForDom4j;

import org.dom4j.Node;

public class CbParser extends AbstractNodeParserForDom4j<CircuitBreaker> {

    @Override
    public String nodeName() {
        return "CB";
    }

    @Override
    public CircuitBreaker get(Node node) {
        CircuitBreaker cb = new CircuitBreaker();
        // getText takes only the element's own text, not that of nested children.
        cb.setNumber(trimIfNotNull(node.getText()));
        return cb;
    }
}
