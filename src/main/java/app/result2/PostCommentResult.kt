/*
 * Represents posting a comment as idle, loading, failure with its throwable, or success carrying
 * PostComment.
 */
package app.result2

import app.comment.PostComment

sealed class PostCommentResult {
    object Loading: PostCommentResult()
    object Idle: PostCommentResult()
    data class Failure(val throwable: Throwable): PostCommentResult()

    data class Success(val postComment: PostComment): PostCommentResult()
}
