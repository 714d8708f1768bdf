/*
 * The debugger's states (loading, enabled, disabled, error), with their entries cached as an
 * EnumEntries list.
 */
package inapp.debugger;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DebuggerStatus {
    LOADING,
    ENABLED,
    DISABLED,
    ERROR;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
