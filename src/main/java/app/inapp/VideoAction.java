package app.inapp;

import p9.a_2;
import p9.b_2;

/**
 * Six actions; values() returns them in this declared order.
 */
public enum VideoAction {
    MUTE,
    UNMUTE,
    PLAY,
    PAUSE,
    MINIMIZE,
    MAXIMIZE;
    private static final a_2 entries = b_2.a(values());
}
