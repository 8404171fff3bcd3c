/*
 * One circuit breaker entry: its effectivity, panel, breaker, English designation and location
 * text, each set through the generated setters.
 */
package com.obvira.commons.document.amm.element.core.cb;

import com.obvira.commons.document.amm.element.core.Description;
import com.obvira.commons.document.amm.element.core.Panel;
import com.obvira.commons.document.amm.element.core.effect.Effect;

import lombok.Data;

@Data
public class CircuitBreakerData {

    private Effect effect;

    private Panel panel;

    private CircuitBreaker cb;

    private Description designation;

    private String cbLocation;

}
