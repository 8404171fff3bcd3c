package com.obvira.commons.document.parser.executor.sgml.constant;

/**
 * Directory names of the dist folder shared by the SGML executors.
 */
public interface DirectoryConstants {
}
