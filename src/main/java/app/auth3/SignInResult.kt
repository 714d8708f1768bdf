/*
 * Loading and Idle are singletons with no data; Failure carries a Throwable and Success a
 * BaseResponse.
 */
package app.auth3

import app.network2.BaseResponse

sealed class SignInResult {
    object Loading : SignInResult()
    object Idle : SignInResult()
    data class Failure(val throwable: Throwable) : SignInResult()
    data class Success(val signInInfo: BaseResponse) : SignInResult()
}
