package com.obvira.commons.document.amm.element.core.text;

/**
 * A text block: paragraph, table, list or text graphic.
 */
public interface Text {
}
