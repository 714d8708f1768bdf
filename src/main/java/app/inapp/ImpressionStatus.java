package app.inapp;

import p9.a_2;
import p9.b_2;

/**
 * SHOWN is the only constant; values() has length one.
 */
public enum ImpressionStatus {
    SHOWN;

    private static final a_2 entries = b_2.a(values());
}
