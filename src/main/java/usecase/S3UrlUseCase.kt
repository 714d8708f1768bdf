package usecase

import app.upload.model.S3Url
import app.upload.model.SignedUrlParams
import core.result.Result
import kotlinx.coroutines.flow.Flow

/** The creator's signed upload address use case (b2.S3UrlUseCaseImpl does the work). */
interface S3UrlUseCase {
    fun execute(input: SignedUrlParams): Flow<Result<S3Url>>

    /** Callers may call the use case itself in place of execute. */
    operator fun invoke(input: SignedUrlParams): Flow<Result<S3Url>> = execute(input)
}
