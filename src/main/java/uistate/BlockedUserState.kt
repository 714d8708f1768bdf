/*
 * Sealed states for a blocked-user request: loading, idle, failure carrying its throwable, or
 * success holding the BlockedUserDetail.
 */
package uistate

import app.dto.BlockedUserDetail

sealed class BlockedUserState {

    object Loading: BlockedUserState()
    object Idle: BlockedUserState()
    data class Failure(val throwable: Throwable) : BlockedUserState()
    data class Success(val blockedUserDetail: BlockedUserDetail) :
        BlockedUserState()
}
