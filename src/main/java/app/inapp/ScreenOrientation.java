/*
 * Enumerates portrait and landscape orientations, tagging them with the integer codes 1 and 2,
 * which are held in a private field.
 */
package app.inapp;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ScreenOrientation {
    PORTRAIT(1),
    LANDSCAPE(2);

    private static final EnumEntries<ScreenOrientation> entries = EnumEntriesKt.enumEntries(values());
    private final int code;

    ScreenOrientation(int code) {
        this.code = code;
    }
}
