package app.inapp;

import p9.a_2;
import p9.b_2;

/**
 * WIDGET is ordinal 0 and CONTAINER ordinal 1; reordering swaps them.
 */
public enum NodeType {
    WIDGET,
    CONTAINER;

    private static final a_2 entries = b_2.a(values());
}
