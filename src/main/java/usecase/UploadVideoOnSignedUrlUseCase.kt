package usecase

import app.upload.model.UploadVideoOnSignedUrlInfo
import app.upload.model.UploadVideoOnSignedUrlParams
import core.result.Result
import kotlinx.coroutines.flow.Flow

/** The creator's file upload to a signed address use case (b2.UploadVideoOnSignedUrlUseCaseImpl does the work). */
interface UploadVideoOnSignedUrlUseCase {
    fun execute(input: UploadVideoOnSignedUrlParams): Flow<Result<UploadVideoOnSignedUrlInfo>>

    /** Callers may call the use case itself in place of execute. */
    operator fun invoke(input: UploadVideoOnSignedUrlParams): Flow<Result<UploadVideoOnSignedUrlInfo>> = execute(input)
}
