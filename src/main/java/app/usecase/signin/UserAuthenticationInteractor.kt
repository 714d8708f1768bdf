/*
 * Drives sign-in. authenticateUser first checks the SDK, then blocks while SignInUseCase's flow is
 * collected by AuthResultCollector. That collector calls back into persistSignInResponse,
 * getPreferencesStore and launchSignInCoroutine. Dependencies come from Koin through inject, so
 * each is looked up only on its first value access, not at construction. On a DATA_FOUND response
 * with a non-empty token, the access token, refresh token and login flag are saved, then the user
 * data. Both validation errors and sign-in results reach the caller through the same two-argument
 * callback.
 */
package app.usecase.signin

import app.session.SessionConfig
import app.usecase.config.ConfigUseCase
import app.usecase.forgotpassword.ForgotPasswordUseCase
import app.usecase.sociallogin.SocialLogInUseCase
import app.usecase.profile.ChangePasswordUseCase
import app.usecase.profile.DeleteAccountUseCase
import app.usecase.profile.SaveBlockUserByIdListUseCase
import app.usecase.profile.SaveBlockUserIdListUseCase
import v2.SignUpUseCase
import app.usecase.user.SaveAccessTokenUseCase
import app.usecase.user.SaveUserDataUseCase
import app.usecase.user.SaveUserLoginUseCase
import app.usecase.user.SaveUserRefreshTokenUseCase
import app.dto.UserDataInfo
import api.codes.ApiErrorCode
import auth.SignInInfo
import auth.SignInReq
import com.miriria.domain.entities.signin.SignInResponse
import kotlinx.coroutines.runBlocking
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent.inject
import sdk.SdkValidator
import validation2.ValidationEmailUseCase

/**
 * Open, and extends SdkValidator, which supplies the validateSdk check run before any sign-in.
 */
internal open class UserAuthenticationInteractor : SdkValidator() {

    /**
     * Each inject returns a Lazy. Field names do not match the injected types, so trace behaviour
     * by the type parameter rather than the field name.
     */
    private val authRepository = inject<SignInUseCase>(SignInUseCase::class.java)
    private val sessionRepository = inject<SignUpUseCase>(SignUpUseCase::class.java)
    private val deviceRepository = inject<SocialLogInUseCase>(SocialLogInUseCase::class.java)
    private val networkRepository = inject<ForgotPasswordUseCase>(ForgotPasswordUseCase::class.java)
    /**
     * Holds SaveAccessTokenUseCase, whose execute receives the sign-in token in
     * persistSignInResponse.
     */
    private val validationService = inject<SaveAccessTokenUseCase>(SaveAccessTokenUseCase::class.java)
    private val refreshTokenStore = inject<SaveUserRefreshTokenUseCase>(SaveUserRefreshTokenUseCase::class.java)
    private val preferencesStore = inject<SaveUserLoginUseCase>(SaveUserLoginUseCase::class.java)
    private val configUseCase = inject<ConfigUseCase>(ConfigUseCase::class.java)
    private val sessionStore = inject<SaveUserDataUseCase>(SaveUserDataUseCase::class.java)
    private val analyticsTracker = inject<SaveBlockUserIdListUseCase>(SaveBlockUserIdListUseCase::class.java)
    private val navigationHelper = inject<SaveBlockUserByIdListUseCase>(SaveBlockUserByIdListUseCase::class.java)
    private val stateStore = inject<ChangePasswordUseCase>(ChangePasswordUseCase::class.java)
    private val tokenStore = inject<DeleteAccountUseCase>(DeleteAccountUseCase::class.java)
    private val resultStore = inject<ValidationEmailUseCase>(ValidationEmailUseCase::class.java)


    /**
     * Resolved with the named qualifier config_module, so it finds only a SessionConfig bound
     * under that qualifier.
     */
    private val configProvider: Lazy<SessionConfig> = inject(
        SessionConfig::class.java,
        named("config_module")
    )

    /**
     * Runs synchronously: when it returns, result has been called for the single emitted Result.
     * Nothing further happens when validateSdk returns false (it has passed its error to result).
     */
    fun authenticateUser(request: SignInReq, result: (Throwable?, SignInResponse?) -> Unit) {

        // The lambda adapts validateSdk's two-argument callback to result, always passing null as
        // the response.
        if (validateSdk { error, _ -> result(error, null) }) {
            // Blocks the calling thread for the whole network call and every storage write that
            // the collector triggers.
            runBlocking {
                getAuthRepository()
                    .execute(request)
                    .collect(
                        AuthResultCollector(this@UserAuthenticationInteractor, result)
                    )
            }
        }
    }

    /**
     * Resolves SaveUserDataUseCase on the first call; later calls reuse the instance held by the
     * same Lazy.
     */
    private fun getSessionStore(): SaveUserDataUseCase = sessionStore.value

    /**
     * Internal so AuthResultCollector can set the login flag again after persistSignInResponse
     * returns.
     */
    internal fun getPreferencesStore(): SaveUserLoginUseCase = preferencesStore.value

    private fun getAuthRepository(): SignInUseCase = authRepository.value

    /**
     * Tokens and login flag are saved only for DATA_FOUND with a non-empty token; otherwise nothing
     * is stored here.
     */
    internal suspend fun persistSignInResponse(
        response: SignInResponse
    ) {
        // Save data and update state
        if (response.statusCode == ApiErrorCode.DATA_FOUND.code && response.data.token
                .isNotEmpty()
        ) {
            // Persist access token
            validationService.value.execute(response.data.token)
            // Persist refresh token (SignInMapper hands the sign-in's refreshToken on as accessToken)
            refreshTokenStore.value.execute(response.data.accessToken)

            // Update login state
            preferencesStore.value.execute(true)
        }
    }

    // Stores the signed-in user's data, blocking until done
    internal fun launchSignInCoroutine(
        info: SignInInfo,
        keepSignedIn: Boolean
    ) {
        runBlocking {
            // isUserLoggedIn is always true and isSocialLogIn always false here, whatever kind of
            // request led to the sign-in.
            getSessionStore().execute(
                UserDataInfo(
                    userId = info.userid, fullName = info.fullName, userName = info.userName, email = info.email,
                    profileImageUrl = info.profileImageUrl, isUserLoggedIn = true, isSocialLogIn = false
                )
            )
        }
    }
}
