package app.analytics

import analytics.AnalyticsEvents
import analytics.events.ChallengeJoinEvent2
import analytics.events.DiscoverSeeAllEvent
import analytics.events.ScreenLoadReporter
import analytics.events.SearchClickEvent
import analytics.events.ThumbnailClickTracker
import com.google.firebase.analytics.FirebaseAnalytics
import logging.Logger
import util.toBundle

/**
 * Every send method follows the same order: build the event with its tracker, hand it to the
 * callback, then log and emit it when an analytics instance is given. The callback therefore sees
 * each event even when analytics is null.
 */
class DiscoverAnalyticsInteractor {

    /**
     * Sends an analytics event when a user clicks to join a challenge
     *
     * @param analytics The Firebase Analytics instance, or null to skip logging
     * @param challengeId ID of the challenge
     * @param challengeName Name of the challenge
     * @param creatorId ID of the challenge creator
     * @param ownerId ID of the current user
     * @param isAnonymous Whether the user is anonymous
     * @param source Source that initiated the join action
     * @param location Location where the join action occurred
     * @param mediumSource Medium through which the user found the challenge
     * @param callback Callback with the created event
     */
    suspend fun sendJoinChallengeEvent(
        analytics: FirebaseAnalytics?,
        challengeId: String,
        challengeName: String,
        creatorId: String,
        ownerId: String,
        isAnonymous: Boolean,
        source: String,
        location: String,
        mediumSource: String,
        callback: ((AnalyticsEvents) -> Unit)
    ) {
        // The event is built before the null check, so the tracker runs and the callback fires
        // even when nothing reaches Firebase.
        val event = ChallengeJoinEvent2().track(
            challengeId,
            challengeName,
            creatorId,
            ownerId,
            isAnonymous,
            source,
            location,
            mediumSource
        )

        // The callback runs synchronously before emission; if it throws, the event is neither
        // logged nor sent.
        callback.invoke(event)
        // Only emit if analytics is not null
        analytics?.run {
            // The log line holds the full parameter map, including user and challenge IDs.
            Logger.log("Event Name: ${event.eventName}, Params: ${event.params}")
            // Firebase's logEvent takes a Bundle, so the params map is converted on every send.
            logEvent(event.eventName, event.params.toBundle())
        }
    }

    /**
     * Sends an analytics event when a user views a screen
     *
     * @param analytics The Firebase Analytics instance, or null to skip logging
     * @param screenId Screen ID
     * @param screenName Screen name
     * @param challengeId Challenge ID
     * @param challengeName Challenge name
     * @param channelId Channel ID
     * @param callback Callback with the created event
     */
    suspend fun sendScreenViewEvent(
        analytics: FirebaseAnalytics?,
        screenId: String,
        screenName: String,
        challengeId: String,
        challengeName: String,
        channelId: String,
        callback: ((AnalyticsEvents) -> Unit)
    ) {
        // Screen views follow the same build, callback, emit order; only the tracker and its
        // fields differ.
        val event = ScreenLoadReporter().track(
            screenId,
            screenName,
            challengeId,
            challengeName,
            channelId
        )

        // Callback first, then emission only when analytics is set, as in the join event.
        callback.invoke(event)
        // Only emit if analytics is not null
        analytics?.run {
            Logger.log("Event Name: ${event.eventName}, Params: ${event.params}")
            logEvent(event.eventName, event.params.toBundle())
        }
    }

    /**
     * Sends an analytics event when a user clicks the search button
     *
     * @param analytics The Firebase Analytics instance, or null to skip logging
     * @param boardId Board ID
     * @param position Position of the button
     * @param searchOrigin Where the search was initiated from
     * @param ownerId Owner ID
     * @param isAnonymous Whether the user is anonymous
     * @param source Source of the search action
     * @param mediumSource Source medium
     * @param isSearchEnabled Whether search is enabled
     * @param callback Callback with the created event
     */
    suspend fun sendSearchButtonEvent(
        analytics: FirebaseAnalytics?,
        boardId: String,
        position: String,
        searchOrigin: String,
        ownerId: String,
        isAnonymous: Boolean,
        source: String,
        mediumSource: String,
        isSearchEnabled: Boolean,
        callback: ((AnalyticsEvents) -> Unit)
    ) {
        // isAnonymous and isSearchEnabled are passed as Booleans; how they appear in the params is
        // up to the tracker.
        val event = SearchClickEvent().track(
            boardId,
            position,
            searchOrigin,
            ownerId,
            isAnonymous,
            source,
            mediumSource,
            isSearchEnabled
        )

        // The callback receives the event even when search is disabled or analytics is null.
        callback.invoke(event)
        // Only emit if analytics is not null
        analytics?.run {
            Logger.log("Event Name: ${event.eventName}, Params: ${event.params}")
            logEvent(event.eventName, event.params.toBundle())
        }
    }

    /**
     * Sends an analytics event when a user clicks on a thumbnail
     *
     * @param analytics The Firebase Analytics instance, or null to skip logging
     * @param challengeId Challenge ID
     * @param challengeName Challenge name
     * @param thumbnailPosition Position of thumbnail
     * @param thumbnailType Type of thumbnail
     * @param ownerId Owner ID
     * @param source Source of the click
     * @param location Location where the click occurred
     * @param mediumSource Source medium
     * @param callback Callback with the created event
     */
    suspend fun sendThumbnailClickEvent(
        analytics: FirebaseAnalytics?,
        challengeId: String,
        challengeName: String,
        thumbnailPosition: String,
        thumbnailType: String,
        ownerId: String,
        source: String,
        location: String,
        mediumSource: String,
        callback: ((AnalyticsEvents) -> Unit)
    ) {
        // Position and type go to the tracker as strings, unchanged.
        val event = ThumbnailClickTracker().track(
            challengeId,
            challengeName,
            thumbnailPosition,
            thumbnailType,
            ownerId,
            source,
            location,
            mediumSource
        )

        // Same ordering as the other events: callback, then optional logging and emission.
        callback.invoke(event)
        // Only emit if analytics is not null
        analytics?.run {
            Logger.log("Event Name: ${event.eventName}, Params: ${event.params}")
            logEvent(event.eventName, event.params.toBundle())
        }
    }

    /**
     * Sends an analytics event when a user clicks to view more items
     *
     * @param analytics The Firebase Analytics instance, or null to skip logging
     * @param id0fSuggestedGroup ID of the suggested group
     * @param listLocation Location of the list
     * @param sectionName Name of the section
     * @param ownerId Owner ID
     * @param viewCount Number of views
     * @param location Location where the view more action occurred
     * @param source Source of the view more action
     * @param callback Callback with the created event
     */
    suspend fun sendViewMoreEvent(
        analytics: FirebaseAnalytics?,
        id0fSuggestedGroup: String,
        listLocation: String,
        sectionName: String,
        ownerId: String,
        viewCount: String,
        location: String,
        source: String,
        callback: ((AnalyticsEvents) -> Unit)
    ) {

        // The trackers take their values by position: id0fSuggestedGroup goes in as the source;
        // viewCount is passed as a String, not a number.
        val event = DiscoverSeeAllEvent().track(
            id0fSuggestedGroup,
            listLocation,
            sectionName,
            ownerId,
            viewCount,
            location,
            source
        )

        // The callback gets the built event whether or not it is emitted afterwards.
        callback.invoke(event)
        // Only emit if analytics is not null
        analytics?.run {
            Logger.log("Event Name: ${event.eventName}, Params: ${event.params}")
            logEvent(event.eventName, event.params.toBundle())
        }
    }
}
