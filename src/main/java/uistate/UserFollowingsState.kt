/*
 * Sealed states for a followings request: loading, idle, failure carrying its throwable, or
 * success holding UserFollowings.
 */
package uistate

import app.dto.UserFollowings

sealed class UserFollowingsState {

    object Loading: UserFollowingsState()

    object Idle : UserFollowingsState()

    data class Failure(val throwable: Throwable) : UserFollowingsState()

    data class Success(val userFollowings: UserFollowings) :
        UserFollowingsState()

}
