package app.inapp;

import p9.a_2;
import p9.b_2;

/**
 * Two axes; reordering swaps the ordinals of HORIZONTAL and VERTICAL.
 */
public enum Axis {
    HORIZONTAL,
    VERTICAL;

    private static final a_2 entries = b_2.a(values());
}
