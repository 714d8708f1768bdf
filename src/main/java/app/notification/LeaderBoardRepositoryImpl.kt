/*
 * Serves the leaderboard through LeaderboardApi by wrapping the network LeaderBoardApi and
 * converting its ApiResult into a core Result.
 */
package app.notification

import app.api.LeaderboardApi
import app.data.leaderboard.LeaderboardMapper
import app.leaderboard3.LeaderBoardList
import com.miriria.data.network.api.LeaderBoardApi
import core.result.Result
import core.result.flatten
import kotlinx.coroutines.CoroutineDispatcher
import network.ApiResult
import network.toResult

/**
 * Loads a hashtag's leaderboard through the challenge-detail endpoint; a success body goes through
 * LeaderboardMapper on coroutineDispatcher, errors pass through unchanged.
 */
class LeaderBoardRepositoryImpl(
    private val leaderBoardApi: LeaderBoardApi,
    private val coroutineDispatcher: CoroutineDispatcher,
) : LeaderboardApi {

    /**
     * On success the body is replaced by the mapper's own Result. toResult then wraps that once
     * more, and flatten unwraps it. A mapping failure and a network error thus both reach the
     * caller as a single failed Result.
     */
    override suspend fun getLeaderboard(period: String): Result<LeaderBoardList> =
        when (val response = leaderBoardApi.getLeaderboard(period)) {
            is ApiResult.Success -> ApiResult.Success(
                response.code,
                response.headers,
                LeaderboardMapper.map(response.body, coroutineDispatcher)
            )
            is ApiResult.Error -> response
        }.toResult().flatten()
}
