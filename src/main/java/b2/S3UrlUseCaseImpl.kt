/*
 * Each collection emits once the S3 URL result of the video API's getVideoInfo call, made with the
 * given signed-URL parameters.
 */
package b2

import usecase.S3UrlUseCase
import app.api.VideoApi
import app.upload.model.S3Url
import app.upload.model.SignedUrlParams
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class S3UrlUseCaseImpl(
    private val creatorRepository: VideoApi
) : S3UrlUseCase {

  override fun execute(input: SignedUrlParams): Flow<Result<S3Url>> = flow {
    emit(creatorRepository.getVideoInfo(input))
  }
}
