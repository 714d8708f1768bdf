/*
 * Sends a home-feed pause analytics event with the user's email and ID, and relays the callback's
 * argument to the fragment's event listener when one is set.
 */
package analytics.vertical

import com.miriria.feed.vertical.VerticalFeedFragment

internal class ContentPauseCoroutine(private val fragment: VerticalFeedFragment) {
    suspend operator fun invoke() {
        // A null view model or null user data leaves an empty string.
        var userEmail = fragment.homeFeedViewModel?.getUserData()?.email ?: ""
        var userId = fragment.homeFeedViewModel?.getUserData()?.userId ?: ""
        fragment.feedAnalytics.sendPauseEvent(
            fragment.firebaseAnalytics,
            userEmail,
            userId,
            "Home",
            "HomeFeed"
        ) {
            fragment.eventListener?.onContentPauseEvent(
                it
            )
        }
    }
}
