/*
 * Enumerates five placement positions: CENTER and the four corners, with a Kotlin entries list.
 */
package app.inapp;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Position {
    CENTER,
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT;
    private static final EnumEntries<Position> entries = EnumEntriesKt.enumEntries(values());
}
