/*
 * Holds one comment with its replies, which nest as the same type, plus paging and position fields
 * that have defaults.
 */
package app.comment

/**
 * Most properties are var so callers update them in place; equality compares all sixteen
 * constructor properties.
 */
data class CommentInfo(
    var description: String,
    var fullName: String,
    val postId: String,
    val commentRefId: Int,
    var profileImageUrl: String,
    var userId: String,
    var userName: String,
    var replyCount: Int,
    var replyList: MutableList<CommentInfo> = mutableListOf(),
    var currentPage: Int = 1,
    val limit: Int = 3,
    var scrollToPosition: Int = -1,
    var isFocused: Boolean = false,
    var createdAt: String = "",
    var updatedAt: String = "",
    var likeCount: Int = 0,
)
