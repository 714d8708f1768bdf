/*
 * Has the same challenge images, texts and video count as ChallengeDataInfo, but no start or end
 * dates.
 */
package app.leaderboard3

data class LeaderChallengeDataInfo(
    val backgroundImage: String,
    val bannerImage: String,
    val description: String,
    val videoCount: Int,
    val title: String,
    val image: String
)
