/*
 * Enumerates two impression types, SHOWN and DISMISS, with a Kotlin entries list.
 */
package app.inapp;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ImpressionType {
    SHOWN,
    DISMISS;

    private static final EnumEntries<ImpressionType> entries = EnumEntriesKt.enumEntries(values());
}
