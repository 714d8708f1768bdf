/*
 * States of a request whose success carries a BaseResponse: idle, loading, failure with its
 * throwable, or success.
 */
package app.result4

import app.network2.BaseResponse

sealed class CommonResult {
    object Loading : CommonResult()
    object Idle : CommonResult()
    data class Failure(val throwable: Throwable) : CommonResult()
    data class Success(val commonResponse: BaseResponse) : CommonResult()
}
