/*
 * Sends a screen-view event under the screen name the caller supplies, together with the fixed
 * values "link" and "user"; a null view model or null user data gives an empty email and ID.
 */
package analytics.vertical

import com.miriria.feed.vertical.VerticalFeedFragment

internal class ScreenViewEventJob(
    private val fragment: VerticalFeedFragment,
    private val screenName: String,
) {
    suspend operator fun invoke() {
        fragment.feedAnalytics.sendScreenViewEvent(
            fragment.firebaseAnalytics,
            "link",
            "user",
            fragment.feedViewModel?.getUserData()?.getEmail().orEmpty(),
            fragment.feedViewModel?.getUserData()?.getUserId().orEmpty(),
            screenName,
        ) { res -> fragment.eventListener?.onScreenViewEvent(res) }
    }
}
