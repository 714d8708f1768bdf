/*
 * Maps a posted-comment DTO to the domain response on a caller-chosen dispatcher and wraps the
 * outcome in a Result, so callers never receive an exception from mapping.
 */
package app.mapper

import app.comment2.PostCommentData
import app.comment2.PostCommentResponse
import com.miriria.data.network.dto.notification.PostCommentResponseDto
import core.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Turns the answer to a comment posted from a notification's video into PostCommentResponse, a
 * missing field becoming "" / 0 / false as the other notification mappers do.
 */
object PostCommentMapper {
    /**
     * Switches to the given dispatcher with withContext and replaces each null with a default. A
     * null data object still yields a PostCommentData, with every field taking its orEmpty
     * default.
     */
    suspend fun map(dto: PostCommentResponseDto, dispatcher: CoroutineDispatcher): Result<PostCommentResponse> =
        withContext(dispatcher) {
            try {
                val data = dto.data
                Result.success(
                    PostCommentResponse(
                        success = dto.success ?: false,
                        message = dto.message.orEmpty(),
                        statusCode = dto.statusCode ?: 0,
                        data = PostCommentData(
                            postId = data?.postId.orEmpty(),
                            fullName = data?.fullName.orEmpty(),
                            userId = data?.userId.orEmpty(),
                            userName = data?.userName.orEmpty(),
                            profileImageUrl = data?.profileImageUrl.orEmpty(),
                            createdAt = data?.created_at.orEmpty(),
                            description = data?.description.orEmpty(),
                            updatedAt = data?.updated_at.orEmpty(),
                            likeCount = data?.likeCount.orEmpty()
                        )
                    )
                )
            } catch (e: Throwable) {
                // Any Throwable raised while building the response is returned as Result.failure
                // instead of being thrown to the caller.
                Result.failure(e)
            }
        }
}
