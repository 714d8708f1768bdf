/*
 * Two-state visibility whose getViewValue returns 0 for VISIBLE and 4 for HIDDEN.
 */
package app.inapp;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Visibility {
    VISIBLE,
    HIDDEN;

    private static final EnumEntries<Visibility> entries = EnumEntriesKt.enumEntries(values());

    public final int getViewValue() {
        return this == HIDDEN ? 4 : 0;
    }
}
