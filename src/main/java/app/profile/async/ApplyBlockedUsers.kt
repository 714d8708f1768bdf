/*
 * Suspending command that hands the given user ids to the blocked-accounts view model's
 * saveBlockUserList.
 */
package app.profile.async

import com.miriria.profile.fragment.BlockedAccountsFragment

class ApplyBlockedUsers (val fragment: BlockedAccountsFragment, val userIds: List<String>) {
    suspend operator fun invoke(){
        BlockedAccountsFragment.getBlockedAccountViewModel(fragment).saveBlockUserList(userIds)
    }
}
