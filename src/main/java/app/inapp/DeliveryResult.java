/*
 * Enumerates seventeen delivery outcomes: one SUCCESS and sixteen others covering delays, expiry,
 * count limits, invalid screen or context, orientation, position, triggered-condition and web view
 * cases.
 */
package app.inapp;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DeliveryResult {
    GLOBAL_DELAY,
    EXPIRY,
    INVALID_SCREEN,
    INVALID_CONTEXT,
    PERSISTENT,
    MAX_COUNT,
    CAMPAIGN_DELAY,
    BLOCKED_ON_SCREEN,
    SUCCESS,
    ORIENTATION_NOT_SUPPORTED,
    CAMPAIGN_PURPOSE_SERVED,
    CANCELLED_BEFORE_DELAY,
    MAX_NUDGES_DISPLAY_ON_SCREEN_LIMIT_REACHED,
    NUDGE_POSITION_UNAVAILABLE,
    TRIGGERED_CONDITION_SECONDARY_PATH_EXPIRED,
    TRIGGERED_CONDITION_USER_NOT_ON_APP,
    WEB_VIEW_NOT_AVAILABLE;

    private static final EnumEntries<DeliveryResult> entries = EnumEntriesKt.enumEntries(values());
}
