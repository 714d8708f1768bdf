package app.validation.coroutine

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import api.codes.ApiErrorCode
import auth.SignInReq
import com.miriria.config.login.MiriRiaSdkException
import com.miriria.validation.R
import com.miriria.validation.UserValidationActivity
import dialog.LoadingDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import utils.buildDeepLink
import app.usecase.signin.UserAuthenticationInteractor

/**
 * Signs in the configured auto sign-in user when an email is set (the backend signs an unknown
 * e-mail up first: autoCreate); the interactor stores the tokens, the signed-in flag and the user.
 * Both paths then open the home deep link and finish one second later.
 */
suspend fun UserValidationActivity.skipLoginForApp() {
    val autoSignInUserDetail =
        configHolder.value.configModel.userDetailForAutoSign

    // An empty email skips sign-in, and the callback then gets onLoginResult but never
    // onResult.
    if (autoSignInUserDetail.email.isNotEmpty()) {
        val userAuthenticationInteractor = UserAuthenticationInteractor()
        userAuthenticationInteractor.authenticateUser(
            SignInReq(
                password = autoSignInUserDetail.password,
                email = autoSignInUserDetail.email,
                firebaseToken = "",
                deviceId = deviceInfo.value.getDeviceId(),
                deviceType = deviceInfo.value.platformName,
                fullName = autoSignInUserDetail.fullName,
                autoCreate = true
            )
        ) { errorResponse, response ->
            // Runs whatever the sign-in outcome, including a null response.
            LoadingDialog.hide()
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
                            buildDeepLink(
                                getString(R.string.home_deeplink),
                                configHolder.value.configModel.appContext
                            )
                        )
                    )
            startActivity(intent)

            // Callbacks fire and the activity finishes one second after the home screen is
            // started.
            lifecycleScope.launch {
                delay(1000)
                // onLoginResult(true) always precedes onResult, even when sign-in failed.
                configHolder.value.configModel.getLoginCallback()?.onLoginResult(true, null)
                val loginCallback = configHolder.value.configModel.getLoginCallback()

                // Success is a DATA_FOUND answer; a null response or another status reports
                // failure with a MiriRiaSdkException.
                if (response != null && response.statusCode == ApiErrorCode.DATA_FOUND.code) {
                    loginCallback?.onResult(true)
                } else {
                    loginCallback?.onResult(
                        false, MiriRiaSdkException(
                            "Error",
                            "Unable to login user"
                        )
                    )
                }


                finish()
            }

        }
    } else {
        LoadingDialog.hide()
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
                        buildDeepLink(
                            getString(R.string.home_deeplink),
                            configHolder.value.configModel.appContext
                        )
                    )
                )
        startActivity(intent)

        lifecycleScope.launch {
            delay(1000)
            configHolder.value.configModel.getLoginCallback()?.onLoginResult(true, null)
            finish()
        }
    }
}
