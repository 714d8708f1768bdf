/*
 * Enumerates six video actions: mute and unmute, play and pause, minimize and maximize.
 */
package app.inapp;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VideoAction {
    MUTE,
    UNMUTE,
    PLAY,
    PAUSE,
    MINIMIZE,
    MAXIMIZE;
    private static final EnumEntries<VideoAction> entries = EnumEntriesKt.enumEntries(values());
}
