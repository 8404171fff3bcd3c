/*
 * Base for parsers keyed by one element name: subclasses give the name and get(), and this class
 * builds listByParent on them, plus helpers that tolerate null.
 */
package com.obvira.commons.document.parser.executor.sgml.core;

import com.obvira.commons.document.parser.executor.sgml.custom.airbus.util.CommonNodeUtils;

import java.util.List;
import java.util.stream.Collectors;

import org.dom4j.Attribute;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * A parser of one element name: the parent's children of that name are parsed in document order.
 */
public abstract class AbstractNodeParserForDom4j<T> implements NodeParserForDom4j<T> {

    public abstract String nodeName();

    @Override
    public List<T> listByParent(Node parentNode) {
        // The cast requires an Element parent; only direct children with that name are taken, so
        // an absent name gives an empty list.
        return ((Element) parentNode).elements(nodeName()).stream().map(this::get).collect(Collectors.toList());
    }

    protected String getAttributeIfNotNull(Attribute attribute) {
        return attribute == null ? null : attribute.getValue();
    }

    /**
     * Delegates to the shared utility, which returns null for null input and otherwise strips
     * surrounding whitespace.
     */
    protected String trimIfNotNull(String value) {
        return CommonNodeUtils.trimIfNotNull(value);
    }
}
