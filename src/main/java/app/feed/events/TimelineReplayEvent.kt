/*
 * Reports a timeline replay through the same resume analytics call as a resume, but routes the
 * resulting event to the listener's replay callback.
 */
package app.feed.events

import com.miriria.feed.TimelineActivity

suspend fun TimelineActivity.sendTimelineReplayEvent() {
    analyticsInteractor.sendResumeEvent(
        mFirebaseAnalytics,
        feedViewModel.getUserProfile()?.email ?: "",
        feedViewModel.getUserProfile()?.userId ?: "",
        "ActivityTimeline",
        "NA"
    ) {
        firstEventListener?.onReplayEvent(it)
    }
}
