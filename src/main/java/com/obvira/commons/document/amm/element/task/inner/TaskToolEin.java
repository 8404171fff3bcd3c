/*
 * Pairs an equipment identifier with the English description of the row that named it.
 */
package com.obvira.commons.document.amm.element.task.inner;

import com.obvira.commons.document.amm.element.core.Description;
import com.obvira.commons.document.amm.element.core.Ein;

import lombok.Data;

@Data
public class TaskToolEin {

    private Ein ein;

    private Description description;

}
