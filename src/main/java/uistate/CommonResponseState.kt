/*
 * Sealed states for a request answered by a generic BaseResponse: loading, idle, failure with its
 * throwable, or success holding the response.
 */
package uistate

import app.network2.BaseResponse

sealed class CommonResponseState {
    object Loading : CommonResponseState()

    object Idle : CommonResponseState()

    data class Failure(val throwable: Throwable) :
        CommonResponseState()

    data class Success(val commonResponse: BaseResponse) :
        CommonResponseState()
}
