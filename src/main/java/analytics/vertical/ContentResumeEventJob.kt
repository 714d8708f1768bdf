/*
 * Sends a resume event for the fragment; feedViewModel is nullable here, so a missing view model
 * or missing user data sends an empty email and ID.
 */
package analytics.vertical

import com.miriria.feed.vertical.VerticalFeedFragment

internal class ContentResumeEventJob(private val fragment: VerticalFeedFragment) {
    suspend operator fun invoke() {
        fragment.feedAnalytics.sendResumeEvent(
            fragment.firebaseAnalytics,
            fragment.feedViewModel?.getUserData()?.getEmail().orEmpty(),
            fragment.feedViewModel?.getUserData()?.getUserId().orEmpty(),
            "Home",
            "HomeFeed",
        ) { res -> fragment.eventListener?.onContentResumeEvent(res) }
    }
}
