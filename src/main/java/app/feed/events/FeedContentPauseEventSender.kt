/*
 * Reports a home feed content pause by handing the viewer's identity, a fixed tab and category,
 * and a forwarding callback to the fragment's analytics interactor.
 */
package app.feed.events

import com.miriria.feed.FeedFragment

class FeedContentPauseEventSender(
    private val fragment: FeedFragment
) {

    suspend fun send() {

        val analyticsInteractor = fragment.feedAnalyticsInteractor
        val firebaseAnalytics = fragment.firebaseAnalytics

        // If the view model or its user info is null, email and id become empty strings.
        analyticsInteractor.sendPauseEvent(
            firebaseAnalytics = firebaseAnalytics,
            email = fragment.getFeedViewModel()?.getUserInfo()?.email.orEmpty(),
            currentUserId = fragment.getFeedViewModel()?.getUserInfo()?.userId.orEmpty(),
            tab = "Home",
            category = "HomeFeed"
        ) { metaData ->
            fragment.getEventListener()?.onContentPauseEvent(metaData)
        }
    }
}
