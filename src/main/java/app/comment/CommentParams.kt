/*
 * Groups a paging limit and offset with topic and post identifiers.
 */
package app.comment

data class CommentParams(
    val topicId: String = "",
    val limit: Int,
    val offset: Int,
    val postId: String = ""
)
