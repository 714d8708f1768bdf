/*
 * Turns a post-comment response into a PostComment on the given dispatcher, with the response's
 * status fields copied onto it. The internal toCommentInfo extension, which DeleteCommentMapper
 * also uses, reads a CommentInfoDto that may be null. Each missing text field becomes an empty
 * string, and commentRefId, replyCount and likeCount become 0.
 */
package comment

import app.comment.CommentInfo
import app.comment.PostComment
import com.miriria.data.network.dto.feed.comment.CommentInfoDto
import com.miriria.data.network.dto.feed.comment.PostCommentResDto
import core.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The posted comment (or reply) as the server keeps it, with the answer's status fields.
 */
object PostCommentMapper {
    suspend fun map(input: PostCommentResDto, dispatcher: CoroutineDispatcher): Result<PostComment> {
        return withContext(dispatcher) {
            try {
                Result.success(
                    PostComment(input.postCommentDto.toCommentInfo()).apply {
                        status = input.status
                        statusMessage = input.statusMessage
                        statusCode = input.statusCode
                    }
                )
            } catch (e: Throwable) {
                // A Throwable raised while mapping is wrapped here, so callers see a failed Result
                // rather than an exception.
                Result.failure(e)
            }
        }
    }

    /** Missing fields become empty strings and zeros, as in CommentListMapper. */
    internal fun CommentInfoDto?.toCommentInfo() = CommentInfo(
        description = this?.description.orEmpty(),
        fullName = this?.fullName.orEmpty(),
        postId = this?.postId.orEmpty(),
        commentRefId = this?.commentRefId ?: 0,
        profileImageUrl = this?.profileImageUrl.orEmpty(),
        userId = this?.userId.orEmpty(),
        userName = this?.userName.orEmpty(),
        replyCount = this?.replyCount ?: 0,
        createdAt = this?.createdAt.orEmpty(),
        updatedAt = this?.updatedAt.orEmpty(),
        likeCount = this?.likeCount ?: 0
    )
}
