/*
 * Request state as Loading, Idle, Failure with its Throwable, or Success carrying a UserProfile;
 * because the class is sealed, a when over it can be exhaustive.
 */
package app.result4

import app.dto.UserProfile

sealed class UserProfileState {
    object Loading : UserProfileState()
    object Idle : UserProfileState()
    data class Failure(val throwable: Throwable) : UserProfileState()
    data class Success(val userProfile: UserProfile) : UserProfileState()
}
