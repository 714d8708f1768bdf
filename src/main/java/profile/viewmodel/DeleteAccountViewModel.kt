/*
 * Drives account deletion and the related local cleanup. Deletion and sign-in each return a new
 * state flow, which a launched coroutine fills from the matching use case through a collector. The
 * suspend helpers save a blank user record, empty both block lists, set the login flag and clear
 * draft videos. Callers choose the order of those helpers, and none of them calls another.
 */
package profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dto.UserDataInfo
import app.usecase.profile.ClearDraftVideosUseCase
import app.usecase.profile.DeleteAccountUseCase
import app.usecase.profile.SaveBlockUserByIdListUseCase
import app.usecase.profile.SaveBlockUserIdListUseCase
import app.usecase.signin.SignInUseCase
import app.usecase.user.SaveUserDataUseCase
import app.usecase.user.SaveUserLoginUseCase
import auth.SignInReq
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import uistate.DeleteResponseState
import uistate.SignInResponseState

class DeleteAccountViewModel(private val deleteAccountUseCase :
                             DeleteAccountUseCase,private val signInUseCase: SignInUseCase,
                             private val saveUserDataUseCase: SaveUserDataUseCase,private val
                             saveUserLoginUseCase: SaveUserLoginUseCase,private val
                             saveBlockUserByIdListUseCase: SaveBlockUserByIdListUseCase,private val
                             saveBlockUserIdListUseCase: SaveBlockUserIdListUseCase,private val clearDraftVideosUseCase: ClearDraftVideosUseCase): ViewModel() {

    /**
     * Each call creates its own state flow, so callers must observe the returned instance. It
     * reads Idle until the use case emits, then Success or Failure.
     */
    fun deleteAccount(): MutableStateFlow<DeleteResponseState> {
        val deleteAccountResponseState = MutableStateFlow<DeleteResponseState>(DeleteResponseState.Loading)
        deleteAccountResponseState.value = DeleteResponseState.Idle
        viewModelScope.launch {
            deleteAccountUseCase.execute()
                .collect(DeleteAccountCollector(deleteAccountResponseState))
        }
        return deleteAccountResponseState
    }

    suspend fun saveUserDetails()
    {
        // A default-constructed UserDataInfo is passed to the save use case.
        var userDetail=UserDataInfo()
        // run only calls the block with viewModelScope as receiver, so the save runs in the
        // caller's coroutine and returns once it completes.
        viewModelScope.run {
            saveUserDataUseCase.execute(userDetail)
        }
    }
    suspend fun removeBlockedUser() {
        viewModelScope.run {
            saveBlockUserIdListUseCase.execute(emptyList())
        }
    }

    suspend fun removeBlockByUser() {
        viewModelScope.run {
            saveBlockUserByIdListUseCase.execute(emptyList())
        }
    }
    suspend fun saveLogin(loggedIn: Boolean)
    {
        viewModelScope.run {
            saveUserLoginUseCase.execute(loggedIn)
        }
    }

    /**
     * Follows the same pattern as deleteAccount: a fresh flow that stays Idle until
     * SignInCollector sets Success or Failure from the sign-in result.
     */
    fun obvaToLogin(signInReq: SignInReq): MutableStateFlow<SignInResponseState> {
        val signInResponseState = MutableStateFlow<SignInResponseState>(SignInResponseState.Loading)
        signInResponseState.value = SignInResponseState.Idle
        viewModelScope.launch {
            signInUseCase.execute(signInReq)
                .collect(SignInCollector(signInResponseState))
        }
        return signInResponseState
    }

    public suspend fun clearDraftPost() {
        viewModelScope.run {
            clearDraftVideosUseCase.execute()
        }
    }
}
