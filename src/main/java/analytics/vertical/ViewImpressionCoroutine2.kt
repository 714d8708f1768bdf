/*
 * Sends a view-impression analytics event for the activity timeline with the user's email and ID
 * from the timeline view model. The title, share message, invite code, join method and diamonds
 * are all passed as "NA". The callback's argument goes to the activity's listener when one is set.
 */
package analytics.vertical

import com.miriria.feed.vertical.TimelineVerticalActivity

internal class ViewImpressionCoroutine2(
    private val activity: TimelineVerticalActivity
) {
    suspend operator fun invoke() {
        val feedAnalytics = activity.feedAnalytics
        val firebaseAnalytics = activity.firebaseAnalytics
        // Empty strings are used when no user data is returned.
        var userEmail = activity.timelineViewModel.getUserData()?.email ?: ""
        var userId = activity.timelineViewModel.getUserData()?.userId ?: ""
        var source = "ActivityTimeline"
        var activityTitle = "NA"
        var hShareMessage = "NA"
        var inviteCode = "NA"
        var joinMethod = "NA"
        var diamonds = "NA"

        feedAnalytics.sendViewImpressionEvent(
            firebaseAnalytics,
            userEmail,
            userId,
            source,
            activityTitle,
            hShareMessage,
            inviteCode,
            joinMethod,
            diamonds
        ) {
            activity.eventListener?.onViewImpressionEvent(it)
        }

    }
}
