package result

import com.miriria.domain.entities.userValidation.UserValidationResponse

/**
 * What the project-key check of the validation screen gives: the server's answer or the failure.
 */
sealed class ValidationResult {
    object Loading : ValidationResult()
    data class Success(val response: UserValidationResponse) : ValidationResult()
    data class Error(val exception: Throwable) : ValidationResult()
}
