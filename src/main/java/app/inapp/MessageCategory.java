package app.inapp;

import p9.a_2;
import p9.b_2;

/**
 * Declaration order sets ordinal(); add categories after PUSH_OPT_IN to keep it.
 */
public enum MessageCategory {
    GENERAL,
    PUSH_OPT_IN;

    private static final a_2 entries = b_2.a(values());
}
