package com.obvira.commons.document.parser.executor.core;

import lombok.Builder;
import lombok.Getter;

/**
 * What an executor says of itself.
 */
@Getter
@Builder
public class ExecutorDescription {

    private String name;

    private String description;

    private String group;

    private boolean supportAsync;

}
