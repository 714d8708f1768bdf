/*
 * Sends the timeline resume event with the current user's email and id, each empty when user data
 * is null.
 */
package analytics.vertical

import com.miriria.feed.vertical.TimelineVerticalActivity

suspend fun ResumeEventCoroutine(videoFragment: TimelineVerticalActivity) {
    val interactor = videoFragment.analyticsInteractor

    val user = videoFragment.feedViewModel.userData
    interactor.sendResumeEvent(
        videoFragment.firebaseAnalytics,
        user?.email ?: "",
        user?.userId ?: "",
        "ActivityTimeline",
        eventCount = "NA"
    ) {
        // The callback's value is forwarded only if an event listener is attached.
        videoFragment.eventListener?.onContentResumeEvent(it)
    }
}
