/*
 * Suspending command that hands the given user ids to the profile view model's saveBlockUserList.
 */
package app.profile.async

import com.miriria.profile.fragment.ProfileViewFragment

class BlockedUsersViewStateUpdate (val fragment: ProfileViewFragment, val userIds: List<String>) {
    suspend operator fun invoke(){
        ProfileViewFragment.getUserProfileViewModel(fragment).saveBlockUserList(userIds)
    }
}
