/*
 * Declares loading a leaderboard for the given params as a Flow of Results. invoke only delegates
 * to execute, so implementations define execute alone.
 */
package app.leaderboard4

import app.leaderboard3.LeaderBoardList
import app.leaderboard3.LeaderboardParams
import core.result.Result
import kotlinx.coroutines.flow.Flow

/**
 * Loads a hashtag's leaderboard; callers invoke it directly.
 */
interface LeaderboardUseCase {
    fun execute(input: LeaderboardParams): Flow<Result<LeaderBoardList>>

    operator fun invoke(input: LeaderboardParams): Flow<Result<LeaderBoardList>> = execute(input)
}
