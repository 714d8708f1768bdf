package viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import app.session.SessionConfig
import app.usecase.config.ConfigUseCase
import app.usecase.feed.MetaIdsUseCase
import app.usecase.validation.UserValidationUseCase
import com.miriria.domain.entities.feed.MetaIdsReqDto
import core.result.Result
import device.DeviceInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import request.SdkValidationRequest
import result.ConfigResult
import result.UserResult
import result.ValidationResult
import session.AccountProvider
import session.UserSession
import store.AutoValidationStore
import validation.UserValidationRequest

/**
 * The validation screen's view model: checks the host's keys, fetches the account's meta ids,
 * reads the stored user and clears the SDK session on logout.
 */
class AuthViewModel(
    private val context: Context,
    private val userValidationUseCase: UserValidationUseCase,
    private val metaIdsUseCase: MetaIdsUseCase,
    private val userSession: UserSession,
    private val accountProvider: AccountProvider,
    private val autoValidationStore: AutoValidationStore,
    private val sessionConfig: SessionConfig,
    private val deviceInfo: DeviceInfo,
    private val configUseCase: ConfigUseCase,
) : ViewModel() {

    fun validateSdk(request: SdkValidationRequest): Flow<ValidationResult> =
        userValidationUseCase.execute(
            UserValidationRequest(
                accessToken = request.hash,
                sdkVersion = deviceInfo.sdkVersion,
                appPlatform = deviceInfo.appPlatform,
                requestTimeStamp = request.timeStamp,
                deviceId = request.deviceToken,
                apiKey = request.apiKey
            )
        ).map { res ->
            when (res) {
                is Result.Success -> ValidationResult.Success(res.value)
                is Result.Failure -> ValidationResult.Error(res.exception)
            }
        }

    fun getMetaIds(request: MetaIdsReqDto): Flow<ConfigResult> =
        metaIdsUseCase.execute(request).map { res ->
            when (res) {
                is Result.Success -> ConfigResult.Success(res.value)
                is Result.Failure -> ConfigResult.Error(res.exception)
            }
        }

    /**
     * Keeps the project's settings (likes, comments, sharing, downloads, ads ...) as the backend
     * answers them in the account's appSettings, which the screens read; a failure keeps the last ones.
     */
    suspend fun saveProjectSettings() {
        configUseCase.execute("").collect { res ->
            if (res is Result.Success) accountProvider.appSettings = res.value.configData
        }
    }

    /** The stored SDK user; a guest session has none and still succeeds. */
    fun getUser(): Flow<UserResult> = flow<UserResult> {
        emit(UserResult.Success(userSession.getUser()))
    }.onStart { emit(UserResult.Loading) }

    fun setAuthSkipped(skipped: Boolean) {
        sessionConfig.configModel.authSkip(skipped)
    }

    fun clearSession() {
        userSession.clearSession()
        autoValidationStore.setGuest(false)
    }

    fun clearUserDetails() = userSession.clearUser()

    fun clearTokens() = userSession.clearTokens()

    fun clearConfig() = accountProvider.clear()

    fun clearCache() {
        context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
