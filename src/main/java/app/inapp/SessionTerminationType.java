package app.inapp;

import p9.a_2;
import p9.b_2;

/**
 * Append new termination types after NEW_SESSION_STARTED to keep ordinals stable.
 */
public enum SessionTerminationType {
    SESSION_TIMEOUT,
    NEW_SESSION_STARTED;

    private static final a_2 entries = b_2.a(values());
}
