/*
 * Sealed states for a delete request: loading, idle, failure carrying its throwable, or success
 * holding the BaseResponse.
 */
package uistate

import app.network2.BaseResponse

sealed class DeleteResponseState {

    object Loading: DeleteResponseState()
    object Idle: DeleteResponseState()
    data class Failure(val throwable: Throwable) :
        DeleteResponseState()
    data class Success(val deleteResponse: BaseResponse) :
        DeleteResponseState()
}
