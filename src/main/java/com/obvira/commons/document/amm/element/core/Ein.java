/*
 * A type and value pair, both fixed at construction through the all-arguments constructor.
 */
package com.obvira.commons.document.amm.element.core;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Equipment identification number.
 */
@Data
@AllArgsConstructor
public class Ein {

    private String type;

    private String value;

}
