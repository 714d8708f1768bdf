/*
 * Resets stored session data at logout. Each suspend method passes one cleared or empty value to a
 * single injected use case. clearUserRefreshToken does the same from code that cannot suspend. The
 * methods share no state.
 */
package app.logout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dto.UserDataInfo
import app.usecase.profile.ClearDraftVideosUseCase
import app.usecase.profile.SaveBlockUserByIdListUseCase
import app.usecase.profile.SaveBlockUserIdListUseCase
import app.usecase.user.SaveUserDataUseCase
import app.usecase.user.SaveUserLoginUseCase
import app.usecase.user.SaveUserRefreshTokenUseCase
import kotlinx.coroutines.runBlocking

class LogoutViewModel(
    private val saveUserDataUseCase: SaveUserDataUseCase,
    private val saveUserLoginUseCase: SaveUserLoginUseCase,
    private val saveBlockUserByIdListUseCase: SaveBlockUserByIdListUseCase,
    private val saveBlockUserIdListUseCase: SaveBlockUserIdListUseCase,
    private val clearDraftVideosUseCase: ClearDraftVideosUseCase,
    private val saveUserRefreshTokenUseCase: SaveUserRefreshTokenUseCase
) : ViewModel() {

    suspend fun saveLogin(isLogin: Boolean) {
        // apply only sets viewModelScope as the receiver and launches nothing, so the use case
        // runs in the caller's coroutine and this function returns once it finishes.
        viewModelScope.apply {
            saveUserLoginUseCase.execute(isLogin)
        }
    }

    suspend fun removeUserDetails() {
        // A default-constructed UserDataInfo is saved in place of the current user data.
        val emptyUserData = UserDataInfo()
        viewModelScope.apply {
            saveUserDataUseCase.execute(emptyUserData)
        }
    }

    suspend fun removeBlockByUser() {
        viewModelScope.apply {
            // Saving an empty list replaces the whole stored list with nothing.
            saveBlockUserByIdListUseCase.execute(emptyList())
        }
    }

    suspend fun removeBlockedUser() {
        viewModelScope.apply {
            saveBlockUserIdListUseCase.execute(emptyList())
        }
    }

    suspend fun clearDraftPost() {
        viewModelScope.apply {
            clearDraftVideosUseCase.execute()
        }
    }

    // Blocks the calling thread until the stored refresh token is cleared
    fun clearUserRefreshToken() {
        runBlocking {
            viewModelScope.apply {
                saveUserRefreshTokenUseCase.execute("")
            }
        }
    }

}
