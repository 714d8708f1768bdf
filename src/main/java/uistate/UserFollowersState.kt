/*
 * Sealed states for a followers request: loading, idle, failure carrying its throwable, or success
 * holding the UserFollowers result.
 */
package uistate

import app.dto.UserFollowers

sealed class UserFollowersState {
    
    object Loading: UserFollowersState()
    
    object Idle : UserFollowersState()
    
    data class Failure(val throwable: Throwable) : UserFollowersState()
    
    data class Success(val userFollowers: UserFollowers) :
        UserFollowersState()
    
}
