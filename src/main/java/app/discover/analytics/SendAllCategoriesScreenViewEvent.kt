/*
 * Sends a screen-view analytics event for the category detail screen under the screen name given
 * at construction, then passes the produced events to the fragment's analytics callback when one
 * is set.
 */
package app.discover.analytics

import app.discover.CategoryDetailFragment

class SendAllCategoriesScreenViewEvent(private val fragment: CategoryDetailFragment,private val screenName: String) {
    suspend operator fun invoke() {
        // With no user details, label and profileId become empty strings, and userDetails() is
        // called once for each field.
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
