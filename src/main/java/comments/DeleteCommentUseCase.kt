/*
 * Deleting a comment takes the same EditCommentReqDto as editing. Callers can invoke the use case
 * directly, because invoke forwards to execute.
 */
package comments

import app.comment.EditCommentReqDto
import app.comment.DeleteComment
import core.result.Result
import kotlinx.coroutines.flow.Flow

/**
 * Deletes one of the user's comments.
 */
interface DeleteCommentUseCase {
    fun execute(input: EditCommentReqDto): Flow<Result<DeleteComment>>

    operator fun invoke(input: EditCommentReqDto): Flow<Result<DeleteComment>> = execute(input)
}
