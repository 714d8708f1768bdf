/*
 * Loading, Idle, Failure with a Throwable, or Success with a BaseResponse; as data classes,
 * Failure and Success compare equal by payload.
 */
package app.auth3

import app.network2.BaseResponse

sealed class SignUpResult {
    object Loading : SignUpResult()
    object Idle : SignUpResult()
    data class Failure(val throwable: Throwable) : SignUpResult()
    data class Success(val signUpInfo: BaseResponse) : SignUpResult()
}
