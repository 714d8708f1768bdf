/*
 * One of Loading, Idle, Failure with a Throwable, or Success carrying a UserFollow.
 */
package app.result4

import app.dto.UserFollow

sealed class UserFollowState {
    object Loading : UserFollowState()
    object Idle : UserFollowState()
    data class Failure(val throwable: Throwable) : UserFollowState()
    data class Success(val userFollow: UserFollow) : UserFollowState()
}
