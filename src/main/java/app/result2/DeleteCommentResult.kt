/*
 * Represents a comment deletion as idle, loading, failed with a throwable, or succeeded with the
 * DeleteComment result; being sealed, a when over it needs no else branch.
 */
package app.result2

import app.comment.DeleteComment

sealed class DeleteCommentResult {
    data class Failure(val throwable: Throwable): DeleteCommentResult()

    object Loading: DeleteCommentResult()
    object Idle: DeleteCommentResult()

    data class Success(val deleteComment: DeleteComment): DeleteCommentResult()
}
