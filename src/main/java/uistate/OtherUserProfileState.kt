/*
 * Sealed states for loading a UserProfile: loading, idle, failure carrying its throwable, or
 * success holding the profile.
 */
package uistate

import app.dto.UserProfile

sealed class OtherUserProfileState{

    object Loading: OtherUserProfileState()
    object Idle: OtherUserProfileState()
    data class Failure(val throwable: Throwable) :
        OtherUserProfileState()
    data class Success(val userProfile: UserProfile) :
        OtherUserProfileState()
}
