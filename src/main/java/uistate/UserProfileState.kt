/*
 * Sealed states for a profile update: loading, idle, failure with its throwable, or success, whose
 * userProfile is an EditProfileImage.
 */
package uistate

import app.dto.EditProfileImage

sealed class UserProfileState {
    object Loading: UserProfileState()
    object Idle: UserProfileState()
    data class Failure(val throwable: Throwable) :
        UserProfileState()
    data class Success(val userProfile: EditProfileImage) :
        UserProfileState()
}
