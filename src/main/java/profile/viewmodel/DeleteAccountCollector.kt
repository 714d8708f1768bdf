/*
 * Maps each Result from the account-deletion flow onto the shared MutableStateFlow. Failure
 * carries the exception and Success carries the response body.
 */
package profile.viewmodel

import app.network2.BaseResponse
import core.result.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import uistate.DeleteResponseState

class DeleteAccountCollector<T>(private val deleteAccountResponseState: MutableStateFlow<DeleteResponseState>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every value is treated as Result<BaseResponse>, and each emit replaces the previous
        // state.
        when (val result = value as Result<BaseResponse>) {
            is Result.Failure -> {
                deleteAccountResponseState.value = DeleteResponseState.Failure(result.exception)
            }
            is Result.Success -> {
                deleteAccountResponseState.value = DeleteResponseState .Success(result.value)
            }
        }
    }
}
