/*
 * Holds one panel number, which PanelParser fills from trimmed PAN text.
 */
package com.obvira.commons.document.amm.element.core;

import lombok.Data;

@Data
public class Panel {

    private String number;

}
