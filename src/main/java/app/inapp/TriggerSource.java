/*
 * Enumerates two trigger sources, EVENT and USER_ATTRIBUTE, with a Kotlin entries list.
 */
package app.inapp;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TriggerSource {
    EVENT,
    USER_ATTRIBUTE;
    private static final EnumEntries<TriggerSource> entries = EnumEntriesKt.enumEntries(values());
}
