package com.obvira.commons.document.parser.executor.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * What an executor works on: the dist folder.
 */
@Getter
@AllArgsConstructor
public class ExecuteContext {

    private String distDirectory;

}
