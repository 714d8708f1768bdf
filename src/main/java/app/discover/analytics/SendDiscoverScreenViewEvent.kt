/*
 * Sends a screen-view event with event type link and action user under a caller-chosen screen
 * name, and hands the produced events to the fragment's analytics callback, which is skipped when
 * null.
 */
package app.discover.analytics

import com.miriria.discover.fragment.DiscoverFragment

class SendDiscoverScreenViewEvent(private val fragment: DiscoverFragment,private val screenName:String) {
    suspend operator fun invoke() {
        // Email becomes the label and the user id becomes profileId, and both are empty when no
        // user details exist.
        fragment.repository.sendScreenViewEvent(
            firebaseAnalytics = fragment.firebaseAnalytics,
            eventType = "link",
            action = "user",
            label = fragment.analyticsTracker.userDetails()?.email ?: "",
            profileId = fragment.analyticsTracker.userDetails()?.userId ?: "",
            screenName = screenName
        ) { analyticsEvents ->
            fragment.analyticsCallback?.onScreenViewEvent(analyticsEvents)
        }
    }
}
