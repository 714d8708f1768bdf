/*
 * One leaderboard video with its user; likeCount can be reassigned, while every other field is
 * fixed.
 */
package app.leaderboard3

data class LeaderboardVideoInfo(
    val description: String,
    var likeCount: Int,
    val status: String,
    val thumbnailUrl: String,
    val videoId: String,
    val userId: String,
    val user: LeaderboardUser
)
