/*
 * Status request state has no Empty case: Loading, a Success carrying a BaseResponse, or a
 * Failure.
 */
package app.result6

import app.network2.BaseResponse

sealed class StatusResult {
    object Loading : StatusResult()
    data class Success(val status: BaseResponse): StatusResult()
    data class Failure(val throwable: Throwable): StatusResult()
}
