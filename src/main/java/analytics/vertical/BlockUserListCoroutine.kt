package analytics.vertical

import app.result2.BlockedUsersResult
import com.miriria.feed.vertical.VerticalFeedFragment

internal class BlockUserListCoroutine(
    private val result: BlockedUsersResult,
    private val fragment: VerticalFeedFragment
) {
    suspend operator fun invoke() {
        // Get the blocked user IDs from the fetched data
        val blockedUserIds = (result as BlockedUsersResult.Success).blockedUserInfo.blockedUsers.blockedUserIds
        if (blockedUserIds != null) {
            fragment.feedViewModel.setBlockedUsers(blockedUserIds)
        }

        // Reached whether or not blocked IDs were present. A null blocked list skips only the
        // blocked update, and null following IDs leave the blocked ones applied.
        val followingUserIds = (result as BlockedUsersResult.Success).blockedUserInfo.blockedUsers.followingUserIds
            ?: return
        fragment.feedViewModel.setFollowedUsers(
            followingUserIds
        )
    }
}
