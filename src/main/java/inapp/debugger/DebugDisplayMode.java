/*
 * The two ways debugger output can be displayed, with their entries cached as an EnumEntries list.
 */
package inapp.debugger;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DebugDisplayMode {
    TOAST,
    EMBEDDED;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
