/*
 * Enumerates two content kinds, HTML and NATIVE, with a Kotlin entries list.
 */
package app.inapp;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContentType {
    HTML,
    NATIVE;

    private static final EnumEntries<ContentType> entries = EnumEntriesKt.enumEntries(values());
}
