/*
 * Builds profile analytics events and sends them first to a caller callback, then to Firebase.
 * Each public suspend method creates a new tracker object, calls its track with the caller's
 * arguments unchanged, and passes the result to the private logEvent helper. No state is kept
 * between calls, so the methods can be called in any order.
 */
package profile

import analytics.events.ScreenLoadSink
import analytics.events.ThumbnailClickLogger
import analytics.events.UserFollowEvent
import analytics.events.UserUnfollowEvent
import app.analytics4.AnalyticsEvent
import utils.BundleUtils
import com.google.firebase.analytics.FirebaseAnalytics
import logging.Logger

class ProfileAnalyticsInteractor {

    // Generic logger implementation for common Firebase tracking
    private inline fun <T : AnalyticsEvent> logEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        analyticsEvent: T,
        callback: (T) -> Unit,
    ) {
        // The callback runs first and runs even when firebaseAnalytics is null, so the caller
        // still gets the event when Firebase is absent.
        callback(analyticsEvent)
        // With a null FirebaseAnalytics the event is neither written to Logger nor sent.
        firebaseAnalytics?.let {
            Logger.log("Event Name: ${analyticsEvent.eventName}, Params: ${analyticsEvent.params}")
            // The params are converted with BundleUtils because FirebaseAnalytics.logEvent takes a
            // Bundle.
            it.logEvent(analyticsEvent.eventName, BundleUtils.toBundle(analyticsEvent.params))
        }
    }

    // Profile analytics tracking methods
    suspend fun sendScreenViewEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        eventType: String,
        eventCategory: String,
        eventAction: String,
        eventLabel: String,
        screen_id: String,
        callback: (AnalyticsEvent) -> Unit,
    ) {
        val event = ScreenLoadSink().track(
            eventType, eventCategory, eventAction, eventLabel, screen_id
        )
        // The callback, typed for AnalyticsEvent, fits logEvent's (T) -> Unit because function
        // types are contravariant in their parameter and T is bounded by AnalyticsEvent.
        logEvent(firebaseAnalytics, event, callback)
    }

    suspend fun sendThumbnailClickEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        eventType: String,
        eventCategory: String,
        profileVideoID: String?,
        profileVideoURL: String?,
        userID: String?,
        profileID: String?,
        Source: String?,
        eventLabel: String,
        callback: (AnalyticsEvent) -> Unit,
    ) {
        // Nullable IDs and Source are forwarded as they are, so any null handling happens in
        // ThumbnailClickLogger.
        val event = ThumbnailClickLogger().track(
            eventType,
            eventCategory,
            profileVideoID,
            profileVideoURL,
            userID,
            profileID,
            Source,
            eventLabel
        )
        logEvent(firebaseAnalytics, event, callback)
    }

    suspend fun sendUserFollowEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        eventType: String,
        eventCategory: String,
        follow_unfollow: Boolean,
        profileFans: Int,
        profileFollowing: Int,
        streamID: String?,
        userID: String?,
        profileID: String?,
        isOwnProfile: Boolean,
        eventLabel: String,
        callback: (AnalyticsEvent) -> Unit,
    ) {
        // The follow_unfollow flag goes to the tracker unchanged and is not checked against the
        // method called.
        val event = UserFollowEvent().track(
            eventType, eventCategory, follow_unfollow, profileFans,
            profileFollowing, streamID, userID, profileID, isOwnProfile, eventLabel
        )
        logEvent(firebaseAnalytics, event, callback)
    }

    suspend fun sendUserUnfollowEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        eventType: String,
        eventCategory: String,
        follow_unfollow: Boolean,
        profileFans: Int,
        profileFollowing: Int,
        streamID: String?,
        userID: String?,
        profileID: String?,
        isOwnProfile: Boolean,
        eventLabel: String,
        callback: (AnalyticsEvent) -> Unit,
    ) {
        // The parameters match the follow method exactly, and only the tracker class differs.
        val event = UserUnfollowEvent().track(
            eventType, eventCategory, follow_unfollow, profileFans,
            profileFollowing, streamID, userID, profileID, isOwnProfile, eventLabel
        )
        logEvent(firebaseAnalytics, event, callback)
    }

}
