package comments

import app.comment.PostCommentReqDto
import app.comment.PostComment
import core.result.Result
import kotlinx.coroutines.flow.Flow

/**
 * Posts a comment on a video, or a reply when the request names a comment's postId.
 */
interface PostCommentUseCase {
    fun execute(input: PostCommentReqDto): Flow<Result<PostComment>>

    operator fun invoke(input: PostCommentReqDto): Flow<Result<PostComment>> = execute(input)
}
