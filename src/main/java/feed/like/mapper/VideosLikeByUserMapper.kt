/*
 * Turns a video-like response DTO into a Result of VideoLikeList on the given dispatcher, copying
 * the three status fields and returning any thrown error as a failure.
 */
package feed.like.mapper

import com.miriria.data.network.dto.feed.like.PostVideoLikeResDto
import core.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import videolike.VideoLikeList

object VideosLikeByUserMapper {
    suspend fun map(input: PostVideoLikeResDto, dispatcher: CoroutineDispatcher): Result<VideoLikeList> {
        return withContext(dispatcher) {
            try {
                // Keeps the like list only if it is a MutableList; any other value, null included,
                // is replaced by an empty list.
                val message = input.likeVideos.takeIf { it is MutableList<*> } ?: emptyList()
                val result = VideoLikeList(message).apply {
                    statusCode = input.statusCode
                    statusMessage = input.statusMessage
                    status = input.status
                }
                Result.success(result)
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }
    }
}
