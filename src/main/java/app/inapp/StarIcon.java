package app.inapp;

import p9.a_2;
import p9.b_2;

/**
 * Single constant, so values() always has exactly one element.
 */
public enum StarIcon {
    STAR;
    private static final a_2 entries = b_2.a(values());

}
