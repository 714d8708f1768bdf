package app.creator.mapper

import com.miriria.data.network.dto.creator.s3url.S3UrlResDto
import app.upload.model.S3Url
import app.upload.model.S3UrlInfo
import app.upload.model.SignedUrlParams
import core.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Converts a signed-URL answer into an S3Url on the given dispatcher, carrying the type and
 * position the URL was asked for, so the caller knows which item of the post it is for. An answer
 * without both addresses is a failure.
 */
internal object S3UrlMapper {
    suspend fun map(dto: S3UrlResDto, dispatcher: CoroutineDispatcher, params: SignedUrlParams): Result<S3Url> =
        withContext(dispatcher) {
            val uploadUrl = dto.data?.uploadUrl
            val url = dto.data?.url
            if (uploadUrl.isNullOrEmpty() || url.isNullOrEmpty()) {
                Result.failure(IllegalStateException("no signed url: ${dto.statusMessage}"))
            } else {
                val s3Url = S3Url(S3UrlInfo(uploadUrl, url, params.type, params.position))
                s3Url.statusCode = dto.statusCode
                s3Url.statusMessage = dto.statusMessage
                s3Url.status = dto.status
                Result.success(s3Url)
            }
        }
}
