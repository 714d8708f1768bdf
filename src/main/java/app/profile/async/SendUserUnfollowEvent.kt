/*
 * Mirrors the follow event for unfollows. It gathers the current user's email and id, the target
 * user's follow state and follower and following counts, and fixed source, footer and placeholder
 * values. It then sends them through the interactor, whose resulting event goes to the fragment's
 * listener if one is set.
 */
package app.profile.async

import app.dto.UserDetails
import com.miriria.profile.fragment.ProfileViewFragment

class SendUserUnfollowEvent (val fragment: ProfileViewFragment, val userItem: UserDetails) {
    suspend operator fun invoke(){
        val profileAnalyticsInteractor = ProfileViewFragment.getProfileAnalyticsInteractor(fragment)
        val firebaseAnalyticsClass = ProfileViewFragment.getFirebaseAnalytics(fragment)
        // Empty strings are used when no userData is loaded.
        val email = ProfileViewFragment.getUserDataViewModel(fragment).userData?.email ?: ""
        val userId = ProfileViewFragment.getUserDataViewModel(fragment).userData?.userId ?: ""
        // The toggle state is derived through isUserFollowed from the item's follow field.
        val toggleState = ProfileViewFragment.isUserFollowed(fragment, userItem.follow)
        val followerCount = userItem.followersCount
        val followingCount = userItem.followingCount
        val sourceScreen  = "Home"
        val footerLabel = "Profile"
        val userInterestTagList = "NA"
        val signInStatus = true
        val thumbnailSource = "NA"

        profileAnalyticsInteractor.sendUserUnfollowEvent(
            firebaseAnalyticsClass, email, userId, toggleState, followerCount, followingCount, sourceScreen, footerLabel,
            userInterestTagList, signInStatus, thumbnailSource){ analyticsEvent ->
            ProfileViewFragment.getAnalyticsEventListener(fragment)?.onUserUnfollowEvent(analyticsEvent)}
    }
}
