/*
 * Requests an upload URL from the upload API and emits that single result through a cold flow.
 */
package b2

import usecase.UploadVideoOnSignedUrlUseCase
import app.api.UploadApi
import app.upload.model.UploadVideoOnSignedUrlInfo
import app.upload.model.UploadVideoOnSignedUrlParams
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UploadVideoOnSignedUrlUseCaseImpl(
    private val uploadVideoSignedUrlRepository: UploadApi)
    :
    UploadVideoOnSignedUrlUseCase {
    override fun execute(input: UploadVideoOnSignedUrlParams)
    : Flow<Result<UploadVideoOnSignedUrlInfo>> {
        // The request runs only when the flow is collected, once per collector.
        return flow {emit(uploadVideoSignedUrlRepository.getUploadUrl(input))}
    }
}
