/*
 * Sends a user-follow analytics event built from the current user's email and id, the followed
 * user's follow state and counts, and fixed labels. The interactor calls back with the event,
 * which is forwarded to the fragment's analytics listener if one exists.
 */
package app.profile.async

import app.dto.UserDetails
import com.miriria.profile.fragment.ProfileViewFragment

class SendUserFollowEvent (val fragment: ProfileViewFragment, val userItem: UserDetails) {
    suspend operator fun invoke(){
        val profileAnalyticsInteractor = ProfileViewFragment.getProfileAnalyticsInteractor(fragment)
        val firebaseAnalyticsClass = ProfileViewFragment.getFirebaseAnalytics(fragment)
        // Both values fall back to empty strings when userData is null.
        val email = ProfileViewFragment.getUserDataViewModel(fragment).userData?.email ?: ""
        val userId = ProfileViewFragment.getUserDataViewModel(fragment).userData?.userId ?: ""
        // The toggle state comes from the fragment's isUserFollowed helper applied to the item's
        // follow field.
        val toggleState = ProfileViewFragment.isUserFollowed(fragment,userItem.follow)
        val followerCount = userItem.followersCount
        val followingCount = userItem.followingCount
        val sourceScreen  = "Home"
        val footerLabel = "Profile"
        val userInterestTagList = "NA"
        val signInStatus = true
        val thumbnailSource = "NA"
        profileAnalyticsInteractor.sendUserFollowEvent(
            firebaseAnalyticsClass, email, userId, toggleState, followerCount, followingCount, sourceScreen, footerLabel,
            userInterestTagList, signInStatus, thumbnailSource){ analyticsEvent ->
            ProfileViewFragment.getAnalyticsEventListener(fragment)?.onUserFollowEvent(analyticsEvent)}
    }
}
