/*
 * Runs sign-in, social login and config requests, and saves the user's session data. Each request
 * method starts a use case in viewModelScope and returns a new MutableStateFlow that a private
 * collector fills by mapping core.result.Result to a screen-facing result type. The save methods
 * are suspend functions that call their use case inline, so each save has finished by the time the
 * method returns. saveLogin signals sessionFlow only after the login flag is stored.
 */
package signup.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.auth3.SignInResponseResult
import app.config.ConfigResponse
import app.dto.UserDataInfo
import app.model.login.SocialLogInReq
import app.usecase.config.ConfigUseCase
import app.usecase.profile.SaveBlockUserByIdListUseCase
import app.usecase.profile.SaveBlockUserIdListUseCase
import app.usecase.signin.SignInUseCase
import app.usecase.sociallogin.SocialLogInUseCase
import app.usecase.user.SaveAccessTokenUseCase
import app.usecase.user.SaveUserDataUseCase
import app.usecase.user.SaveUserLoginUseCase
import app.usecase.user.SaveUserRefreshTokenUseCase

import auth.SignInInfo
import auth.SignInReq

import com.miriria.domain.entities.signin.SignInResponse

import core.result.Result

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SignInViewModel(
    private val signInUseCase: SignInUseCase,
    private val saveAccessTokenUseCase: SaveAccessTokenUseCase,
    private val saveUserDataUseCase: SaveUserDataUseCase,
    private val socialLogInUseCase: SocialLogInUseCase,
    private val saveUserLoginUseCase: SaveUserLoginUseCase,
    private val saveBlockUserByIdListUseCase: SaveBlockUserByIdListUseCase,
    private val saveBlockUserIdListUseCase: SaveBlockUserIdListUseCase,
    private val configUseCase: ConfigUseCase,
    private val saveUserRefreshTokenUseCase : SaveUserRefreshTokenUseCase,
): ViewModel() {
    fun obvaToLogin(
        signInReq: SignInReq
    ): MutableStateFlow<SignInResponseResult> {
        val signInResponseState = MutableStateFlow<SignInResponseResult>(SignInResponseResult.Loading)
        // Loading is replaced before the flow is returned, so observers start from Idle.
        signInResponseState.value = SignInResponseResult.Idle
        // The collection belongs to viewModelScope and is cancelled when the view model is
        // cleared, even if no result has been written yet.
        viewModelScope.launch {
            val signInFlow = signInUseCase.execute(signInReq)
            signInFlow.collect(
                SignInResultCollector(
                    signInResponseState
                )
            )
        }
        return signInResponseState
    }

    suspend fun saveUserDetails(
        signInInfo: SignInInfo,
        rememberMe: Boolean,
    ) {
        // isUserLoggedIn is always stored as true, and the rememberMe argument is stored as
        // isSocialLogIn.
        val userDataInfo = UserDataInfo(
            signInInfo.userid,
            fullName = signInInfo.fullName,
            userName = signInInfo.userName,
            email = signInInfo.email,
            profileImageUrl = signInInfo.profileImageUrl,
            isUserLoggedIn = true,
            isSocialLogIn = rememberMe,
        )
        // run is a scope function, so the block runs inline in the caller's coroutine rather than
        // launching a new one. viewModelScope is only its receiver, and the suspending save
        // completes before this method returns.
        viewModelScope.run {
            saveUserDataUseCase.execute(userDataInfo)
        }
    }

    /**
     * Works the same way as obvaToLogin, but the request goes through the social login use case.
     */
    fun socialLogin(
        socialLogin: SocialLogInReq
    ): MutableStateFlow<SignInResponseResult> {
        val signInResponseState = MutableStateFlow<SignInResponseResult>(SignInResponseResult.Loading)
        signInResponseState.value = SignInResponseResult.Idle
        viewModelScope.launch {
            val socialLoginFlow = socialLogInUseCase.execute(socialLogin)
            socialLoginFlow.collect(
                SocialLoginCollector(
                    signInResponseState
                )
            )
        }
        return signInResponseState
    }

    suspend fun saveAccessToken(accessToken: String) {
        // This is the same inline run as in saveUserDetails, so the token is stored before the
        // method returns.
        viewModelScope.run {
            saveAccessTokenUseCase.execute(accessToken)
        }
    }

     suspend fun saveUserRefreshToken(accessToken: String) {
        viewModelScope.run {
            saveUserRefreshTokenUseCase.execute(accessToken)
        }
    }
    /** Tells the sign-in screen a session started (the login flag was saved as true). */
    val sessionFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    suspend fun saveLogin(loggedIn : Boolean) {
        viewModelScope.run {
            saveUserLoginUseCase.execute(loggedIn)
        }
        // Emitted only for true, and only after the flag has been saved. With replay at zero, the
        // value is dropped if nothing is collecting. The one-slot buffer lets emit return without
        // waiting for a slow collector.
        if (loggedIn) sessionFlow.emit(true)
    }

    /** Ends the signed-in session (SignInActivity opened with is_logout): the login flag and the user's tokens. */
    suspend fun logout() {
        // The flag is cleared first, then both tokens are cleared by passing null. Nothing is
        // emitted on sessionFlow here.
        saveUserLoginUseCase.execute(false)
        saveAccessTokenUseCase.execute(null)
        saveUserRefreshTokenUseCase.execute(null)
    }

    /**
     * This list and the one in saveBlockedUser go to different use cases, so the two must not be
     * swapped.
     */
    suspend fun saveBlockByUser(blockByListId : List<String>) {
        viewModelScope.run {
            saveBlockUserByIdListUseCase.execute(blockByListId)
        }
    }

    suspend fun saveBlockedUser(blockedListId : List<String>) {
        viewModelScope.run {
            saveBlockUserIdListUseCase.execute(blockedListId)
        }
    }

    fun getConfigData(): MutableStateFlow<app.result5.Result> {
        // The state starts at Loading and is replaced by Idle before it is returned, as in the
        // login methods.
        val configState = MutableStateFlow<app.result5.Result>(app.result5.Result.Loading)
        configState.value = app.result5.Result.Idle
        viewModelScope.launch {
            val configFlow = configUseCase.execute("")
            configFlow.collect(SignInConfigCollector(configState))
        }
        return configState
    }

    /**
     * app.result5.Result is written out in full because core.result.Result is imported under the
     * same simple name.
     */
    private class SignInConfigCollector(
        private val configState : MutableStateFlow<app.result5.Result>
    ) : FlowCollector<Result<ConfigResponse>> {
        override suspend fun emit(value: Result<ConfigResponse>) {
            when (value) {
                is Result.Failure -> {
                    configState.value = app.result5.Result.Failure(value.exception)
                }
                is Result.Success -> {
                    configState.value = app.result5.Result.Success(value.value)
                }
            }
        }
    }

    /**
     * Failure keeps the exception and Success keeps the SignInResponse. Each emission overwrites
     * the state.
     */
    private class SignInResultCollector(
        private val signInState: MutableStateFlow<SignInResponseResult>,
    ) : FlowCollector<Result<SignInResponse>> {
        override suspend fun emit(value: Result<SignInResponse>) {
            when (value) {
                is Result.Failure -> signInState.value = SignInResponseResult.Failure(value.exception)
                is Result.Success -> signInState.value = SignInResponseResult.Success(value.value)
            }
        }
    }

    /**
     * The mapping matches SignInResultCollector, so password and social logins both reach the
     * caller as SignInResponseResult.
     */
    private class SocialLoginCollector(
        private val signInState: MutableStateFlow<SignInResponseResult>,
    ) : FlowCollector<Result<SignInResponse>> {
        override suspend fun emit(value: Result<SignInResponse>) {
            when (value) {
                is Result.Failure -> signInState.value = SignInResponseResult.Failure(value.exception)
                is Result.Success -> signInState.value = SignInResponseResult.Success(value.value)
            }
        }
    }
}
