package app.inapp;

import p9.a_2;
import p9.b_2;

/**
 * SHOWN is ordinal 0 and DISMISS ordinal 1; append rather than reorder.
 */
public enum ImpressionType {
    SHOWN,
    DISMISS;

    private static final a_2 entries = b_2.a(values());
}
