/*
 * A tool in a paragraph, either special with a number or standard with only a name; the two
 * factories fix the type string.
 */
package com.obvira.commons.document.amm.element.core;

import com.obvira.commons.document.amm.element.core.text.ParagraphPart;

import lombok.Data;

@Data
public class ToolEquipment implements ParagraphPart {

    /**
     * special or standard.
     */
    private String type;

    private String number;

    private String name;

    public static ToolEquipment special(String number) {
        ToolEquipment tool = new ToolEquipment();
        tool.setType("special");
        tool.setNumber(number);
        return tool;
    }

    public static ToolEquipment standard() {
        ToolEquipment tool = new ToolEquipment();
        tool.setType("standard");
        return tool;
    }

    @Override
    public String text() {
        // The name wins whenever it is set, so a special tool whose name was filled reports the
        // name; the number is used only when the name is null.
        return name != null ? name : number;
    }
}
