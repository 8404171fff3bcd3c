/*
 * One torque range, with min, max and unit kept as strings.
 */
package com.obvira.commons.document.amm.element.core;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class TorqueValue {

    private String min;

    private String max;

    private String unit;

}
