/*
 * A service bulletin effectivity condition: range, text, condition, revision and number, all as
 * strings.
 */
package com.obvira.commons.document.amm.element.core.effect;

import lombok.Data;

@Data
public class SbEff {

    private String effectRange;

    private String effectText;

    private String condition;

    private String rev;

    private String number;

}
