/*
 * A circuit breaker list with action and check sum strings, holding its sub-lists in insertion
 * order.
 */
package com.obvira.commons.document.amm.element.core.cb;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class CircuitBreakerList {

    private String action;

    private String chkSum;

    private List<CircuitBreakerSubList> subLists = new ArrayList<>();

}
