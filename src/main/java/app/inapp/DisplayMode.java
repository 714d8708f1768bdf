/*
 * Enumerates two display modes, FULLSCREEN and MINIMISED, with a Kotlin entries list.
 */
package app.inapp;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DisplayMode {
    FULLSCREEN,
    MINIMISED;

    private static final EnumEntries<DisplayMode> entries = EnumEntriesKt.enumEntries(values());
}
