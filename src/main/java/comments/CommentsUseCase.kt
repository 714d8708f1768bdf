package comments

import app.comment.CommentParams
import app.comment.Comments
import core.result.Result
import kotlinx.coroutines.flow.Flow

/**
 * One page of a video's comments (CommentParams.topicId names the video).
 */
interface CommentsUseCase {
    fun execute(input: CommentParams): Flow<Result<Comments>>

    operator fun invoke(input: CommentParams): Flow<Result<Comments>> = execute(input)
}
