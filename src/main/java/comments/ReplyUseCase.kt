package comments

import app.comment.CommentParams
import app.comment.Comments
import core.result.Result
import kotlinx.coroutines.flow.Flow

/**
 * One page of the replies to a comment (CommentParams.postId names the comment).
 */
interface ReplyUseCase {
    fun execute(input: CommentParams): Flow<Result<Comments>>

    operator fun invoke(input: CommentParams): Flow<Result<Comments>> = execute(input)
}
