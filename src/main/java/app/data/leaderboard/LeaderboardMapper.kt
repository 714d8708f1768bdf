/*
 * Converts a network leaderboard DTO into the app's LeaderBoardList on the supplied dispatcher and
 * wraps the outcome in a Result. Nullable DTO fields are replaced with empty strings or zero, so
 * the domain objects get no nulls from those fields. Any exception raised while building is
 * returned as a failure instead of being thrown.
 */
package app.data.leaderboard

import app.leaderboard3.LeaderBoardList
import app.leaderboard3.LeaderChallengeDataInfo
import app.leaderboard3.LeaderboardInfo
import app.leaderboard3.LeaderboardUser
import app.leaderboard3.LeaderboardVideoInfo
import com.miriria.data.network.dto.leaderboard.LeaderboardDto
import core.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object LeaderboardMapper {

    suspend fun map(
        data: LeaderboardDto,
        schedulerProvider: CoroutineDispatcher
    ): Result<LeaderBoardList> = withContext(schedulerProvider) {
        try {
            val leaderChallengeDataInfo = LeaderChallengeDataInfo(
                data.data?.challenge?.backgroundImage ?: "",
                data.data?.challenge?.bannerImage ?: "",
                data.data?.challenge?.description ?: "",
                data.data?.challenge?.videoCount ?: 0,
                data.data?.challenge?.title ?: "",
                data.data?.challenge?.image ?: "",
            )

            // A null video list gives an empty list, and null entries are dropped first, so [null,
            // v] becomes one LeaderboardVideoInfo. A missing user gives a LeaderboardUser with two
            // empty strings.
            val videos = data.data?.videos?.filterNotNull()?.map {
                LeaderboardVideoInfo(
                    it.description ?: "",
                    it.likeCount ?: 0,
                    it.status ?: "",
                    it.thumbnailUrl ?: "",
                    it.videoId ?: "",
                    it.userId ?: "",
                    LeaderboardUser(it.user?.fullName ?: "", it.user?.profileImageUrl ?: "")
                )
            } ?: emptyList()

            val leaderboardInfo = LeaderboardInfo(leaderChallengeDataInfo, videos)

            Result.success(
                LeaderBoardList(leaderboardInfo).apply {
                    // The response status fields are assigned after construction, not passed to
                    // the constructor.
                    status = data.status
                    statusCode = data.statusCode
                    statusMessage = data.statusMessage
                }
            )

        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
