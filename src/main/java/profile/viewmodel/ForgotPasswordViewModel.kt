/*
 * Runs the forgot-password use case for an email and exposes its progress as a state flow that
 * moves from Loading to Success or Failure.
 */
package profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.usecase.profile.ForgotPasswordUseCase
import core.result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import uistate.ForgotPasswordState

class ForgotPasswordViewModel(
    private val profileForgotPasswordUseCase: ForgotPasswordUseCase
): ViewModel() {

    fun forgotPassword(email: String): MutableStateFlow<ForgotPasswordState> {
        val state = MutableStateFlow<ForgotPasswordState>(ForgotPasswordState.Idle)
        state.value = ForgotPasswordState.Loading
        viewModelScope.launch {
            // Every emission overwrites the state, so if the use case emits several results,
            // collectors end up seeing only the latest one.
            profileForgotPasswordUseCase.execute(email).collect {
                when (it) {
                    is Result.Success -> {
                        state.value = ForgotPasswordState.Success(it.value)
                    }
                    is Result.Failure -> {
                        state.value = ForgotPasswordState.Failure(it.exception)
                    }
                }
            }
        }
        return state
    }

}
