/*
 * Reports a timeline resume to analytics with the viewer's email and id, then passes the resulting
 * event to the listener's resume callback.
 */
package app.feed.events

import com.miriria.feed.TimelineActivity

suspend fun TimelineActivity.sendTimelineResumeEvent() {
    analyticsInteractor.sendResumeEvent(
        mFirebaseAnalytics,
        feedViewModel.getUserProfile()?.email ?: "",
        feedViewModel.getUserProfile()?.userId ?: "",
        "ActivityTimeline",
        "NA"
    ) {
        firstEventListener?.onResumeEvent(it)
    }
}
