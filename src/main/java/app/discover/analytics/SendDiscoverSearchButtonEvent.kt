/*
 * Records a press of the discover search button as an analytics event with the search query in
 * label1, the fixed screen Discover and NA placeholders, and forwards the produced events to
 * onSearchButtonEvent.
 */
package app.discover.analytics

import com.miriria.discover.fragment.DiscoverFragment

class SendDiscoverSearchButtonEvent(private val fragment: DiscoverFragment, private val searchQuery: String) {
    suspend operator fun invoke() {
        // label3 and isPartnerCategory are always true, and an empty query is still sent unchanged
        // as label1.
        fragment.repository.sendSearchButtonEvent(
            firebaseAnalytics = fragment.firebaseAnalytics,
            label = fragment.analyticsTracker.userDetails()?.email ?: "",
            profileId = fragment.analyticsTracker.userDetails()?.userId ?: "",
            screenName = "Discover",
            category = "NA",
            isPartnerCategory = true,
            label2 = "NA",
            label1 = searchQuery,
            label3 = true
        ){analyticsEvents->
            fragment.analyticsCallback?.onSearchButtonEvent(analyticsEvents)
        }
    }
}
