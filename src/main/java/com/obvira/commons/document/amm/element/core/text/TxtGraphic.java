/*
 * A text graphic block kept as its lines of text, in order.
 */
package com.obvira.commons.document.amm.element.core.text;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class TxtGraphic implements Text {

    private List<String> txtLines = new ArrayList<>();

}
