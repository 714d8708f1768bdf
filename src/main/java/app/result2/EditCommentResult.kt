/*
 * Represents a comment edit as idle, loading, failure with a throwable, or success carrying the
 * EditComment.
 */
package app.result2

import app.comment.EditComment

sealed class EditCommentResult {
    data class Failure(val throwable: Throwable): EditCommentResult()

    object Loading: EditCommentResult()
    object Idle: EditCommentResult()

    data class Success(val editComment: EditComment): EditCommentResult()
}
