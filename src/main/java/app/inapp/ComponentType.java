package app.inapp;

import p9.a_2;
import p9.b_2;

/**
 * Eight types; add new ones after FEEDBACK_TEXT to keep ordinals.
 */
public enum ComponentType {
    BUTTON,
    TEXT,
    IMAGE,
    RATING,
    CLOSE_BUTTON,
    VIDEO,
    CUSTOM_RATING,
    FEEDBACK_TEXT;

    private static final a_2 entries = b_2.a(values());
}
