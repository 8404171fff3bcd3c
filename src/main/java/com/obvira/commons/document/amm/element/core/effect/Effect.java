package com.obvira.commons.document.amm.element.core.effect;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Effectivity: the aircraft range it applies to, with its service-bulletin and COC conditions.
 */
@Data
public class Effect {

    private String effectRange;

    private String effectText;

    private SbEff sbeff;

    private CocEff coceff;

    private List<Range> ranges = new ArrayList<>();

    public static Effect getInstance() {
        return new Effect();
    }

    /**
     * Splits the effect range into its ranges: six digits each, the first three the first
     * aircraft, the last three the last.
     */
    public Effect settings() {
        ranges = new ArrayList<>();
        for (int i = 0; effectRange != null && i + 6 <= effectRange.length(); i += 6) {
            ranges.add(new Range(effectRange.substring(i, i + 3), effectRange.substring(i + 3, i + 6)));
        }
        return this;
    }

    @Data
    @AllArgsConstructor
    public static class Range {

        private String from;

        private String to;

    }
}
