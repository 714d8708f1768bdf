/*
 * Builds leaderboard analytics events and hands each one to a caller-supplied callback. It then
 * logs the event and sends it to Firebase Analytics when an instance is given. Both methods keep
 * the same order: build the event, pass it to onEvent, then log and send.
 */
package app.leaderboard.analytics

import analytics.AnalyticsEvents
import analytics.events.ScreenLoadLogger
import analytics.events.ViewLeaderBoardEvent
import com.google.firebase.analytics.FirebaseAnalytics
import logging.Logger
import utils.BundleUtils

class LeaderBoardAnalyticsInteractor {

    suspend fun sendScreenViewEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        description: String,
        pageTitle: String,
        pageAction: String,
        pageType: String,
        status: String,
        onEvent: (AnalyticsEvents) -> Unit,
    ) {
        val list = ScreenLoadLogger().track(description, pageTitle, pageAction, pageType, status)
        onEvent(list)
        // A null firebaseAnalytics skips logging and sending, but onEvent has already received the
        // event.
        firebaseAnalytics?.let { fa ->
            Logger.log("Event Name: ${list.eventName}, Params: ${list.params}")
            fa.logEvent(list.eventName, BundleUtils.toBundle(list.params))
        }
    }

    suspend fun sendViewViewLeaderBoardEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        description: String,
        pageTitle: String,
        pageAction: String,
        pageType: String,
        status: String,
        onEvent: (AnalyticsEvents) -> Unit,
    ) {
        // Follows the screen-view flow, except that the event tracker takes three extra fixed
        // arguments after status.
        val list = ViewLeaderBoardEvent().track(description, pageTitle, pageAction, pageType, status, "NA", "CTA", "NA")
        onEvent(list)
        firebaseAnalytics?.let { fa ->
            Logger.log("Event Name: ${list.eventName}, Params: ${list.params}")
            fa.logEvent(list.eventName, BundleUtils.toBundle(list.params))
        }
    }
}
