package com.obvira.commons.document.amm.element.core;

import lombok.Data;

/**
 * The revision marks every manual element carries.
 */
@Data
public abstract class BaseElement {

    private String key;

    private String chg;

    private String revDate;

}
