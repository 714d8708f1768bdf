/*
 * Sends a content-play event with the current user's email and ID, which are empty when there is
 * no user data; getUserData is called twice, so the email and the ID come from separate reads.
 */
package analytics.vertical

import com.miriria.feed.vertical.TimelineVerticalActivity

internal class ContentPlayEventJob(private val activity: TimelineVerticalActivity) {
    suspend operator fun invoke() {
        activity.feedAnalytics.sendContentPlayEvent(
            activity.firebaseAnalytics,
            activity.feedViewModel.getUserData()?.getEmail().orEmpty(),
            activity.feedViewModel.getUserData()?.getUserId().orEmpty(),
            "ActivityTimeline",
            "NA",
        ) { res ->
            activity.eventListener?.onContentPlayEvent(res)
        }
    }
}
