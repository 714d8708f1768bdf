package app.inapp;

import p9.a_2;
import p9.b_2;

/**
 * CENTER comes first with ordinal 0; the four corners follow as ordinals 1 to 4.
 */
public enum Position {
    CENTER,
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT;
    private static final a_2 entries = b_2.a(values());
}
