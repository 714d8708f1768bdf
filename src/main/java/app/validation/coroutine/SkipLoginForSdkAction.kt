package app.validation.coroutine

import androidx.lifecycle.lifecycleScope
import api.codes.ApiErrorCode
import app.dialog.LoadingDialogs
import app.dto.UserDataInfo
import app.session.SessionConfig
import app.usecase.signin.UserAuthenticationInteractor
import auth.SignInReq
import com.miriria.config.login.MiriRiaSdkException
import com.miriria.validation.UserValidationActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A class that handles skipping login for SDK.
 * It retrieves user information from the configuration and uses it to authenticate the user.
 * If the authentication is successful, it saves the login state, the tokens and the user details.
 * If the user information is missing, it reports an error to the login callback and finishes the activity.
 */
class SkipLoginForSdkAction(private val activity: UserValidationActivity) {
    /*
     *  Skip login for SDK
     */
    suspend fun handle() {
        // The cast throws if the session config has not been posted yet, so this path expects it
        // to be set already.
        val configModel =
            (activity.sessionConfigLiveData.value as SessionConfig).configModel
        val userDetails = configModel.userDetailForAutoSign
        // All three fields must be non-empty; any blank one stops sign-in before a request is
        // sent.
        if (userDetails.email.isEmpty() || userDetails.password.isEmpty() || userDetails.fullName.isEmpty()) {
            LoadingDialogs.dismiss()
            // Runs in the activity's lifecycle scope, so the callbacks are dropped if the activity
            // is destroyed during the one-second delay.
            activity.lifecycleScope.launch {
                delay(1000)
                (activity.sessionConfigLiveData.value as SessionConfig).configModel.loginCallback?.onLoginComplete(
                    false,
                    MiriRiaSdkException("Error", "User information is missing")
                )
                activity.finish()
            }
            // Returning here keeps the sign-in request from being sent with incomplete details.
            return
        }
        val interactor = UserAuthenticationInteractor()
        val password = userDetails.password
        val email = userDetails.email
        val fullName = userDetails.fullName
        interactor.authenticateUser(
            SignInReq(
                password = password,
                email = email,
                "",
                deviceId = activity.deviceInfo.getDeviceId(),
                deviceType = activity.deviceInfo.getDeviceType(),
                fullName = fullName,
                hasSocialLogin = true
            )
        ) { e, signInRes ->
            if (signInRes != null && signInRes.statusCode == ApiErrorCode.DATA_FOUND.code) {
                // Login state, tokens and profile are saved only for a non-null response with the
                // data-found status.
                activity.validationViewModel.saveLogin(true)
                activity.validationViewModel.saveAccessToken(signInRes.data.accessToken)
                activity.validationViewModel.saveUserRefreshToken(signInRes.data.refreshToken)
                val saveData = UserDataInfo(
                    userId = signInRes.data.userId,
                    fullName = signInRes.data.fullName,
                    userName = signInRes.data.userName,
                    email = signInRes.data.email,
                    profileImageUrl = signInRes.data.profileImageUrl,
                    hasLogin = true,
                    isVerified = false
                )
                activity.validationViewModel.saveUserDetails(saveData)
            }
            // This runs for success and failure alike, so the result handler may receive a null
            // response.
            LoadingDialogs.dismiss()
            activity.lifecycleScope.launch {
                SkipLoginForSdkResultCoroutine(activity, signInRes).handle()
            }
        }
    }

}
