/*
 * Validates a host app's session before its home screen opens, reporting every failure through the
 * login callback and then finishing. If the config model holds auto-validation data, onCreate
 * checks its tokens and user info in order and stores them. Otherwise it reads keys from the
 * intent and sends a hashed request through submitValidation, whose success result
 * onValidationResult accepts. Both paths then fetch meta ids. onMetaFetched saves the config and
 * either signs in through skipLoginForApp or fetches the user, and handleUserResult opens home.
 * authSkipped must be set before the meta fetch starts, and sdkNoLaunch before a user result
 * arrives.
 */
package com.miriria.validation

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.app.usecase.config.UserInfoAutoSignIn
import com.miriria.config.login.MiriRiaSdkException
import com.miriria.data.network.response.HttpException
import com.miriria.domain.entities.APIError
import com.miriria.domain.entities.feed.MetaIdsReqDto
import com.google.gson.Gson
import app.session.SessionConfig
import device.DeviceInfo
import dialog.ApiDeactivateDialog
import dialog.LoadingDialog
import flags.FeatureFlags
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent.inject
import request.SdkValidationRequest
import response.ErrorResponse
import result.ConfigResult
import result.UserResult
import result.ValidationResult
import app.launch.LaunchType
import session.AccountProvider
import session.UserSession
import api.codes.ApiErrorCode
import api.codes.ApiStatusCode
import store.AutoValidationStore
import timber.log.Timber
import utils.buildDeepLink
import utils.generateHash
import utils.getProgressColor
import viewmodel.AuthViewModel
import app.validation.coroutine.skipLoginForApp

class UserValidationActivity : AppCompatActivity() {
    /**
     * Resolved from Koin on the first .value; used to save the user info, validation data and
     * validation details.
     */
    private val validationStore: Lazy<UserSession> = inject(UserSession::class.java)
    /**
     * Copied from FeatureFlags just before each meta fetch is launched, and read by onMetaFetched
     * to choose between sign-in and the user fetch.
     */
    private var authSkipped: Boolean = false
    /**
     * A second UserSession lookup, resolved on first use; only redirectToHome uses it, to set the
     * logged-in flag.
     */
    private val sessionStore: UserSession by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<UserSession>()
    }
    val authViewModel: AuthViewModel by viewModel()
    /**
     * Set only on the key path. It stays empty on the auto-validation path, so a user success
     * there always opens home.
     */
    private var sdkNoLaunch = ""
    /**
     * Config module whose configModel is read and written on every path: auto-validation data,
     * login callback, launch type, app context.
     */
    internal val configHolder: Lazy<SessionConfig> = inject(SessionConfig::class.java, named("config_module"))
    private val accountProvider: AccountProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<AccountProvider>()
    }
    /**
     * Holds the guest flag that the auto-validation checks set and that decides whether the user
     * fetch starts at once.
     */
    private val autoValidationStore: Lazy<AutoValidationStore> = inject(AutoValidationStore::class.java)
    internal val deviceInfo: Lazy<DeviceInfo> = inject(DeviceInfo::class.java, named("device_information"))

    @SuppressLint("MissingSuperCall", "SuspiciousIndentation")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is forced on every release except API 26, which keeps the manifest or default
        // orientation.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        setContentView(R.layout.auto_validator)

        val progressBar: ProgressBar? = findViewById(R.id.progressBar)
        // getProgressColor must return a string Color.parseColor accepts, or onCreate throws here.
        progressBar?.indeterminateDrawable?.colorFilter =
            PorterDuffColorFilter(Color.parseColor(getProgressColor(this)), PorterDuff.Mode.SRC_IN)

        // The presence of auto-validation data picks the path; without it the keys must come from
        // the intent.
        if (configHolder.value.configModel.getAutoValidationData()?.data != null) {
            // showErrorAndFinish calls finish() but onCreate keeps running, so this flag is what
            // stops an invalid payload from being stored.
            var isAutoValidationDetailsValid = true

            val userValidation = configHolder.value.configModel.getAutoValidationData()?.data?.userValidation
            val userInfo = configHolder.value.configModel.getAutoValidationData()?.data?.userinfo
            // Checks run in order and only the first failure is reported. The guest-token branch
            // is entered only when both user tokens are empty. For example, an empty user access
            // token with a non-empty refresh token skips it and fails at the user access token
            // check.
            if (userValidation == null){
                isAutoValidationDetailsValid = false
                showErrorAndFinish("User Validation is null or Empty")
            }else if (userValidation.clientId.isEmpty()){
                isAutoValidationDetailsValid = false
                showErrorAndFinish("client id is null or Empty")
            }else if (userValidation.userAccessToken.isNullOrEmpty() && userValidation.userRefreshToken.isNullOrEmpty()) {
                // Without user tokens the guest tokens are validated instead
                if (userValidation.guestAccessToken.isNullOrEmpty() && userValidation.guestRefreshToken.isNullOrEmpty()) {
                    isAutoValidationDetailsValid = false
                    showErrorAndFinish("guest token is null or Empty")
                }
                else if (userValidation.guestAccessToken.isNullOrEmpty()){
                    isAutoValidationDetailsValid = false
                    showErrorAndFinish("guest access is null or Empty")
                }else if (userValidation.guestRefreshToken.isNullOrEmpty()){
                    isAutoValidationDetailsValid = false
                    showErrorAndFinish("guest refresh token is null or Empty")
                }
                else{
                    // The guest-token branch never checks userInfo, and it sets the flag to false,
                    // so the user fetch below is skipped.
                    autoValidationStore.value.setGuest(false)
                }
            }
            else if (userValidation.userAccessToken.isNullOrEmpty()) {
                isAutoValidationDetailsValid = false
                showErrorAndFinish("user access token is null or Empty")
            }
            else if (userValidation.userRefreshToken.isNullOrEmpty()) {
                isAutoValidationDetailsValid = false
                showErrorAndFinish("user refresh token is null or Empty")
            }
            else if (userInfo == null) {
                isAutoValidationDetailsValid = false
                showErrorAndFinish("user Info is null or Empty")
            }else if (userInfo.userId.isEmpty()){
                isAutoValidationDetailsValid = false
                showErrorAndFinish("user id is null or Empty")
            }else if (userInfo.userName.isEmpty()){
                isAutoValidationDetailsValid = false
                showErrorAndFinish("user name is null or Empty")
            }else if (userInfo.email.isEmpty()){
                isAutoValidationDetailsValid = false
                showErrorAndFinish("user email is null or Empty")
            }else if (userInfo.fullName.isEmpty()){
                isAutoValidationDetailsValid = false
                showErrorAndFinish("user full name is null or Empty")
            }else if (userInfo.profileImageUrl.isEmpty()){
                isAutoValidationDetailsValid = false
                showErrorAndFinish("user icon is null or Empty")
            }
            else {
                // Only the full user-token branch sets the flag to true, which is what starts the
                // user fetch after the meta fetch is launched.
                autoValidationStore.value.setGuest(true)
                // Launched without waiting, so later steps in onCreate do not wait for the save.
                lifecycleScope.launch {
                    validationStore.value.saveUserInfo(userInfo)
                }
            }

            if (isAutoValidationDetailsValid){

                // Non-null here, because a null userValidation clears the validity flag.
                val vData = configHolder.value.configModel.getAutoValidationData()?.data?.userValidation

                configHolder.value.configModel.authValidationSkip(true)
                lifecycleScope.launch {
                    validationStore.value.saveUserValidation(vData)
                }
                configHolder.value.configModel.isSDKValidated = true

                // Must be read before the meta fetch launches, since onMetaFetched uses it to
                // choose its next step.
                authSkipped = FeatureFlags.isAuthSkipped()
                lifecycleScope.launch {
                    // showError is true on both paths, so a config failure finishes the activity.
                    getMetaIdsFlow().collect { onMetaFetched(it, true) }
                }

                if(autoValidationStore.value.isGuest()) {
                    lifecycleScope.launch {
                        getUserFlow().collect { handleUserResult(it) }
                    }
                }
            }
        } else {
            // Every failure on this path hides the dialog before finishing. On success it stays up
            // until later steps.
            LoadingDialog.show(this)
            // The names are crossed: apiKey holds the "secretKey" extra and encKey holds the
            // "apiKey" extra. Both must be non-empty for the request to be sent.
            val apiKey = intent?.getStringExtra("secretKey") ?: ""
            val encKey = intent?.getStringExtra("apiKey") ?: ""
            sdkNoLaunch = intent?.getStringExtra("sdk_no_launch") ?: ""
            if (apiKey.isNotEmpty() && encKey.isNotEmpty()) {
                lifecycleScope.launch {
                    submitValidation(apiKey, encKey).collect { onValidationResult(it) }
                }
            } else {
                LoadingDialog.hide()
                finishWithError(
                    MiriRiaSdkException(
                        "Exception",
                        "API or Secret Key is null or Empty"
                    )
                )
            }
        }
    }

    /**
     * Each collection of this flow sends its results to handleUserResult.
     */
    private fun getUserFlow() = authViewModel.getUser()

    private fun getMetaIdsFlow() =
        authViewModel.getMetaIds(MetaIdsReqDto(true, true, true))

    /**
     * Handles the meta-id config result. Success saves the config, then signs in or fetches the
     * user. Error finishes the activity only when showError is true. Any other result only hides
     * the loading dialog and leaves the activity open.
     */
    private fun onMetaFetched(
        result: ConfigResult,
        showError: Boolean,
    ) {
        if (result is ConfigResult.Success) {
            accountProvider.saveConfig(result.response.data)
            lifecycleScope.launch {
                authViewModel.saveProjectSettings()
                // Runs in the same coroutine after saveProjectSettings, using the authSkipped
                // value read before the fetch started.
                if (authSkipped) launchHomeRedirect() else launchUserFetch()
            }
            Timber.d("Config %s", result.response.statusMessage)
        } else if (result is ConfigResult.Error) {
            Timber.d("Config Failure")
            if (showError) {
                val e = result.exception
                // A 401 maps to a fixed message; other HTTP errors report the status message of a
                // body that parses to an APIError, and any other failure, as on the key check, the
                // NOT_FOUND code and the exception message.
                if (e is HttpException) {
                    if (e.statusCode == 401) {
                        showErrorAndFinish("Invalid access token")
                    } else {
                        // If the body is missing or does not parse, runCatching yields null and
                        // the NOT_FOUND exception is reported instead.
                        val errorBody = e.body?.charStream()
                        val errorMessage = runCatching { Gson().fromJson(errorBody, APIError::class.java) }.getOrNull()
                        if (errorMessage != null && !errorMessage.statusMessage.isNullOrBlank()) {
                            errorMessage.statusMessage?.let { showErrorAndFinish(it) }
                        } else {
                            LoadingDialog.hide()
                            finishWithError(MiriRiaSdkException(ApiStatusCode.NOT_FOUND.code.toString(), e.message))
                        }
                    }
                } else {
                    LoadingDialog.hide()
                    finishWithError(MiriRiaSdkException(ApiStatusCode.NOT_FOUND.code.toString(), e.message))
                }
            }
        } else {
            Timber.d("Config unknwon error")
            LoadingDialog.hide()
        }
    }

    /**
     * Tells the registered login callback, if any, that sign-in failed with e, then closes the
     * activity. Every failure path ends here.
     */
    fun finishWithError(e: MiriRiaSdkException) {
        configHolder.value.configModel.getLoginCallback()?.onResult(false, e)
        finish()
    }

    /**
     * Builds the validation request from device details and sends it through the view model. The
     * same millisecond timestamp string goes into both the hash and the request. The hash takes
     * encKey, timeStamp and apiKey in that order.
     */
    private suspend fun submitValidation(
        apiKey: String,
        encKey: String,
    ): Flow<ValidationResult> {
        val deviceToken = deviceInfo.value.getDeviceToken()
        val timeStamp = System.currentTimeMillis().toString()
        val hash = generateHash(encKey, timeStamp, apiKey)
        val manufacturer = deviceInfo.value.getManufacturer()
        val model = deviceInfo.value.getModel()
        val app = SdkValidationRequest(hash, manufacturer, model, timeStamp, deviceToken, encKey)
        return authViewModel.validateSdk(app)
    }

    /**
     * Only a Success whose statusCode equals DATA_FOUND counts as valid. Any other Success code
     * reports invalid keys. An Error is reported using the server's code and message when the body
     * parses as ErrorResponse.
     */
    private fun onValidationResult(result: ValidationResult) {
        if (result is ValidationResult.Success) {
            if (result.response.statusCode == ApiErrorCode.DATA_FOUND.code) {
                val data = result.response.data
                lifecycleScope.launch {
                    // Saved in the background; the SDK is marked validated without waiting for the
                    // save.
                    validationStore.value.saveValidationData(data)
                }
                configHolder.value.configModel.isSDKValidated = true
                // Read before the meta fetch, as on the auto-validation path: a host that signs its
                // user in itself (auto sign-in) gets the sign-in instead of the user fetch.
                authSkipped = FeatureFlags.isAuthSkipped()
                lifecycleScope.launch {
                    getMetaIdsFlow().collect { onMetaFetched(it, true) }
                }
            } else {
                LoadingDialog.hide()
                finishWithError(MiriRiaSdkException("Error", "API or Secret Key is not valid"))
            }
        } else if (result is ValidationResult.Error) {
            LoadingDialog.hide()
            val e = result.exception
            if (e is HttpException) {
                val body = e.body
                val errorResponse = runCatching { Gson().fromJson(body?.charStream(), ErrorResponse::class.java) }.getOrNull()
                if (errorResponse != null) {
                    // Only for an app launch does a BUSINESS_NOT_FOUND code show the deactivation
                    // dialog. The activity then stays open until its positive button logs out.
                    // Other codes finish with the parsed code and message.
                    if (ApiErrorCode.BUSINESS_NOT_FOUND.code == errorResponse.statusCode
                        && configHolder.value.configModel.launchType == LaunchType.APP) {
                        ApiDeactivateDialog(onPositiveClick = { launchLogout() })
                            .show(supportFragmentManager, "APIDeactivateDialog")
                    } else {
                        finishWithError(MiriRiaSdkException(errorResponse.statusCode.toString(), errorResponse.statusMessage))
                    }
                } else {
                    finishWithError(MiriRiaSdkException(ApiStatusCode.NOT_FOUND.code.toString(), e.message))
                }
            } else {
                finishWithError(MiriRiaSdkException(ApiStatusCode.NOT_FOUND.code.toString(), e.message))
            }
        }
    }

    /**
     * Clears the auth-skip flag, replaces the auto sign-in details with a new UserInfoAutoSignIn,
     * then clears the session, user details, tokens, config and cache through the view model.
     */
    private fun resetSession() {
        authViewModel.setAuthSkipped(false)
        configHolder.value.configModel.userDetailForAutoSign = UserInfoAutoSignIn()
        authViewModel.clearSession()
        authViewModel.clearUserDetails()
        authViewModel.clearTokens()
        authViewModel.clearConfig()
        authViewModel.clearCache()
    }

    /**
     * Opens the sign-up deep link in a new task, with the community redirect on and login redirect
     * off, then finishes from a coroutine.
     */
    private fun redirectToSignUp() {
        startActivity(
            Intent(Intent.ACTION_VIEW)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("redirect_community", true)
                .putExtra("redirect_login", false)
                .setData(
                    Uri.parse(
                        buildDeepLink(
                            getString(R.string.signup_url),
                            configHolder.value.configModel.appContext
                        )
                    )
                )
        )
        lifecycleScope.launch {
            finish()
        }
    }

    /**
     * Only Success acts. Loading and Error leave the activity and any loading dialog as they are.
     */
    private fun handleUserResult(result: UserResult) {
        when (result) {
            is UserResult.Loading -> {}

            is UserResult.Success -> {
                lifecycleScope.launch {
                    // An "sdk_no_launch" extra with any non-empty value makes a successful user
                    // fetch just finish instead of opening home.
                    if (sdkNoLaunch.isEmpty()) redirectToHome(false) else finish()
                }
            }

            is UserResult.Error -> {}
        }
    }

    /**
     * withSync marks the session as logged in before home opens (the auth-skipped path signs the
     * user in through skipLoginForApp instead).
     */
    private fun redirectToHome(withSync: Boolean) {
        // Forwards the incoming "deeplink" extra, which is null when absent, to the home deep link
        // built for the app context.
        val homeIntent = Intent(Intent.ACTION_VIEW)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("deeplink", intent.getStringExtra("deeplink"))
            .setData(
                Uri.parse(
                    buildDeepLink(
                        getString(R.string.home_deeplink),
                        configHolder.value.configModel.appContext
                    )
                )
            )
        if (withSync) {
            lifecycleScope.launch {
                sessionStore.setLoggedIn(true)
            }
        }
        startActivity(homeIntent)
        // finish() runs from a coroutine after startActivity, so home is already requested when
        // this activity closes.
        lifecycleScope.launch {
            finish()
        }
    }

    /**
     * Starts a new collection each time it is called; on the auto-validation user branch, onCreate
     * has already started one.
     */
    private fun launchUserFetch() {
        lifecycleScope.launch {
            getUserFlow().collect { handleUserResult(it) }
        }
    }

    /**
     * Used when authSkipped is true; sign-in is left to skipLoginForApp instead of the user fetch.
     */
    private fun launchHomeRedirect() {
        lifecycleScope.launch {
            skipLoginForApp()
        }
    }

    /**
     * Runs from the deactivation dialog; the session is cleared before sign-up opens.
     */
    private fun launchLogout() {
        lifecycleScope.launch {
            resetSession()
            redirectToSignUp()
        }
    }

    /**
     * Hides the loading dialog, then reports the message with the code "Exception". onCreate keeps
     * running after this call, so callers must not go on with invalid data.
     */
    fun showErrorAndFinish(errorMessage: String) {
        LoadingDialog.hide()
        finishWithError(
            MiriRiaSdkException(
                "Exception",
                errorMessage
            )
        )
    }
}
