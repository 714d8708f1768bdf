/*
 * Reports a thumbnail click to analytics, passing the given thumbnail fields together with the
 * current user's email and id and a fixed "Discover" source screen. The event built by the
 * interactor is passed on to the fragment's analytics listener when present.
 */
package app.profile.async

import com.miriria.profile.fragment.ProfileViewFragment

class SendThumbnailClickEvent (val fragment: ProfileViewFragment, val thumbnailId: String, val thumbnailUrl: String, val thumbnailTitle: String, val thumbnailSource: String, val thumbnailTag: String) {
    suspend operator fun invoke(){
        val profileAnalyticsInteractor = ProfileViewFragment.getProfileAnalyticsInteractor(fragment)
        val firebaseAnalyticsClass = ProfileViewFragment.getFirebaseAnalytics(fragment)
        // Null userData yields an empty email and user id.
        val email = ProfileViewFragment.getUserDataViewModel(fragment).userData?.email ?: ""
        val userId = ProfileViewFragment.getUserDataViewModel(fragment).userData?.userId ?: ""
        val sourceScreen  = "Discover"
        profileAnalyticsInteractor.sendThumbnailClickEvent(
            firebaseAnalyticsClass, email, userId, sourceScreen ,thumbnailId,
            thumbnailUrl, thumbnailTitle, thumbnailSource, thumbnailTag){ analyticsEvent ->
            ProfileViewFragment.getAnalyticsEventListener(fragment)?.onThumbnailClickEvent(analyticsEvent)}
    }
}
