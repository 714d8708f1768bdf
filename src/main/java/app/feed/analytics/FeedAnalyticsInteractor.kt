/*
 * Turns feed interactions (likes, unlikes, video play, pause, resume and stop, screen loads,
 * shares and view clicks) into analytics events and sends each one to two places. Every public
 * suspend method passes its arguments by position into a new event object's track call and gives
 * the resulting AnalyticsEvents to the caller's onSuccess callback. Then, only if a
 * FirebaseAnalytics instance was passed, it writes the event's name and params through Logger and
 * sends them to Firebase as a Bundle. The class has no fields, so its methods share no state and
 * can be called in any order.
 */
package app.feed.analytics

import analytics.AnalyticsEvents
import analytics.events.ContentLikeEvent
import analytics.events.ContentShareEvent
import analytics.events.ContentUnlikeEvent
import analytics.events.ScreenLoadEvent
import analytics.events.VideoPauseEvent
import analytics.events.VideoPlayEvent
import analytics.events.VideoResumeEvent
import analytics.events.VideoStopPlayEvent
import analytics.events.ViewClickEvent
import app.logging.Logger
import util.toBundle
import com.google.firebase.analytics.FirebaseAnalytics

// Each send function builds its event, hands it to the callback and, when Firebase is available, logs it there too.
class FeedAnalyticsInteractor {
    /**
     * Builds a ContentLikeEvent from fourteen values, passed to track in the same order as these
     * parameters. Most of them are Strings, so a change in order here or in track would still
     * compile but would put values in the wrong fields.
     */
    suspend fun sendContentLikeEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        contentId: String,
        emoji: String,
        primaryId: Boolean,
        playTime: Int,
        fci: Int,
        cn: String,
        ft: String,
        suggested: String,
        pType: Boolean,
        pAt: String,
        as_id: String,
        as_name:String,
        mpid:String,
        ret: String,
        onSuccess: (AnalyticsEvents) -> Unit
    ) {
        val event =
            ContentLikeEvent().track(
                contentId,emoji,primaryId,playTime,fci,cn,ft,suggested,pType,pAt,as_id,as_name,mpid,ret
            )
        // The callback runs first and whether or not Firebase is present, so a null
        // firebaseAnalytics still delivers the event to the caller. If onSuccess throws, the
        // Firebase step below never runs for this event.
        onSuccess(event)
        // When firebaseAnalytics is null, nothing is written to Logger either, so the debug line
        // appears only for events that go to Firebase.
        if (firebaseAnalytics != null) {
            Logger.log("Event Name: ${event.eventName}, Params: ${event.params}")
            // The params are turned into a fresh Bundle with toBundle on every call, and the event
            // name is used unchanged as the Firebase event name.
            firebaseAnalytics.logEvent(
                event.eventName,
                event.params.toBundle()
            )
        }
    }
    /**
     * Builds a VideoPlayEvent from four Strings in the order content, screen state, state and play
     * type. This parameter is spelled playtype, where the other methods use playType.
     */
    suspend fun sendContentPlayEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        contentId: String,
        screenState: String,
        state: String,
        playtype:String,
        onSuccess: (AnalyticsEvents) -> Unit
    ) {
        val event =
            VideoPlayEvent().track(
                contentId,screenState,state,playtype
            )
        onSuccess(event)
        if (firebaseAnalytics != null) {
            Logger.log("Event Name: ${event.eventName}, Params: ${event.params}")
            firebaseAnalytics.logEvent(
                event.eventName,
                event.params.toBundle()
            )
        }
    }
    /**
     * Takes the same four values as the play event plus watchTime, which is passed as a String
     * rather than a number.
     */
    suspend fun sendContentStopPlayEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        contentId: String,
        screenState: String,
        state: String,
        playType:String,
        watchTime: String,
        onSuccess: (AnalyticsEvents) -> Unit
    ) {
        val event =
            VideoStopPlayEvent().track(
                contentId,screenState,state,playType,watchTime
            )
        onSuccess(event)
        if (firebaseAnalytics != null) {
            Logger.log("Event Name: ${event.eventName}, Params: ${event.params}")
            firebaseAnalytics.logEvent(
                event.eventName,
                event.params.toBundle()
            )
        }
    }
    /**
     * Has the same fourteen parameters, in the same order, as sendContentLikeEvent but builds a
     * ContentUnlikeEvent. A change to one signature needs the same change to the other to keep
     * like and unlike events alike.
     */
    suspend fun sendContentUnlikeEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        contentId: String,
        emoji: String,
        primaryId: Boolean,
        playTime: Int,
        fci: Int,
        cn: String,
        ft: String,
        suggested: String,
        pType: Boolean,
        pAt: String,
        as_id: String,
        as_name:String,
        mpid:String,
        ret: String,
        onSuccess: (AnalyticsEvents) -> Unit
    ) {
        val event =
            ContentUnlikeEvent().track(
                contentId,emoji,primaryId,playTime,fci,cn,ft,suggested,pType,pAt,as_id,as_name,mpid,ret
            )
        onSuccess(event)
        if (firebaseAnalytics != null) {
            Logger.log("Event Name: ${event.eventName}, Params: ${event.params}")
            firebaseAnalytics.logEvent(
                event.eventName,
                event.params.toBundle()
            )
        }
    }
    /**
     * The second value is called screenName here but takes the place that the play, stop and
     * resume methods give to screenState.
     */
    suspend fun sendPauseEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        contentId: String,
        screenName: String,
        state: String,
        playType:String,
        onSuccess: (AnalyticsEvents) -> Unit
    ) {
        val event =
            VideoPauseEvent().track(
                contentId,screenName,state,playType
            )
        onSuccess(event)
        if (firebaseAnalytics != null) {
            Logger.log("Event Name: ${event.eventName}, Params: ${event.params}")
            firebaseAnalytics.logEvent(
                event.eventName,
                event.params.toBundle()
            )
        }
    }

    /**
     * Builds a VideoResumeEvent from the same four values, in the same order, as
     * sendContentPlayEvent.
     */
    suspend fun sendResumeEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        contentId: String,
        screenState: String,
        state: String,
        playType:String,
        onSuccess: (AnalyticsEvents) -> Unit
    ) {
        val event =
            VideoResumeEvent().track(
                contentId,screenState,state,playType
            )
        onSuccess(event)
        if (firebaseAnalytics != null) {
            Logger.log("Event Name: ${event.eventName}, Params: ${event.params}")
            firebaseAnalytics.logEvent(
                event.eventName,
                event.params.toBundle()
            )
        }
    }
    /**
     * Builds a ScreenLoadEvent in which screenId takes the first place that the video methods give
     * to a content id. It adds position, a String, at the end.
     */
    suspend fun sendScreenViewEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        screenId: String,
        screenState: String,
        state: String,
        playType:String,
        position: String,
        onSuccess: (AnalyticsEvents) -> Unit
    ) {
        val event =
            ScreenLoadEvent().track(
                screenId,screenState,state,playType,position
            )
        onSuccess(event)
        if (firebaseAnalytics != null) {
            Logger.log("Event Name: ${event.eventName}, Params: ${event.params}")
            firebaseAnalytics.logEvent(
                event.eventName,
                event.params.toBundle()
            )
        }
    }
    /**
     * Builds a ContentShareEvent from eleven values split over two lines. isSuggested is the only
     * Boolean, and mpId, asPName, asId and asName must stay in this order to match track.
     */
    suspend fun sendShareEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        cid: String,
        screenState: String,
        state: String,
        playType:String,
        type: String,
        isSuggested: Boolean,
        mpId: String,
        asPName: String,
        asId: String,
        asName: String,
        position: String,
        onSuccess: (AnalyticsEvents) -> Unit
    ) {
        val event =
            ContentShareEvent().track(
                cid,screenState,state,playType,type,isSuggested,
                mpId,asPName,asId,asName,position
            )
        onSuccess(event)
        if (firebaseAnalytics != null) {
            Logger.log("Event Name: ${event.eventName}, Params: ${event.params}")
            firebaseAnalytics.logEvent(
                event.eventName,
                event.params.toBundle()
            )
        }
    }
    /**
     * Builds a ViewClickEvent from eight Strings, starting with screen_id. viewType, asId, asName
     * and category follow the usual screen state, state and play type.
     */
    suspend fun sendViewImpressionEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        screen_id: String,
        screenState: String,
        state: String,
        playType:String,
        viewType: String,
        asId: String,
        asName: String,
        category: String,
        onSuccess: (AnalyticsEvents) -> Unit
    ) {
        val event =
            ViewClickEvent().track(
                screen_id,screenState,state,playType,viewType,asId,asName,category
            )
        onSuccess(event)
        if (firebaseAnalytics != null) {
            Logger.log("Event Name: ${event.eventName}, Params: ${event.params}")
            firebaseAnalytics.logEvent(
                event.eventName,
                event.params.toBundle()
            )
        }
    }

}
