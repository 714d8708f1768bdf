/*
 * Holds Loading, Idle, Failure with a Throwable, or Success with a SignInResponse; because the
 * class is sealed, a when over it can be exhaustive.
 */
package app.auth3

import com.miriria.domain.entities.signin.SignInResponse

sealed class SignInResponseResult {
    object Loading : SignInResponseResult()
    object Idle : SignInResponseResult()
    data class Failure(val throwable: Throwable) : SignInResponseResult()
    data class Success(val signInInfo: SignInResponse) : SignInResponseResult()
}
