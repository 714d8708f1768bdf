/*
 * Models a blocked-users request as one of four states: idle, loading, failure holding its
 * throwable, or success holding BlockedUserInfo.
 */
package app.result2

import app.dto.BlockedUserInfo

sealed class BlockedUsersResult {
    object Loading: BlockedUsersResult()
    object Idle: BlockedUsersResult()
    data class Failure(val throwable: Throwable): BlockedUsersResult()

    data class Success(val blockedUserInfo: BlockedUserInfo): BlockedUsersResult()
}
