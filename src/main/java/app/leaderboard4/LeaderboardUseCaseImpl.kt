/*
 * Wraps the leaderboard request for a hashtag in a cold Flow: nothing runs until it is collected,
 * and each collection calls getLeaderboard with the hashtag id and emits its one Result.
 */
package app.leaderboard4

import app.api.LeaderboardApi
import app.leaderboard3.LeaderBoardList
import app.leaderboard3.LeaderboardParams
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LeaderboardUseCaseImpl(
    private val leaderBoardRepository: LeaderboardApi
) : LeaderboardUseCase {

    override fun execute(input: LeaderboardParams): Flow<Result<LeaderBoardList>> {
        return flow {
            val result = leaderBoardRepository.getLeaderboard(input.hashtagId)
            emit(result)
        }
    }
}
