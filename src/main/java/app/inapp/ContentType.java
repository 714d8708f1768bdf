package app.inapp;

import p9.a_2;
import p9.b_2;

/**
 * HTML before NATIVE fixes their ordinals at 0 and 1.
 */
public enum ContentType {
    HTML,
    NATIVE;

    private static final a_2 entries = b_2.a(values());
}
