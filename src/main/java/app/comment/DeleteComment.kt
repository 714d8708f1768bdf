/*
 * Response wrapper that carries a single CommentInfo on top of BaseResponse.
 */
package app.comment

import app.network2.BaseResponse

data class DeleteComment(val commentInfo: CommentInfo) : BaseResponse()
