/*
 * Models a request's state as Loading, Idle, Failure with its Throwable, or Success with a
 * ValidationEmailResponse.
 */
package app.auth3

import app.auth.validation.ValidationEmailResponse

sealed class FollowResult {
    object Loading : FollowResult()
    object Idle : FollowResult()
    data class Failure(val throwable: Throwable) : FollowResult()
    data class Success(val response: ValidationEmailResponse) : FollowResult()
}
