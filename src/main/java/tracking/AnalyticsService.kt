/*
 * Each public method fills a Bundle with Firebase's parameter keys and passes it to log, which
 * writes a debug line and then sends the event; with a null FirebaseAnalytics the whole call does
 * nothing.
 */
package tracking

import analytics.events.CompositeEventListener
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import logging.Logger

/**
 * The challenge page's analytics (ChallengesDetailFragment): a share, a join, the screen view
 * and a video tap, each logged to the host's Firebase Analytics when the host gave one. The
 * host's analytics callback is handed along by the screen; nothing is sent to it from here.
 */
class AnalyticsService {

    /**
     * A null title is sent as an empty string, so ITEM_NAME is always present; the join and
     * screen-view events do the same.
     */
    suspend fun trackShare(hashtagTitle: String?, firebaseAnalytics: FirebaseAnalytics?, callback: CompositeEventListener?) {
        log(firebaseAnalytics, FirebaseAnalytics.Event.SHARE, Bundle().apply {
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, "challenge")
            putString(FirebaseAnalytics.Param.ITEM_NAME, hashtagTitle.orEmpty())
        })
    }

    /**
     * The event name is this class's own constant, not a FirebaseAnalytics.Event name, and the
     * event carries only the title.
     */
    suspend fun trackJoinChallenge(hashtagTitle: String?, firebaseAnalytics: FirebaseAnalytics?, callback: CompositeEventListener?) {
        log(firebaseAnalytics, JOIN_CHALLENGE, Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_NAME, hashtagTitle.orEmpty())
        })
    }

    /**
     * The screen name is fixed to ChallengeDetail, so only the hashtag title tells one challenge
     * page from another.
     */
    suspend fun trackScreenView(hashtagTitle: String?, firebaseAnalytics: FirebaseAnalytics?, callback: CompositeEventListener?) {
        log(firebaseAnalytics, FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, "ChallengeDetail")
            putString(FirebaseAnalytics.Param.ITEM_NAME, hashtagTitle.orEmpty())
        })
    }

    /**
     * previousScreen is sent as SCREEN_NAME, username as ITEM_NAME and linkType as ITEM_CATEGORY;
     * every value is passed through unchanged.
     */
    suspend fun trackContentClick(
        previousScreen: String,
        itemId: String,
        username: String,
        contentType: String,
        linkType: String,
        firebaseAnalytics: FirebaseAnalytics?,
        callback: CompositeEventListener?
    ) {
        log(firebaseAnalytics, FirebaseAnalytics.Event.SELECT_CONTENT, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, previousScreen)
            putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
            putString(FirebaseAnalytics.Param.ITEM_NAME, username)
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType)
            putString(FirebaseAnalytics.Param.ITEM_CATEGORY, linkType)
        })
    }

    /**
     * The debug line is written only when an event is actually sent.
     */
    private fun log(firebaseAnalytics: FirebaseAnalytics?, name: String, params: Bundle) {
        firebaseAnalytics?.let {
            Logger.log("Event Name: $name, Params: $params")
            it.logEvent(name, params)
        }
    }

    private companion object {
        const val JOIN_CHALLENGE = "join_challenge"
    }
}
