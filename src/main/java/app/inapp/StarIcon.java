/*
 * Enumeration with a single STAR icon value, plus its Kotlin entries list.
 */
package app.inapp;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StarIcon {
    STAR;
    private static final EnumEntries<StarIcon> entries = EnumEntriesKt.enumEntries(values());

}
