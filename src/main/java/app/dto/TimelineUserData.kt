/*
 * Plain record of a timeline user's ids, names, avatar URL, status and like, comment and share
 * counts.
 */
package app.dto

data class TimelineUserData(
    val commentCount: Int,
    val fullName: String,
    val id: String,
    val likeCount: Int,
    val profileImageUrl: String,
    val shareCount: Int,
    val status: String,
    val userId: String,
    val userName: String,
)
