/*
 * Builds creator-flow analytics events and sends each one to two places: a caller-supplied
 * callback and, when present, Firebase Analytics. Each of the eight send methods follows the same
 * path: it creates a fresh tracker object, has it turn the passed user, screen and session fields
 * into an AnalyticsEvents, and hands that event to the callback. If a FirebaseAnalytics instance
 * was given, it then logs the event name and params and forwards them to Firebase as a Bundle. The
 * class holds no fields, so calls share no state and may come in any order.
 */
package analytics2

import analytics.AnalyticsEvents
import analytics.events.CreatorCameraOpenEvent
import analytics.events.ContentCreationEvent
import analytics.events.CreatorFilterAddedEvent
import analytics.events.CreatorHashtagSearchEvent
import analytics.events.CreatorMusicAddedEvent
import analytics.events.CreatorPostEvent
import analytics.events.CreatorRecordingDoneEvent
import analytics.events.ScreenLoadTracker
import util.toBundle
import com.google.firebase.analytics.FirebaseAnalytics
import logging.Logger

/**
 * Stateless entry point for creator analytics. It can be created once and reused, since every
 * method builds its tracker locally.
 */
class CreatorAnalyticsInteractor {

    /**
     * Unlike the other methods, screenName here is non-nullable. Only the five base fields reach
     * ScreenLoadTracker, so there is no first-time, language, tab, segment or click-type data for
     * screen views.
     */
    suspend fun sendScreenViewEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        loggedInUserId: String?,
        loggedInUserType: String?,
        appVersion: String?,
        screenName: String,
        platform: String?,
        screenViewCallback: (AnalyticsEvents) -> Unit
    ) {
        // A new tracker is created on every call instead of being kept on the class, so no tracker
        // state carries over between events.
        val trackerObject = ScreenLoadTracker()
        val analyticsEvents: AnalyticsEvents = trackerObject.track(
            screenName = screenName,
            loggedInUserId = loggedInUserId,
            loggedInUserType = loggedInUserType,
            appVersion = appVersion,
            platform = platform
        )
        // The callback runs before the Firebase null check, so it receives the event even when
        // firebaseAnalytics is null. For example, a null instance still calls screenViewCallback
        // once, but nothing is logged locally or sent to Firebase. If the callback throws, the
        // Firebase step below is skipped.
        screenViewCallback(analyticsEvents)
        // A null FirebaseAnalytics skips both the local log line and the Firebase call together.
        // The two always happen as a pair or not at all.
        firebaseAnalytics?.let { analytics ->
            Logger.log("Event Name: ${analyticsEvents.eventName}, Params: ${analyticsEvents.params}")
            // Firebase takes its params as a Bundle, so the event's params are converted with
            // toBundle just before sending, while eventName is passed through unchanged.
            analytics.logEvent(
                analyticsEvents.eventName,
                analyticsEvents.params.toBundle()
            )
        }
    }

    /**
     * This is the first of the methods with the extended signature: the base fields plus
     * isFirstTime, language, timeSpent, tabName, userSegment and clickType. Every one is passed to
     * the tracker by name, so reordering the parameters here does not change which value reaches
     * which tracker argument.
     */
    suspend fun sendCameraOpenEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        loggedInUserId: String?,
        loggedInUserType: String?,
        screenName: String?,
        appVersion: String?,
        platform: String?,
        isFirstTime: Boolean,
        language: String?,
        timeSpent: String?,
        tabName: String?,
        userSegment : String?,
        clickType: String?,
        eventCallBack: (AnalyticsEvents) -> Unit
    ) {
        // CreatorCameraOpenEvent decides the event name and how the fields map into params. This
        // method only routes the result.
        val trackerObject = CreatorCameraOpenEvent()
        val analyticsEvents: AnalyticsEvents = trackerObject.track(
            loggedInUserId = loggedInUserId,
            loggedInUserType = loggedInUserType,
            screenName = screenName,
            appVersion = appVersion,
            platform = platform,
            isFirstTime = isFirstTime,
            language = language,
            timeSpent = timeSpent,
            tabName = tabName,
            userSegment = userSegment,
            clickType= clickType
        )
        // The same order applies here: the callback first, then the optional Firebase send.
        // Callers that need the event object get it whether or not analytics is available.
        eventCallBack(analyticsEvents)
        firebaseAnalytics?.let { analytics ->
            Logger.log("Event Name: ${analyticsEvents.eventName}, Params: ${analyticsEvents.params}")
            analytics.logEvent(
                analyticsEvents.eventName,
                analyticsEvents.params.toBundle()
            )
        }
    }

    /**
     * This has the same signature and flow as sendCameraOpenEvent. Only the tracker type differs,
     * and the tracker supplies the event name and params.
     */
    suspend fun sendCreatorFilterAddedEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        loggedInUserId: String?,
        loggedInUserType: String?,
        screenName: String?,
        appVersion: String?,
        platform: String?,
        isFirstTime: Boolean,
        language: String?,
        timeSpent: String?,
        tabName: String?,
        userSegment : String?,
        clickType: String?,
        eventCallBack: (AnalyticsEvents) -> Unit
    ) {
        // The filter-added tracker receives the identical eleven named arguments that the
        // camera-open tracker gets.
        val trackerObject = CreatorFilterAddedEvent()
        val analyticsEvents: AnalyticsEvents = trackerObject.track(
            loggedInUserId = loggedInUserId,
            loggedInUserType = loggedInUserType,
            screenName = screenName,
            appVersion = appVersion,
            platform = platform,
            isFirstTime = isFirstTime,
            language = language,
            timeSpent = timeSpent,
            tabName = tabName,
            userSegment = userSegment,
            clickType= clickType
        )
        eventCallBack(analyticsEvents)
        firebaseAnalytics?.let { analytics ->
            Logger.log("Event Name: ${analyticsEvents.eventName}, Params: ${analyticsEvents.params}")
            analytics.logEvent(
                analyticsEvents.eventName,
                analyticsEvents.params.toBundle()
            )
        }
    }

    /**
     * The extended flow is used again, here with CreatorHashtagSearchEvent as the tracker.
     */
    suspend fun sendCreatorHashtagSearchEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        loggedInUserId: String?,
        loggedInUserType: String?,
        screenName: String?,
        appVersion: String?,
        platform: String?,
        isFirstTime: Boolean,
        language: String?,
        timeSpent: String?,
        tabName: String?,
        userSegment : String?,
        clickType: String?,
        eventCallBack: (AnalyticsEvents) -> Unit
    ) {
        val trackerObject = CreatorHashtagSearchEvent()
        val analyticsEvents: AnalyticsEvents = trackerObject.track(
            loggedInUserId = loggedInUserId,
            loggedInUserType = loggedInUserType,
            screenName = screenName,
            appVersion = appVersion,
            platform = platform,
            isFirstTime = isFirstTime,
            language = language,
            timeSpent = timeSpent,
            tabName = tabName,
            userSegment = userSegment,
            clickType= clickType)
        // The event is delivered to the callback before the optional Firebase log, as in the other
        // methods.
        eventCallBack(analyticsEvents)
        firebaseAnalytics?.let { analytics ->
            Logger.log("Event Name: ${analyticsEvents.eventName}, Params: ${analyticsEvents.params}")
            analytics.logEvent(
                analyticsEvents.eventName,
                analyticsEvents.params.toBundle()
            )
        }
    }

    /**
     * The extended flow is used again, here with CreatorMusicAddedEvent as the tracker.
     */
    suspend fun sendCreatorMusicAddedEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        loggedInUserId: String?,
        loggedInUserType: String?,
        screenName: String?,
        appVersion: String?,
        platform: String?,
        isFirstTime: Boolean,
        language: String?,
        timeSpent: String?,
        tabName: String?,
        userSegment : String?,
        clickType: String?,
        eventCallBack: (AnalyticsEvents) -> Unit
    ) {
        val trackerObject = CreatorMusicAddedEvent()
        val analyticsEvents: AnalyticsEvents = trackerObject.track(
            loggedInUserId = loggedInUserId,
            loggedInUserType = loggedInUserType,
            screenName = screenName,
            appVersion = appVersion,
            platform = platform,
            isFirstTime = isFirstTime,
            language = language,
            timeSpent = timeSpent,
            tabName = tabName,
            userSegment = userSegment,
            clickType= clickType
        )
        eventCallBack(analyticsEvents)
        firebaseAnalytics?.let { analytics ->
            Logger.log("Event Name: ${analyticsEvents.eventName}, Params: ${analyticsEvents.params}")
            analytics.logEvent(
                analyticsEvents.eventName,
                analyticsEvents.params.toBundle()
            )
        }
    }

    /**
     * The extended flow is used again, here with CreatorPostEvent as the tracker.
     */
    suspend fun sendCreatorPostEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        loggedInUserId: String?,
        loggedInUserType: String?,
        screenName: String?,
        appVersion: String?,
        platform: String?,
        isFirstTime: Boolean,
        language: String?,
        timeSpent: String?,
        tabName: String?,
        userSegment : String?,
        clickType: String?,
        eventCallBack: (AnalyticsEvents) -> Unit
    ) {
        val trackerObject = CreatorPostEvent()
        val analyticsEvents: AnalyticsEvents = trackerObject.track(
            loggedInUserId = loggedInUserId,
            loggedInUserType = loggedInUserType,
            screenName = screenName,
            appVersion = appVersion,
            platform = platform,
            isFirstTime = isFirstTime,
            language = language,
            timeSpent = timeSpent,
            tabName = tabName,
            userSegment = userSegment,
            clickType= clickType
        )
        eventCallBack(analyticsEvents)
        firebaseAnalytics?.let { analytics ->
            Logger.log("Event Name: ${analyticsEvents.eventName}, Params: ${analyticsEvents.params}")
            analytics.logEvent(
                analyticsEvents.eventName,
                analyticsEvents.params.toBundle()
            )
        }
    }

    /**
     * Like sendScreenViewEvent, this takes only the five base fields, but here screenName is
     * nullable. Passing a null screenName is left to ContentCreationEvent to handle.
     */
    suspend fun sendContentCreationEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        loggedInUserId: String?,
        loggedInUserType: String?,
        screenName: String?,
        appVersion: String?,
        platform: String?,
        eventCallBack: (AnalyticsEvents) -> Unit
    ) {
        // ContentCreationEvent is the only tracker besides ScreenLoadTracker that is called
        // without the session and segment fields.
        val trackerObject = ContentCreationEvent()
        val analyticsEvents: AnalyticsEvents = trackerObject.track(
            loggedInUserId = loggedInUserId,
            loggedInUserType = loggedInUserType,
            screenName = screenName,
            appVersion = appVersion,
            platform = platform
            )
        // The callback sees the event even when firebaseAnalytics is null. Firebase logging below
        // depends only on that instance being non-null.
        eventCallBack(analyticsEvents)
        firebaseAnalytics?.let { analytics ->
            Logger.log("Event Name: ${analyticsEvents.eventName}, Params: ${analyticsEvents.params}")
            analytics.logEvent(
                analyticsEvents.eventName,
                analyticsEvents.params.toBundle()
            )
        }
    }

    /**
     * This is the last extended-signature method, and its flow is identical to sendCameraOpenEvent
     * apart from the CreatorRecordingDoneEvent tracker.
     */
    suspend fun sendCreatorRecordingDoneEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        loggedInUserId: String?,
        loggedInUserType: String?,
        screenName: String?,
        appVersion: String?,
        platform: String?,
        isFirstTime: Boolean,
        language: String?,
        timeSpent: String?,
        tabName: String?,
        userSegment : String?,
        clickType: String?,
        eventCallBack: (AnalyticsEvents) -> Unit
    ) {
        val trackerObject = CreatorRecordingDoneEvent()
        val analyticsEvents: AnalyticsEvents = trackerObject.track(
            loggedInUserId = loggedInUserId,
            loggedInUserType = loggedInUserType,
            screenName = screenName,
            appVersion = appVersion,
            platform = platform,
            isFirstTime = isFirstTime,
            language = language,
            timeSpent = timeSpent,
            tabName = tabName,
            userSegment= userSegment,
            clickType= clickType
        )
        // The order is callback first, then log and Firebase, only if the analytics instance is
        // non-null. An exception thrown by the callback stops the Firebase send for this event.
        eventCallBack(analyticsEvents)
        firebaseAnalytics?.let { analytics ->
            Logger.log("Event Name: ${analyticsEvents.eventName}, Params: ${analyticsEvents.params}")
            analytics.logEvent(
                analyticsEvents.eventName,
                analyticsEvents.params.toBundle()
            )
        }
    }
}
