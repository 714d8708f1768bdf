/*
 * Passes a draft video to the video API's suspending update call, returning nothing.
 */
package b2

import app.api.VideoApi
import draft.DraftVideo

class InsertDraftVideoUseCase(private val creatorRepository: VideoApi) {
    suspend fun execute(
        input: DraftVideo
    ) {
        creatorRepository.updateVideo(input)
    }
}
