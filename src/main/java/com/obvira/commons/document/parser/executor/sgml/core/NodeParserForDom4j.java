/*
 * Contract for turning a dom4j node into a model object, either one node at a time or as a list of
 * child nodes under a parent. The default methods build on the two abstract ones.
 */
package com.obvira.commons.document.parser.executor.sgml.core;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.collections4.CollectionUtils;
import org.dom4j.Node;

public interface NodeParserForDom4j<T> {

    /**
     * 节点解析解析成对象
     * @param node
     * @return
     */
    T get(Node node);

    /**
     * Wraps the single result of get in a one-element list, so callers can treat single and
     * multi-valued parsers alike.
     */
    default List<T> getIfContainMore(Node node) {
        return Stream.of(this.get(node)).collect(Collectors.toList());
    }

    /**
     * 节点解析解析成对象列表 parentNode 下的所有节点为该节点类型
     * @param parentNode
     * @return
     */
    List<T> listByParent(Node parentNode);

    /**
     * Returns the first element of listByParent, or null when that list is null or empty.
     */
    default T singleByParent(Node parentNode) {

        List<T> values = listByParent(parentNode);

        if (CollectionUtils.isNotEmpty(values)) {
            return values.get(0);
        }

        return null;
    }

}
