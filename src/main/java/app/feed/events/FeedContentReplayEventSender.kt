/*
 * Sends the home feed replay event: the analytics interactor's sendResumeEvent gets the viewer's
 * identity with a fixed tab and category, and its callback feeds onContentReplayEvent.
 */
package app.feed.events

import com.miriria.feed.FeedFragment

class FeedContentReplayEventSender(
    private val fragment: FeedFragment
) {

    suspend fun send() {

        val analyticsInteractor = fragment.feedAnalyticsInteractor
        val firebaseAnalytics = fragment.firebaseAnalytics

        // Each field re-reads getUserInfo, and becomes empty if the view model or user info is
        // null.
        analyticsInteractor.sendResumeEvent(
            firebaseAnalytics = firebaseAnalytics,
            email = fragment.getFeedViewModel()?.getUserInfo()?.email.orEmpty(),
            currentUserId = fragment.getFeedViewModel()?.getUserInfo()?.userId.orEmpty(),
            tab = "Home",
            category = "HomeFeed"
        ) { metaData ->
            fragment.getEventListener()?.onContentReplayEvent(metaData)
        }
    }
}
