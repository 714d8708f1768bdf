/*
 * Builds analytics events for hashtag sharing, screen loads, thumbnail clicks and hashtag use, and
 * reports them to Firebase. Each method creates a fresh event object and fills it through its
 * track call. It then hands the event to the caller's onTracked callback. Last, only if a
 * FirebaseAnalytics instance was passed, it logs the event name and params and sends them. The
 * class holds no state, so calls are independent and may come in any order.
 */
package app.hashtag.analytics

import analytics.AnalyticsEvents
import analytics.events.ContentShareLogEvent
import analytics.events.ScreenLoadReportEvent
import analytics.events.ThumbnailClickEvent2
import analytics.events.UseHashtagEvent
import com.google.firebase.analytics.FirebaseAnalytics
import utils.BundleUtils
import logging.Logger

class HashtagAnalyticsInteractor  {
    suspend fun sendHashtagShareEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        hashtagId: String,
        hashtagName: String,
        contentId: String,
        creatorId: String,
        screenName: String,
        isFollowed: Boolean,
        shareMethod :String,
        clickId:String,
        source:String,
        shareType:String,
        linkUrl:String,
        onTracked: (AnalyticsEvents) -> Unit
    ) {
        // The argument order must match the parameter order of ContentShareLogEvent.track, because
        // the arguments are positional and most are plain Strings.
        val event: AnalyticsEvents = ContentShareLogEvent().track(
            hashtagId,
            hashtagName,
            contentId,
            creatorId,
            screenName,
            isFollowed,
            shareMethod,
            clickId,
            source,
            shareType,
            linkUrl
        )
        // The callback runs before the null check, so the caller still gets the event when
        // firebaseAnalytics is null and nothing reaches Firebase.
        onTracked(event)

        // A null instance silently skips both the log line and the send; no error is raised.
        firebaseAnalytics?.let {
            Logger.log("Event Name: ${event.eventName}, Params: ${event.params}")
            // logEvent takes a Bundle, so the event's params are converted through
            // BundleUtils.toBundle first.
            firebaseAnalytics.logEvent(event.eventName, BundleUtils.toBundle(event.params))
        }
    }
    suspend fun sendScreenViewEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        screenName: String,
        pageName: String,
        sourceScreen: String,
        creatorId: String,
        contentId: String,
        onTracked: (AnalyticsEvents) -> Unit
    ){
        val event: AnalyticsEvents = ScreenLoadReportEvent().track(
            screenName,
            pageName,
            sourceScreen,
            creatorId,
            contentId
        )
        onTracked(event)
        firebaseAnalytics?.let {
            Logger.log("Event Name: ${event.eventName}, Params: ${event.params}")
            firebaseAnalytics.logEvent(event.eventName, BundleUtils.toBundle(event.params))
        }
    }
    suspend fun sendThumbnailClickEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        contentId: String,
        contentType: String,
        contentTitle: String,
        creatorId: String,
        creatorType: String,
        sourceScreen: String,
        userState: String,
        isFollowed: String,
        onTracked: (AnalyticsEvents) -> Unit
    ){
        // Here isFollowed and userState are passed as Strings, unlike the Boolean isFollowed in
        // the share event.
        val event: AnalyticsEvents = ThumbnailClickEvent2().track(
            contentId,
            contentType,
            contentTitle,
            creatorId,
            creatorType,
            sourceScreen,
            userState,
            isFollowed
        )
        // Same order as the other methods: the callback runs first, then the optional Firebase
        // send.
        onTracked(event)
        firebaseAnalytics?.let {
            Logger.log("Event Name: ${event.eventName}, Params: ${event.params}")
            firebaseAnalytics.logEvent(event.eventName, BundleUtils.toBundle(event.params))
        }

    }
    suspend fun sendUseHashtagEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        hashtagId: String,
        hashtagName: String,
        contentId: String,
        creatorId: String,
        sourceScreen: String,
        authorized: Boolean,
        buttonName: String,
        contentCount:String,
        screenName:String,
        onTracked: (AnalyticsEvents) -> Unit
    ){
        // The Boolean authorized and the String contentCount are passed through to
        // UseHashtagEvent.track unchanged.
        val event: AnalyticsEvents = UseHashtagEvent().track(
            hashtagId,
            hashtagName,
            contentId,
            creatorId,
            sourceScreen,
            authorized,
            buttonName,
            contentCount,
            screenName
        )
        onTracked(event)
        firebaseAnalytics?.let {
            Logger.log("Event Name: ${event.eventName}, Params: ${event.params}")
            firebaseAnalytics.logEvent(event.eventName, BundleUtils.toBundle(event.params))
        }
    }
}
