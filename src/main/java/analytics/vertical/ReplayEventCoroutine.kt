/*
 * Reports a resume event for the timeline screen, filling email and user id with empty strings
 * when no user data is loaded.
 */
package analytics.vertical

import com.miriria.feed.vertical.TimelineVerticalActivity

suspend fun ReplayEventCoroutine(videoFragment: TimelineVerticalActivity) {
    val interactor = videoFragment.analyticsInteractor

    val user = videoFragment.feedViewModel.userData
    interactor.sendResumeEvent(
        videoFragment.firebaseAnalytics,
        user?.email ?: "",
        user?.userId ?: "",
        "ActivityTimeline",
        eventCount = "NA"
    ) {
        // The result reaches the listener's replay handler; nothing is delivered if eventListener
        // is null.
        videoFragment.eventListener?.onContentReplayEvent(it)
    }
}
