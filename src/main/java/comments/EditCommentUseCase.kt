package comments

import app.comment.EditCommentReqDto
import app.comment.EditComment
import core.result.Result
import kotlinx.coroutines.flow.Flow

/**
 * Changes the text of one of the user's comments.
 */
interface EditCommentUseCase {
    fun execute(input: EditCommentReqDto): Flow<Result<EditComment>>

    operator fun invoke(input: EditCommentReqDto): Flow<Result<EditComment>> = execute(input)
}
