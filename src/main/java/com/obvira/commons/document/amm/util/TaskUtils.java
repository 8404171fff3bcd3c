/*
 * Serializes a Task to a file as JSON through one shared Jackson mapper.
 */
package com.obvira.commons.document.amm.util;

import com.obvira.commons.document.amm.element.task.Task;

import java.io.File;
import java.io.IOException;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

public class TaskUtils {

    /**
     * One mapper serves every call; Jackson's ObjectMapper can be shared across threads once
     * configured, and indentation makes the files readable.
     */
    private final static ObjectMapper MAPPER = new ObjectMapper().enable(SerializationFeature.INDENT_OUTPUT);

    /**
     * Writes the task to the file as indented JSON.
     */
    public static void writeValue(File file, Task task) throws IOException {
        MAPPER.writeValue(file, task);
    }
}
