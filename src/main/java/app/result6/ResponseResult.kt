/*
 * States of a delete-message request: Empty, Loading, a Success with a possibly null response, or
 * a Failure.
 */
package app.result6

import chat.DeleteMessageResponse

sealed class ResponseResult {
    object Empty : ResponseResult()
    object Loading: ResponseResult()
    data class Success(val response : DeleteMessageResponse?): ResponseResult()
    data class Failure(val throwable: Throwable): ResponseResult()
}
