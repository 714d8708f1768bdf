/*
 * Fetches comments for an asset through CommentApi in a cold flow, exposing the result under the
 * NotificationDetailResponse alias.
 */
package app.usecase.feed

import app.api.CommentApi
import app.comment2.NotificationDetail as NotificationDetailResponse
import core.result.Result
import data.video.VideoDetailParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class VideoDetailUseCaseImpl(private val homeFeedRepository: CommentApi):VideoDetailUseCase{
    override fun execute(input: VideoDetailParams): Flow<Result<NotificationDetailResponse>> {
        return flow {
            // Positional destructuring takes the first three components of VideoDetailParams, so
            // their declaration order must match assetId, limit and offset.
            val (assetId,limit,offset)=input

            emit(homeFeedRepository.getComments(assetId, limit, offset))
        }
    }
}
