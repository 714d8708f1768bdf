/*
 * Sends a join-challenge analytics event from the discover screen for one challenge, and passes
 * the produced events to onJoinChallengeEvent when a callback is set.
 */
package app.discover.analytics

import com.miriria.discover.fragment.DiscoverFragment

/**
 * challengeId may be null, and a null id is then sent as an empty label2 rather than being
 * dropped.
 */
class SendJoinChallengeEvent(private val fragment: DiscoverFragment,private val challengeId: String?) {
    suspend operator fun invoke() {
        // label1 is fixed to NA and label4 to CTA, and the challenge appears only in label2.
        fragment.repository.sendJoinChallengeEvent(
            firebaseAnalytics = fragment.firebaseAnalytics,
            profileId = fragment.analyticsTracker.userDetails()?.userId ?: "",
            label = fragment.analyticsTracker.userDetails()?.email ?: "",
            screenName = "Discover",
            category = "NA",
            isPartnerCategory = true,
            label1 = "NA",
            label2 = challengeId ?: "",
            label4 = "CTA"
        ){analyticsEvents->
            fragment.analyticsCallback?.onJoinChallengeEvent(analyticsEvents)
        }
    }
}
