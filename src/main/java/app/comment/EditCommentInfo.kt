/*
 * Pairs a post id with raw text; both fields are required.
 */
package app.comment

data class EditCommentInfo(
    val postId: String,
    val raw: String
)
