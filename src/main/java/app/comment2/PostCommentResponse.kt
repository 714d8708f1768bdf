/*
 * Carries a post-comment reply: success flag, message, HTTP-style status code and payload.
 */
package app.comment2

data class PostCommentResponse(
    val success: Boolean,
    val message: String,
    val statusCode: Int,
    val data: PostCommentData
)
