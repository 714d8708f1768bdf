/*
 * Serves the friend-tagging list as a one-value flow from the video API's trending-videos call.
 */
package b2

import usecase.TagFriendUseCase
import app.api.VideoApi
import app.creator.model.CreatorParams
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tag.friend.TagFriendList

class TagFriendUseCaseImpl(private val tagFriendRepository: VideoApi) :
    TagFriendUseCase {
    override fun execute(input: CreatorParams): Flow<Result<TagFriendList>> {
        // Only limit and offset from the creator parameters are passed to the API.
        return flow { emit(tagFriendRepository.getTrendingVideos(input.limit, input.offset)) }
    }
}
