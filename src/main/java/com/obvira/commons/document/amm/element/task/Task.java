/*
 * A converted task: its dashed task number and its tool table rows in order, written out by
 * TaskUtils.
 */
package com.obvira.commons.document.amm.element.task;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class Task {

    private String taskNumber;

    private List<TaskToolEquipment> toolEquipments = new ArrayList<>();

}
