/*
 * Sends a home-feed view impression for the current user, with question, answer, content type and
 * category all sent as NA.
 */
package analytics.vertical

import com.miriria.feed.vertical.VerticalFeedFragment

suspend fun ViewImpressionCoroutine(
    videoFragment: VerticalFeedFragment
) {
    val interactor = videoFragment.analyticsInteractor

    // A null view model or user data gives an empty email and user id.
    interactor.sendViewImpressionEvent(
        videoFragment.firebaseAnalytics,
        email = videoFragment.feedViewModel?.userData?.email ?: "",
        currentUserId = videoFragment.feedViewModel?.userData?.userId ?: "",
        "Home",
        "HomeFeed",
        questionId = "NA",
        answerId = "NA",
        contentType = "NA",
        category = "NA"
    ) {
        videoFragment.eventListener?.onViewImpressionEvent(it)
    }
}
