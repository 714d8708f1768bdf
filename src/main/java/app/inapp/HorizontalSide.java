/*
 * Enumerates the two horizontal sides, LEFT and RIGHT, with a Kotlin entries list.
 */
package app.inapp;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HorizontalSide {
    LEFT,
    RIGHT;

    private static final EnumEntries<HorizontalSide> entries = EnumEntriesKt.enumEntries(values());
}
