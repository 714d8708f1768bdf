/*
 * Waits one second, tells the session's login callback that the launch and sign-in have finished,
 * then finishes the activity.
 */
package app.validation.coroutine

import api.codes.ApiErrorCode
import com.miriria.config.login.MiriRiaSdkException
import com.miriria.domain.entities.signin.SignInResponse
import com.miriria.validation.UserValidationActivity
import kotlinx.coroutines.delay

suspend fun UserValidationActivity.skipLoginForSdkResult(response: SignInResponse?) {
    delay(1000)
    // onLaunchCompleted(true) always comes before onResult, even when sign-in failed.
    sessionConfig.value.configModel.loginCallback?.onLaunchCompleted(true)
    val loginCallback = sessionConfig.value.configModel.loginCallback

    // A null response or a status other than DATA_FOUND reports failure with a
    // MiriRiaSdkException.
    if (response != null && response.statusCode == ApiErrorCode.DATA_FOUND.code) {
        loginCallback?.onResult(true)
    } else {
        loginCallback?.onResult(
            false, MiriRiaSdkException(
                errorCode = "Error",
                errorMessage = "Unable to login user"
            )
        )
    }


    finish()
}
