package listener

import com.miriria.domain.entities.feed.UserInfo

/** What a blocked-accounts row reports: a tap on the user's name (asks to unblock) and on the avatar (opens the profile). */
interface BlockedUserActionListener {
    fun onUnblockRequested(position: Int, userInfo: UserInfo)

    fun openProfileLink(userId: String)
}
