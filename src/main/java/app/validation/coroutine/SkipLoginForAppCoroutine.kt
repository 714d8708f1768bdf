package app.validation.coroutine

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.analytics2.RequestSigner
import api.codes.ApiErrorCode
import auth.SignInReq
import com.miriria.config.login.MiriRiaSdkException
import com.miriria.validation.UserValidationActivity
import app.dialog.LoadingDialogs
import app.dto.UserDataInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import resources.R
import app.usecase.signin.UserAuthenticationInteractor

/**
 * Signs in the configured auto sign-in user when an email is set. Both paths then open the home
 * deep link and finish one second later.
 */
suspend fun UserValidationActivity.skipLoginForApp() {
    val autoSignInUserDetail =
        sessionConfig.value.configModel.userDetailForAutoSign

    // An empty email skips sign-in, and the callback then gets onLaunchCompleted but never
    // onResult.
    if (autoSignInUserDetail.email.isNotEmpty()) {
        val userAuthenticationInteractor = UserAuthenticationInteractor()
        userAuthenticationInteractor.authenticateUser(
            SignInReq(
                password = autoSignInUserDetail.password,
                email = autoSignInUserDetail.email,
                firebaseToken = "",
                deviceId = deviceInfo.getDeviceId(),
                deviceType = deviceInfo.deviceType,
                fullName = autoSignInUserDetail.fullName,
                autoCreate = true
            )
        ) { errorResponse, response ->
            if (response != null) {
                // Session state is filled only on DATA_FOUND. Any other status, or a null
                // response, still navigates home.
                if (response.statusCode == ApiErrorCode.DATA_FOUND.code) {
                    userSessionState.isLoggedIn = true
                    userSessionState.accessToken = response.data.token
                    val userData = UserDataInfo(
                        userId = response.data.userId, fullName = response.data.fullName,
                        userName = response.data.userName,
                        email = response.data.email,
                        profileImageUrl = response.data.profileImageUrl,
                        isUserLoggedIn = true,
                        isSocialLogIn = false
                    )
                    userSessionState.userData = userData

                    // A null isSocial stores false here, the same as a social user.
                    loginStateHolder.value = response.data.isSocial == false

                }
            }

            // Runs whatever the sign-in outcome, including a null response.
            LoadingDialogs.dismiss()
            val intent =
                Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(
                        "deeplink",
                        getIntent().getStringExtra(
                            "deeplink"
                        )
                    )
                    .setData(
                        Uri.parse(
                            RequestSigner.prefixWithPackage(
                                getString(
                                    R.string.plus_presentation_scheme_home
                                ), sessionConfig.value.configModel.appContext
                            )
                        )
                    )
            startActivity(intent)

            // Callbacks fire and the activity finishes one second after the home screen is
            // started.
            lifecycleScope.launch {
                delay(1000)
                // onLaunchCompleted(true) always precedes onResult, even when sign-in failed.
                sessionConfig.value.configModel.loginCallback?.onLaunchCompleted(true)
                val loginCallback = sessionConfig.value.configModel.loginCallback

                // The same success test as above. A null response reports failure with a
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

        }
    } else {
        LoadingDialogs.dismiss()
        val intent =
            Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(
                    "deeplink",
                    getIntent().getStringExtra(
                        "deeplink"
                    )
                )
                .setData(
                    Uri.parse(
                        RequestSigner.prefixWithPackage(
                            getString(
                                R.string.plus_presentation_scheme_home
                            ), sessionConfig.value.configModel.appContext
                        )
                    )
                )
        startActivity(intent)

        lifecycleScope.launch {
            delay(1000)
            sessionConfig.value.configModel.loginCallback?.onLaunchCompleted(true)
            finish()
        }
    }
}
