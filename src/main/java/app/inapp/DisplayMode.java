package app.inapp;

import p9.a_2;
import p9.b_2;

/**
 * FULLSCREEN is ordinal 0 and MINIMISED ordinal 1; keep this order.
 */
public enum DisplayMode {
    FULLSCREEN,
    MINIMISED;

    private static final a_2 entries = b_2.a(values());
}
