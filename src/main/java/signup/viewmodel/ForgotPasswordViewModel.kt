/*
 * Sends a forgot-password request and exposes its outcome as a state flow. obvaToForgotPassword
 * starts the use case in viewModelScope and returns a new MutableStateFlow right away.
 * ForgotPasswordStateCollector then writes each Result the use case emits into that flow as a
 * SignInResult. Each call creates its own flow and coroutine.
 */
package signup.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.auth2.ForgotPasswordRequest
import app.auth3.SignInResult
import app.network2.BaseResponse
import app.usecase.forgotpassword.ForgotPasswordUseCase
import core.result.Result

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ForgotPasswordViewModel (
    private val forgotPasswordUseCase: ForgotPasswordUseCase
): ViewModel() {

    fun obvaToForgotPassword(
        forgotPasswordReq: ForgotPasswordRequest
    ): MutableStateFlow<SignInResult> {
        val forgotPasswordState = MutableStateFlow<SignInResult>(SignInResult.Loading)
        // This replaces Loading before the flow is returned, so a caller first reads Idle.
        forgotPasswordState.value = SignInResult.Idle
        viewModelScope.launch {
            val forgotPasswordFlow = forgotPasswordUseCase.execute(forgotPasswordReq)
            forgotPasswordFlow.collect(
                ForgotPasswordStateCollector(
                    forgotPasswordState
                )
            )
        }
        return forgotPasswordState
    }

    private class ForgotPasswordStateCollector(
        private val forgotPasswordState : MutableStateFlow<SignInResult>,
    ) : FlowCollector<Result<BaseResponse>> {
        override suspend fun emit(value: Result<BaseResponse>) {
            // Failure carries the exception and Success carries the response. A state flow keeps
            // only its latest value, so each emission replaces the one before it.
            when (value) {
                is Result.Failure -> forgotPasswordState.value = SignInResult.Failure(value.exception)
                is Result.Success -> forgotPasswordState.value = SignInResult.Success(value.value)
            }
        }
    }
}
