/*
 * Runs the email validation use case in the view model's scope and exposes its outcome as a
 * StateFlow of FollowResult. Each call to checkValidation creates its own flow, and the nested
 * collector maps every emitted Result onto it.
 */
package signup.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import core.result.Result
import app.auth3.FollowResult
import validation2.ValidationEmailUseCase
import app.auth.validation.ValidationEmailRequest
import app.auth.validation.ValidationEmailResponse

class ValidationEmailViewModel(val validationEmailUseCase: ValidationEmailUseCase) : ViewModel() {

    fun checkValidation(request: ValidationEmailRequest): MutableStateFlow<FollowResult> {
        val uiState: MutableStateFlow<FollowResult> = MutableStateFlow(FollowResult.Loading)
        // The flow reads Idle from the moment it is returned until the use case first emits.
        uiState.value = FollowResult.Idle

        viewModelScope.launch {
            validationEmailUseCase.execute(request).collect(ValidationEmailCollector(uiState))
        }

        return uiState
    }

    class ValidationEmailCollector(private val uiState: MutableStateFlow<FollowResult>) : FlowCollector<Result<ValidationEmailResponse>> {

        override suspend fun emit(value: Result<ValidationEmailResponse>) {
            // Success carries the response value and Failure carries the exception.
            when (value) {
                is Result.Success -> { uiState.value = FollowResult.Success(value.value) }
                is Result.Failure -> { uiState.value = FollowResult.Failure(value.exception) }
            }
        }
    }
}
