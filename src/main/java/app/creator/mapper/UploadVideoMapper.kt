/*
 * On the given dispatcher, returns a new BaseResponse carrying only the answer's status code,
 * message and status. No other field of the answer is read, and the result is always a success.
 */
package app.creator.mapper

import com.miriria.data.network.dto.creator.uploadVideo.UploadVideoResDto
import app.network2.BaseResponse
import core.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** Keeps the status fields of a post's answer. */
internal object UploadVideoMapper {
    suspend fun map(dto: UploadVideoResDto, dispatcher: CoroutineDispatcher): Result<BaseResponse> =
        withContext(dispatcher) {
            val response = BaseResponse()
            response.statusCode = dto.statusCode
            response.statusMessage = dto.statusMessage
            response.status = dto.status
            Result.success(response)
        }
}
