/*
 * Holds the state the SGML node parsers share: a cache that keeps one parser object per parser
 * class after its first request, two global sets that collect element names no parser handled, and
 * fixed sets of tag names to skip. Parsers look each other up through getParser rather than
 * constructing them, so every lookup of a class returns the same object.
 */
package com.obvira.commons.document.parser.executor.sgml.core;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class NodeParserContext {

    /**
     * Filled by ParagraphParser's default branch with each unhandled element name, as a global set
     * with no reset.
     */
    public static Set<String> NOT_FOUND_PARA_PARTS = new HashSet<>();

    public static Set<String> NOT_FOUND_TEXTS = new HashSet<>();

    public final static Set<String> IGNORE_TEXT_NODES = Stream.of("TITLE", "LIST1", "LIST2", "LIST3", "LIST4", "LIST5", "LIST6", "LIST7", "CBLST", "WARNING", "CAUTION", "NOTE", "REVST", "REVEND").collect(Collectors.toSet());

    public final static Set<String> IGNORE_PARA_PART_NODES = Stream.of("REVST", "REVEND").collect(Collectors.toSet());

    private static Map<String, NodeParserForDom4j> PARSER_MAP = new HashMap<>();

    /**
     * Looks the parser up by fully qualified class name and builds it with the no-argument
     * constructor on first use. Any failure, including a missing constructor, is rethrown as a
     * RuntimeException.
     */
    public static <T extends NodeParserForDom4j> T getParser(Class<T> parserClazz) {

        String name;
        try {
            name = parserClazz.getName();
            if (!PARSER_MAP.containsKey(name)) {
                PARSER_MAP.put(name, parserClazz.newInstance());
            }
            return (T) PARSER_MAP.get(name);
        } catch (Exception e) {
            throw new RuntimeException("节点解析器不存在", e);
        }
    }

}
