/*
 * A group of circuit breaker entries that share one effectivity, an equipment identifier string
 * and an equipment name.
 */
package com.obvira.commons.document.amm.element.core.cb;

import com.obvira.commons.document.amm.element.core.effect.Effect;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class CircuitBreakerSubList {

    private Effect effect;

    private String ein;

    private String equName;

    private List<CircuitBreakerData> cbDataList = new ArrayList<>();

}
