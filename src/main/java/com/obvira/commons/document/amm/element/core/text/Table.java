package com.obvira.commons.document.amm.element.core.text;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class Table implements Text {

    /**
     * Head and body rows in order; each row its entries, each entry its texts.
     */
    private List<List<List<Text>>> rows = new ArrayList<>();

}
