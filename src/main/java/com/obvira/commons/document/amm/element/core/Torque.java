/*
 * A torque specification filled value by value through addValue; its paragraph text is the
 * formatted range list.
 */
package com.obvira.commons.document.amm.element.core;

import com.obvira.commons.document.amm.element.core.text.ParagraphPart;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Data;

@Data
public class Torque implements ParagraphPart {

    private List<TorqueValue> values = new ArrayList<>();

    public void addValue(TorqueValue value) {
        values.add(value);
    }

    /**
     * Each value as MIN-MAX UNIT, joined by ' / '.
     */
    public String getValue() {
        // Values ("1","2","LBF.IN") and ("3","4","NM") give "1-2 LBF.IN / 3-4 NM"; with no values
        // the result is an empty string.
        return values.stream().map(v -> v.getMin() + "-" + v.getMax() + " " + v.getUnit()).collect(Collectors.joining(" / "));
    }

    @Override
    public String text() {
        return getValue();
    }
}
