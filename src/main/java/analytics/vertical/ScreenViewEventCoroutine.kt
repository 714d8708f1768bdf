/*
 * Reports a screen view of the link screen, passing the given link key as the other user's id.
 */
package analytics.vertical

import com.miriria.feed.vertical.TimelineVerticalActivity

suspend fun ScreenViewEventCoroutine(
    videoFragment: TimelineVerticalActivity,
    linkKey: String
) {
    val interactor = videoFragment.analyticsInteractor

    // Missing user data turns both email and current user id into empty strings rather than
    // failing.
    interactor.sendScreenViewEvent(
        videoFragment.firebaseAnalytics,
        screenName = "link",
        eventType = "user",
        email = videoFragment.feedViewModel.userData?.email ?: "",
        currentUserId = videoFragment.feedViewModel.userData?.userId ?: "",
        userIdOtherUser = linkKey
    ) {
        // The result goes to the screen-view handler when a listener is set.
        videoFragment.eventListener?.onScreenViewEvent(it)
    }
}
