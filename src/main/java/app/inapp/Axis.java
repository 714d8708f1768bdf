/*
 * Enumerates the horizontal and vertical axes, with a Kotlin entries list.
 */
package app.inapp;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Axis {
    HORIZONTAL,
    VERTICAL;

    private static final EnumEntries<Axis> entries = EnumEntriesKt.enumEntries(values());
}
