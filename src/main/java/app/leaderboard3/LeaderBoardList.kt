/*
 * A response whose single field holds a leaderboard challenge and its videos.
 */
package app.leaderboard3

import app.network2.BaseResponse

data class LeaderBoardList(
    val `data`: LeaderboardInfo
) : BaseResponse()
