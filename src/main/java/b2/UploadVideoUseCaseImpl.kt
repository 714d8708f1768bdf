/*
 * Submits video upload parameters to the video API and emits its base response once through a
 * flow.
 */
package b2

import usecase.UploadVideoUseCase
import app.api.VideoApi
import app.network2.BaseResponse
import com.miriria.domain.entities.creator.upload.UploadVideoParams
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UploadVideoUseCaseImpl(private val creatorRepository: VideoApi) :
    UploadVideoUseCase {
    override fun execute(input: UploadVideoParams):
    Flow<Result<BaseResponse>> {
        return flow {
            // The upload starts only when the flow is collected, and collecting twice uploads
            // twice.
            emit(creatorRepository.uploadVideo(input))
        }
    }

}
