package app.creator

import app.api.UploadApi
import app.upload.model.UploadVideoOnSignedUrlInfo
import app.upload.model.UploadVideoOnSignedUrlParams
import com.miriria.data.network.api.UploadVideoSignedUrlApi
import core.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Puts a post's file to the signed address the creator API handed out (UploadVideoSignedUrlApi,
 * on the client without the module's auth headers: the address carries its own signature). The
 * answer says, for the item at the given position, whether the storage took the file; a call
 * that fails on the way is a failure.
 */
class UploadRepositoryImpl(
    private val uploadApi: UploadVideoSignedUrlApi,
    private val coroutineDispatcher: CoroutineDispatcher
) : UploadApi {
    override suspend fun getUploadUrl(params: UploadVideoOnSignedUrlParams): Result<UploadVideoOnSignedUrlInfo> =
        withContext(coroutineDispatcher) {
            try {
                val response = uploadApi.uploadVideoOnSignedUrl(params.url, params.requestBody)
                response.body()?.close()
                response.errorBody()?.close()
                Result.success(UploadVideoOnSignedUrlInfo(response.isSuccessful, response.message(), params.position))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
}
