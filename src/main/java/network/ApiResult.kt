package network

import core.result.Result
import okhttp3.Headers

/**
 * What a Retrofit call of the SDK APIs returns (through [CallAdapterFactory]): the parsed body of
 * a 2xx answer with its code and headers, or the error (an HttpException for other codes, an
 * IOException when the server could not be reached).
 */
sealed class ApiResult<out T> {
    data class Success<T>(val code: Int, val headers: Headers, val body: T) : ApiResult<T>()

    data class Error(val exception: Throwable) : ApiResult<Nothing>()
}

fun <T> ApiResult<T>.toResult(): Result<T> = when (this) {
    is ApiResult.Success -> Result.success(body)
    is ApiResult.Error -> Result.failure(exception)
}
