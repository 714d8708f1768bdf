/*
 * Enumerates two node kinds, WIDGET and CONTAINER, with a Kotlin entries list.
 */
package app.inapp;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NodeType {
    WIDGET,
    CONTAINER;

    private static final EnumEntries<NodeType> entries = EnumEntriesKt.enumEntries(values());
}
