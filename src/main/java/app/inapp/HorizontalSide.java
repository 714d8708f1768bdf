package app.inapp;

import p9.a_2;
import p9.b_2;

/**
 * LEFT has ordinal 0 and RIGHT ordinal 1; reordering swaps them.
 */
public enum HorizontalSide {
    LEFT,
    RIGHT;

    private static final a_2 entries = b_2.a(values());
}
