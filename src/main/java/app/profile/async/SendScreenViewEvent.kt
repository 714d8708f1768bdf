/*
 * Builds a profile screen-view analytics event from the fragment's analytics objects and the
 * current user, then forwards the resulting event to the fragment's listener if one is set.
 */
package app.profile.async

import com.miriria.profile.fragment.ProfileViewFragment

class SendScreenViewEvent (val fragment: ProfileViewFragment) {
    suspend operator fun invoke(){
        val profileAnalyticsInteractor = ProfileViewFragment.getProfileAnalyticsInteractor(fragment)
        val firebaseAnalyticsClass = ProfileViewFragment.getFirebaseAnalytics(fragment)
        // A missing userData sends empty strings for both email and user id.
        val email = ProfileViewFragment.getUserDataViewModel(fragment).userData?.email ?: ""
        val userId = ProfileViewFragment.getUserDataViewModel(fragment).userData?.userId ?: ""
        val sourceScreen = "link"
        profileAnalyticsInteractor.sendScreenViewEvent(
            firebaseAnalyticsClass, sourceScreen, "user", email, userId, "Profile"){ analyticsEvent ->
            ProfileViewFragment.getAnalyticsEventListener(fragment)?.onScreenViewEvent(analyticsEvent)}
    }
}
