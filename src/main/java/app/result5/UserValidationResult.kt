/*
 * Models a user validation request as idle, loading, success with its response, or failure with
 * its error, for exhaustive when handling.
 */
package app.result5

import com.miriria.domain.entities.userValidation.UserValidationResponse

sealed class UserValidationResult {
    data class Success(val userValidation: UserValidationResponse) : UserValidationResult()
    data class Failure(val throwable: Throwable) : UserValidationResult()
    object Loading : UserValidationResult()
    object Idle : UserValidationResult()
}
