package app.analytics.action;

import enums.EnumEntryList;
import enums.EnumEntryLists;

public enum ActionType {
    EVENT_TRACKED,
    USER_ATTRIBUTE_TRACKED;

    /**
     * Built once from values(), in declaration order.
     */
    private static final EnumEntryList LOOKUP = EnumEntryLists.of(values());
}
