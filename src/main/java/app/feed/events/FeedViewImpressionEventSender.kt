/*
 * Reports a view impression on the home feed through the fragment's analytics interactor, with the
 * viewer's email and id and a callback to the event listener.
 */
package app.feed.events

import com.miriria.feed.FeedFragment

class FeedViewImpressionEventSender(
    private val fragment: FeedFragment
) {

    suspend fun send() {

        val analyticsInteractor = fragment.feedAnalyticsInteractor
        val firebaseAnalytics = fragment.firebaseAnalytics

        // No content is tied to this impression, so content id, producer email, producer id and
        // type are all NA.
        analyticsInteractor.sendViewImpressionEvent(
            firebaseAnalytics = firebaseAnalytics,
            email = fragment.getFeedViewModel()?.getUserInfo()?.email.orEmpty(),
            currentUserId = fragment.getFeedViewModel()?.getUserInfo()?.userId.orEmpty(),
            tab = "Home",
            category = "HomeFeed",
            contentId = "NA",
            contentProducerEmail = "NA",
            contentProducerUserId = "NA",
            contentType = "NA"
        ) { metaData ->
            fragment.getEventListener()?.onViewImpressionEvent(metaData)
        }
    }
}
