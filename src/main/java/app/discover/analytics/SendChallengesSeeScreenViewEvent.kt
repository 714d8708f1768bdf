/*
 * Reports the trending challenges see-all screen as a screen-view event under the fixed name
 * TrendingChallengeSeeAll, and passes the produced events to the fragment's analytics callback
 * when it is non-null.
 */
package app.discover.analytics

import app.discover.HashtagChallengeFragment

class SendChallengesSeeScreenViewEvent(private val fragment: HashtagChallengeFragment) {
    suspend operator fun invoke() {
        // User email and id come from discoverRepository, while the event goes through
        // challengeRepository with firebaseAnalytics4.
        fragment.challengeRepository.sendScreenViewEvent(
            firebaseAnalytics = fragment.firebaseAnalytics4,
            eventType = "link",
            action = "user",
            label = fragment.discoverRepository.userDetails()?.email ?: "",
            profileId = fragment.discoverRepository.userDetails()?.userId ?: "",
            screenName = "TrendingChallengeSeeAll"
        ) { analyticsEvents ->
            fragment.analyticsCallback?.onScreenViewEvent(analyticsEvents)
        }
    }
}
