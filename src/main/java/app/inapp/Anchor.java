/*
 * Enumerates six anchor points: NONE, four sides and CENTER, exposed as a Kotlin entries list.
 */
package app.inapp;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Anchor {
    NONE,
    RIGHT,
    LEFT,
    CENTER,
    TOP,
    BOTTOM;

    private static final EnumEntries<Anchor> entries = EnumEntriesKt.enumEntries(values());
}
