/*
 * Enumerates two rating kinds, RATING and CUSTOM_RATING, with a Kotlin entries list.
 */
package app.inapp;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RatingKind {
    RATING,
    CUSTOM_RATING;

    private static final EnumEntries<RatingKind> entries = EnumEntriesKt.enumEntries(values());
}
