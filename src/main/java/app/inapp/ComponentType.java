/*
 * Enumerates eight component kinds, from buttons and text to rating, video and feedback-text
 * variants.
 */
package app.inapp;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ComponentType {
    BUTTON,
    TEXT,
    IMAGE,
    RATING,
    CLOSE_BUTTON,
    VIDEO,
    CUSTOM_RATING,
    FEEDBACK_TEXT;

    private static final EnumEntries<ComponentType> entries = EnumEntriesKt.enumEntries(values());
}
