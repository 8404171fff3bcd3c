package com.obvira.commons.document.parser.executor.sgml.custom.airbus.util;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Element;
import org.dom4j.Node;

public class CommonNodeUtils {

    /**
     * The attribute's value, or null when the element does not carry it.
     */
    public static String getAttributeIfNotNull(Node node, String name) {
        return ((Element) node).attributeValue(name);
    }

    public static String trimIfNotNull(String value) {
        return StringUtils.trim(value);
    }
}
