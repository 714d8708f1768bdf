/*
 * Request parameters that hold nothing but a hashtag id.
 */
package app.leaderboard3

data class LeaderboardParams constructor(
    val hashtagId: String
)
