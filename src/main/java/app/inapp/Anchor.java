package app.inapp;

import p9.a_2;
import p9.b_2;

/**
 * NONE is first with ordinal 0; five directions follow in this order.
 */
public enum Anchor {
    NONE,
    RIGHT,
    LEFT,
    CENTER,
    TOP,
    BOTTOM;

    private static final a_2 entries = b_2.a(values());
}
