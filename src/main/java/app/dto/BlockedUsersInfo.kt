/*
 * Same two block directions as BlockedUserIds, but holding UserInfo records instead of ids.
 */
package app.dto

import com.miriria.domain.entities.feed.UserInfo

data class BlockedUsersInfo(
    val blockedByUser: List<UserInfo>,
    val blockedUser: List<UserInfo>
)
