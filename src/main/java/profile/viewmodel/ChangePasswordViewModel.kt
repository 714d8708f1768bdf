/*
 * Wraps the change-password use case in a per-call state flow for the UI, and writes login and
 * user-data records through their use cases. changePassword returns a new flow at once and fills
 * it from a collector in viewModelScope. The two suspend savers run directly in the caller's
 * coroutine.
 */
package profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dto.ChangePasswordReqDto
import app.dto.UserDataInfo
import app.usecase.profile.ChangePasswordUseCase
import app.usecase.user.SaveUserDataUseCase
import app.usecase.user.SaveUserLoginUseCase
import core.result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import uistate.CommonResponseState

class ChangePasswordViewModel(
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val saveUserDataUseCase: SaveUserDataUseCase,
    private val saveUserLoginUseCase: SaveUserLoginUseCase
) : ViewModel() {


    fun changePassword(changePasswordReqDto: ChangePasswordReqDto): MutableStateFlow<CommonResponseState?> {
        val responseState = MutableStateFlow<CommonResponseState?>(CommonResponseState.Loading)
        // Collectors see Idle first because Loading is overwritten before the flow is returned;
        // the result comes later as Success or Failure.
        responseState.value =CommonResponseState.Idle
        viewModelScope.launch {
                    changePasswordUseCase(changePasswordReqDto).collect{result->
                        when (result) {
                            is Result.Success -> {
                                responseState.value = CommonResponseState.Success(commonResponse = result.value)

                            }
                            is Result.Failure -> {
                                responseState.value = CommonResponseState.Failure(throwable = result.exception)
                            }
                        }
                    }

                }


        return responseState
    }

    suspend fun saveLogin(isLogin:Boolean){
        // The scope is only a let receiver, so isLogin is saved in the calling coroutine rather
        // than launched in viewModelScope.
        viewModelScope.let {
            saveUserLoginUseCase.execute(isLogin)
        }
    }

    suspend fun saveUserDetails(){
        // Stores an empty user data record with all fields at their defaults
        val userDataInfo= UserDataInfo()
        viewModelScope.let {
            saveUserDataUseCase(userDataInfo)
        }
    }


}
