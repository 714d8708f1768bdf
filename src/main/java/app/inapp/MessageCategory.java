/*
 * Enumerates two message categories, GENERAL and PUSH_OPT_IN, with a Kotlin entries list.
 */
package app.inapp;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MessageCategory {
    GENERAL,
    PUSH_OPT_IN;

    private static final EnumEntries<MessageCategory> entries = EnumEntriesKt.enumEntries(values());
}
