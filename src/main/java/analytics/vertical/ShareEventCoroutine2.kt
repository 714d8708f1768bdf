/*
 * Reports a share of one video from the activity timeline. It takes the user's email and ID from
 * the timeline view model, uses the video title as the content key, and relays the callback's
 * argument to the activity's listener when one is set.
 */
package analytics.vertical

import app.client.model.VideoInfo
import com.miriria.feed.vertical.TimelineVerticalActivity

internal class ShareEventCoroutine2(
    private val activity: TimelineVerticalActivity,
    private val item: VideoInfo,
) {
    suspend operator fun invoke() {
        val feedAnalytics = activity.feedAnalytics
        val firebaseAnalytics = activity.firebaseAnalytics
        var userEmail =
            activity.timelineViewModel.getUserData()?.email ?: ""
        var userId = activity.timelineViewModel.getUserData()?.userId ?: ""
        val cKey = item.title
        // cEmail and cUid call getUserData again for the same fields as userEmail and userId.
        val cEmail =
            activity.timelineViewModel.getUserData()?.email
                ?: ""
        val cUid =
            activity.timelineViewModel.getUserData()?.userId
                ?: ""
        // Both labels stay "NA"; customLabel fills the last two arguments.
        var cLabel = "NA"
        var customLabel = "NA"
        feedAnalytics.sendShareEvent(
            firebaseAnalytics,
            userEmail,
            userId,
            "ActivityTimeline",
            "NA",
            cKey,
            true,
            cLabel,
            cEmail,
            cUid,
            customLabel,
            customLabel
        ) {
            activity.eventListener?.onShareEvent(it)
        }
    }
}
