/*
 * Loads a user's video list through CommentApi, passing the profile parameters' four values and
 * emitting the single Result in a cold flow.
 */
package app.usecase.feed

import app.api.CommentApi
import app.dto.ProfileParams
import app.dto.UserVideos
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TimelineVideoUseCaseImpl(private val homeFeedRepository: CommentApi):TimelineVideoUseCase{
    override fun execute(input: ProfileParams): Flow<Result<UserVideos>> {
        return flow {
            // The fields are read by name, so this call does not depend on the declaration order
            // in ProfileParams.
            emit(homeFeedRepository.getUserVideoList(input.userId, input.limit, input.offset, input.type))
        }
    }
}
