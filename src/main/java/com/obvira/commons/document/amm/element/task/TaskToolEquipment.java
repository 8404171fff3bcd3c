/*
 * Adds to the inherited revision marks what a tool row carries: reference, quantity, designation,
 * the tool, an optional torque, and the equipment it serves.
 */
package com.obvira.commons.document.amm.element.task;

import com.obvira.commons.document.amm.element.core.BaseElement;
import com.obvira.commons.document.amm.element.core.Description;
import com.obvira.commons.document.amm.element.core.ToolEquipment;
import com.obvira.commons.document.amm.element.core.Torque;
import com.obvira.commons.document.amm.element.task.inner.TaskToolEin;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of the task's tools table, with the tools that may replace it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TaskToolEquipment extends BaseElement {

    private String reference;

    private String qty;

    private Description designation;

    private ToolEquipment tool;

    private Torque torque;

    private List<TaskToolEin> einList = new ArrayList<>();

    /**
     * Rows of the same type nested under this one, so each replacement can carry its own revision
     * marks and replacements.
     */
    private List<TaskToolEquipment> replacements = new ArrayList<>();

}
