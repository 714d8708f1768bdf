/*
 * Enumerates two session termination causes: a timeout or a newly started session.
 */
package app.inapp;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SessionTerminationType {
    SESSION_TIMEOUT,
    NEW_SESSION_STARTED;

    private static final EnumEntries<SessionTerminationType> entries = EnumEntriesKt.enumEntries(values());
}
