package result

import app.dto.UserDataInfo

/**
 * The stored SDK user read when the validation screen hands over to home; a guest has no user.
 */
sealed class UserResult {
    object Loading : UserResult()
    data class Success(val user: UserDataInfo?) : UserResult()
    data class Error(val exception: Throwable) : UserResult()
}
