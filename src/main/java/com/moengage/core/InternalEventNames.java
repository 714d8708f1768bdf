/*
 * Holds a fixed set of twenty event names, built once at class load and returned as the same
 * instance by the static getter.
 */
package com.moengage.core;

import kotlin.collections.SetsKt;

import java.util.Set;

public abstract class InternalEventNames {
    /**
     * Set membership compares strings with equals, so the case must match exactly.
     */
    private static final Set internalEventNames = SetsKt.setOf(new String[]{"NOTIFICATION_RECEIVED_MOE", "NOTIFICATION_CLICKED_MOE", "EVENT_ACTION_COUPON_CODE_COPY", "TOKEN_EVENT", "MOE_IN_APP_SHOWN", "MOE_IN_APP_CLICKED", "MOE_IN_APP_AUTO_DISMISS", "MOE_IN_APP_DISMISSED", "MOE_APP_RATED", "MOE_CARD_DELIVERED", "MOE_CARD_IMPRESSION", "MOE_CARD_CLICKED", "MOE_CARD_DISMISSED", "MOE_CARD_INBOX_CLICKED", "NOTIFICATION_OFFLINE_MOE", "DT_CAMPAIGN_SCHEDULED", "EVENT_ACTION_ACTIVITY_START", "MOE_APP_EXIT", "INSTALL", "UPDATE"});

    public static final Set getInternalEventNames() {
        return internalEventNames;
    }
}
