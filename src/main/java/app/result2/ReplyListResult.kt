/*
 * Reply-list load states: Loading and Idle singletons, Failure with its throwable, and Success
 * with the loaded Comments.
 */
package app.result2

import app.comment.Comments

sealed class ReplyListResult {
    object Loading: ReplyListResult()
    object Idle: ReplyListResult()
    data class Failure(val throwable: Throwable): ReplyListResult()

    data class Success(val replyList: Comments): ReplyListResult()
}
