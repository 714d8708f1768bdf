/*
 * Like result with its own success flag and message, not BaseResponse's status fields.
 */
package app.comment2

data class LikePostResponse(
    val success: Boolean,
    val message: String,
    val data: LikeCountModel
)
