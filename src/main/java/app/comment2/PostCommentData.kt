/*
 * Comment fields, all strings that default to empty, so an instance can be built with no
 * arguments; likeCount is text too.
 */
package app.comment2

data class PostCommentData(
    val postId: String = "",
    val fullName: String = "",
    val userId: String = "",
    val userName: String = "",
    val profileImageUrl : String = "",
    val createdAt: String = "",
    val description: String = "",
    val updatedAt: String = "",
    val likeCount: String = "",
)
