/*
 * Logs a view-more tap from the discover feed under the Home screen with action trigger, label1
 * Discover and label2 set to the tapped section, and relays the produced events to
 * onViewMoreEvent.
 */
package app.discover.analytics

import com.miriria.discover.fragment.DiscoverFragment

class SendDiscoverViewMoreEvent(private val fragment: DiscoverFragment, private val sectionName: String) {
    suspend operator fun invoke() {
        // screenName stays Home while label1 names Discover, so reports filtered by screen list
        // this event under Home.
        fragment.repository.sendViewMoreEvent(
            firebaseAnalytics = fragment.firebaseAnalytics,
            eventType = "link",
            action = "trigger",
            label = fragment.analyticsTracker.userDetails()?.email ?: "",
            profileId = fragment.analyticsTracker.userDetails()?.userId ?: "",
            screenName = "Home",
            label1 = "Discover",
            label2 = sectionName
        ){analyticsEvents->
            fragment.analyticsCallback?.onViewMoreEvent(analyticsEvents)
        }
    }
}
