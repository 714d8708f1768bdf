/*
 * Reports a feed screen view to analytics and passes the resulting event to the optional
 * first-event listener.
 */
package app.feed.events

import com.miriria.feed.FeedFragment

suspend fun FeedFragment.sendFeedScreenViewEvent(userId: String) {
    // The userId argument is sent after the viewer's own email and id; a null view model or
    // profile sends empty strings instead.
    analyticsInteractor.sendScreenViewEvent(
        mFirebaseAnalytics, "link",
        "user",
        feedViewModel?.getUserProfile()?.email?:"",
        feedViewModel?.getUserProfile()?.userId?:"",
        userId
    ){
        firstEventListener?.onScreenViewEvent(it)
    }
}
