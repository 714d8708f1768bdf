/*
 * Connects the UI to its use cases. It stores tokens, the client id, block lists, the login flag
 * and user data, and it runs the validation, config and meta-id requests. The three request
 * methods each build a new MutableStateFlow, move it from Loading to Idle, and collect the use
 * case's flow in viewModelScope. They map Result.Success and Result.Failure onto the matching
 * Success or Failure state. The save methods either suspend for the caller or block the calling
 * thread with runBlocking. Clearing is done by saving an empty list, an empty string or a default
 * UserDataInfo.
 */
package validation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dto.UserDataInfo
import app.result.Result
import app.result5.DataResult
import app.result5.MetaResult
import app.result5.UserValidationResult
import app.usecase.config.ConfigUseCase
import app.usecase.feed.MetaIdsUseCase
import app.usecase.profile.ClearDraftVideosUseCase
import app.usecase.profile.SaveBlockUserByIdListUseCase
import app.usecase.profile.SaveBlockUserIdListUseCase
import app.usecase.user.SaveAccessTokenUseCase
import app.usecase.user.SaveClientIdUseCase
import app.usecase.user.SaveGuestTokenUseCase
import app.usecase.user.SaveRefreshTokenUseCase
import app.usecase.user.SaveUserDataUseCase
import app.usecase.user.SaveUserLoginUseCase
import app.usecase.user.SaveUserRefreshTokenUseCase
import app.usecase.validation.UserValidationUseCase
import com.miriria.domain.entities.feed.MetaIdsReqDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import validation.UserValidationRequest

class ValidationViewModel(
    private val userValidationUseCase: UserValidationUseCase,
    private val saveGuestTokenUseCase: SaveGuestTokenUseCase,
    private val saveRefreshTokenUseCase: SaveRefreshTokenUseCase,
    private val saveAccessTokenUseCase: SaveAccessTokenUseCase,
    private val saveUserLoginUseCase: SaveUserLoginUseCase,
    private val saveUserDataUseCase: SaveUserDataUseCase,
    private val configUseCase: ConfigUseCase,
    private val saveClientIdUseCase: SaveClientIdUseCase,
    private val saveUserRefreshTokenUseCase: SaveUserRefreshTokenUseCase,
    private val clearDraftVideosUseCase: ClearDraftVideosUseCase,
    private val saveBlockUserByIdListUseCase: SaveBlockUserByIdListUseCase,
    private val saveBlockUserIdListUseCase: SaveBlockUserIdListUseCase,
    private val metaIdsUseCase: MetaIdsUseCase,
) : ViewModel() {
    /*
        * FUNC FOR TOKEN
        * */

    suspend fun saveGuestToken(guestToken: String) {
        // apply only runs the block with viewModelScope as its receiver and starts no coroutine,
        // so the use case runs in the caller's coroutine and this function returns only after
        // execute finishes.
        viewModelScope.apply { saveGuestTokenUseCase.execute(guestToken) }
    }

    suspend fun saveRefreshAccessToken(refreshToken: String) {
        viewModelScope.apply { saveRefreshTokenUseCase.execute(refreshToken) }
    }

    fun saveAccessToken(token: String) {
        // runBlocking blocks the calling thread until the use case returns, so this can be called
        // from code that is not suspending.
        runBlocking { viewModelScope.apply { saveAccessTokenUseCase.execute(token) } }
    }

    suspend fun saveClientId(cliendId: String) {
        viewModelScope.apply { saveClientIdUseCase.execute(cliendId) }
    }

    /*
    *
    * FUNC FOR RELATED TO USER BLOCK LIST
    *
    * */
    suspend fun saveBlockedUser(userId: List<String>) {
        viewModelScope.apply { saveBlockUserIdListUseCase.execute(userId) }
    }

    fun removeBlockedUser() {
        // Saving an empty list replaces the stored blocked-user ids, so a later read finds none.
        runBlocking { viewModelScope.apply { saveBlockUserIdListUseCase.execute(listOf()) } }
    }

    suspend fun saveBlockByUser(userId: List<String>) {
        viewModelScope.apply { saveBlockUserByIdListUseCase.execute(userId) }
    }

    fun removeBlockByUser() {
        // Clears the list saved by saveBlockByUser in the same way, by writing an empty list
        // through the same use case.
        runBlocking { viewModelScope.apply { saveBlockUserByIdListUseCase.execute(listOf()) } }
    }

    fun validateUser(
        request: UserValidationRequest,
    ): MutableStateFlow<UserValidationResult> {
        // The Loading start value is overwritten by Idle before the flow is returned, so a
        // collector first sees Idle and then Success(data) or Failure(t) once the use case emits.
        val userValidationData = MutableStateFlow<UserValidationResult>(UserValidationResult.Loading)

        userValidationData.value = UserValidationResult.Idle
        // The collection is cancelled when the view model is cleared. Each emission overwrites
        // value, so a slow collector of the StateFlow may see only the latest result.
        viewModelScope.launch {
            userValidationUseCase.execute(request)
                .collect { res ->
                    when (res) {
                        is Result.Success -> {
                            val data = res.value
                            userValidationData.value = UserValidationResult.Success(data)
                        }

                        is Result.Failure -> {
                            val t = res.exception
                            userValidationData.value = UserValidationResult.Failure(t)
                        }
                    }
                }
        }

        // Each call returns a separate flow and starts its own collection, so two calls run two
        // independent requests.
        return userValidationData
    }


    fun getConfigData(): MutableStateFlow<DataResult> {
        val configData: MutableStateFlow<DataResult> =
            MutableStateFlow<DataResult>(DataResult.Loading)

        configData.value = DataResult.Idle
        viewModelScope.launch {
            configUseCase.execute("")
                .collect { res ->
                    when (res) {
                        is Result.Success -> {
                            val data = res.value
                            // The same Idle-then-result pattern as validateUser, but the config
                            // outcome is wrapped in DataResult.
                            configData.value = DataResult.Success(data)
                        }

                        is Result.Failure -> {
                            val t = res.exception
                            configData.value = DataResult.Failure(t)
                        }
                    }
                }
        }

        return configData
    }


    fun getMetaIds(metaIdsReqDto: MetaIdsReqDto): MutableStateFlow<MetaResult> {
        val metaResult = MutableStateFlow<MetaResult>(MetaResult.Loading)
        // As in the other request methods, observers see Idle until the meta-id use case answers.
        metaResult.value = MetaResult.Idle
        viewModelScope.launch {
            metaIdsUseCase.execute(metaIdsReqDto)
                .collect { res ->
                    when (res) {
                        is Result.Success -> {
                            val data = res.value
                            metaResult.value = MetaResult.Success(data)
                        }

                        is Result.Failure -> {
                            val t = res.exception
                            metaResult.value = MetaResult.Failure(t)
                        }
                    }
                }
        }

        return metaResult
    }

    fun saveUserDetails(signInInfo: UserDataInfo) {
        runBlocking { viewModelScope.apply { saveUserDataUseCase.execute(signInInfo) } }
    }

    fun removeUserDetails() {
        // A default-constructed UserDataInfo is written over the stored user data. logout resets
        // the data the same way.
        val userData = UserDataInfo()
        runBlocking {
            viewModelScope.apply { saveUserDataUseCase.execute(userData) }
        }
    }

    fun saveUserRefreshToken(token: String) {
        runBlocking { viewModelScope.apply { saveUserRefreshTokenUseCase.execute(token) } }
    }

    fun clearDraftPost() {
        // Blocks until the draft videos are cleared.
        runBlocking { viewModelScope.apply { clearDraftVideosUseCase.execute() } }
    }

    fun saveLogin(isLogin: Boolean) {
        runBlocking { viewModelScope.apply { saveUserLoginUseCase.execute(isLogin) } }
    }

    fun clearUserRefreshToken() {
        // Saving an empty string is how the stored user refresh token is cleared.
        runBlocking { viewModelScope.apply { saveUserRefreshTokenUseCase.execute("") } }
    }

    /**
     * Sets the login flag to false and then resets the user data, with each step blocking. Tokens,
     * the client id and the block lists are left as they were.
     */
    fun logout() {
        saveLogin(false)
        val userData = UserDataInfo()
        runBlocking {
            viewModelScope.apply { saveUserDataUseCase.execute(userData) }
        }
    }


}
