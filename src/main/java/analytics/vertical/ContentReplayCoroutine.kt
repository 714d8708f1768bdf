/*
 * Reports a replay through the analytics resume event for the home feed, passing the user's email
 * and ID, and relays the callback's argument to the listener's replay handler.
 */
package analytics.vertical

import com.miriria.feed.vertical.VerticalFeedFragment

internal class ContentReplayCoroutine(private val fragment: VerticalFeedFragment) {
    suspend operator fun invoke() {
        // Null view model or user data gives an empty string.
        var userEmail = fragment.homeFeedViewModel?.getUserData()?.email ?: ""
        var userId = fragment.homeFeedViewModel?.getUserData()?.userId ?: ""
        fragment.feedAnalytics.sendResumeEvent(
            fragment.firebaseAnalytics,
            userEmail,
            userId,
            "Home",
            "HomeFeed"
        ) { fragment.eventListener?.onContentReplayEvent(it) }
    }
}
