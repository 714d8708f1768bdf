/*
 * Enumerates the two kinds of analytics action that ActionData can carry.
 */
package app.analytics.action;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ActionType {
    EVENT_TRACKED,
    USER_ATTRIBUTE_TRACKED;

    private static final EnumEntries LOOKUP = EnumEntriesKt.enumEntries(values());
}
