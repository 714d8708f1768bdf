package app.inapp;

import p9.a_2;
import p9.b_2;

/**
 * RATING is ordinal 0 and CUSTOM_RATING ordinal 1; append new kinds.
 */
public enum RatingKind {
    RATING,
    CUSTOM_RATING;

    private static final a_2 entries = b_2.a(values());
}
