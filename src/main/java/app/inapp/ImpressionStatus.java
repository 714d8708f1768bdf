/*
 * Enumeration with a single SHOWN status, plus its Kotlin entries list.
 */
package app.inapp;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ImpressionStatus {
    SHOWN;

    private static final EnumEntries<ImpressionStatus> entries = EnumEntriesKt.enumEntries(values());
}
