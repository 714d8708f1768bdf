/*
 * Sends a content stop-play event for the home feed with the current user's email and id, then
 * hands the result to the listener.
 */
package analytics.vertical

import com.miriria.feed.vertical.TimelineVerticalActivity

suspend fun StopPlayEventCoroutine(videoFragment: TimelineVerticalActivity) {
    val interactor = videoFragment.analyticsInteractor
    val user = videoFragment.feedViewModel.userData

    interactor.sendContentStopPlayEvent(
        videoFragment.firebaseAnalytics,
        email = user?.email ?: "",
        currentUserId = user?.userId ?: "",
        "Home", "HomeFeed", "NA"
    ) {
        videoFragment.eventListener?.onContentStopPlayEvent(it)
    }
}
