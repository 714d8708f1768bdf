/*
 * Maps each Result from the sign-in flow onto the given SignInResponseState flow. Failure carries
 * the exception and Success carries the SignInResponse.
 */
package profile.viewmodel

import com.miriria.domain.entities.signin.SignInResponse
import core.result.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import uistate.SignInResponseState

class SignInCollector<T>(private val signInResponseState: MutableStateFlow<SignInResponseState>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each emit replaces the previous state, so observers see only the latest result.
        when (val result = value as Result<SignInResponse>) {
            is Result.Failure ->{
                signInResponseState.value = SignInResponseState.Failure(result.exception)
            }
            is Result.Success -> {
                signInResponseState.value = SignInResponseState.Success(result.value)
            }
        }
    }
}
