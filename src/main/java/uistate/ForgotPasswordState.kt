package uistate

import app.network2.BaseResponse

/**
 * The state of a password-reset request from the profile settings: Success carries the backend's
 * answer, Failure the thrown cause.
 */
sealed class ForgotPasswordState {
    object Loading : ForgotPasswordState()
    object Idle : ForgotPasswordState()
    data class Failure(val throwable: Throwable) : ForgotPasswordState()
    data class Success(val response: BaseResponse) : ForgotPasswordState()
}
