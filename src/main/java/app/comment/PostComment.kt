package app.comment

import app.network2.BaseResponse

/**
 * This response wraps one CommentInfo for the posted comment.
 */
data class PostComment(val commentInfo: CommentInfo) : BaseResponse()
