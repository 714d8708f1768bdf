/*
 * Closed set of leaderboard load outcomes: loading, empty, failure with its cause, or success with
 * the list.
 */
package app.result

import app.leaderboard3.LeaderBoardList

sealed class ResultState {
    object Loading : ResultState()

    object Empty : ResultState()

    data class Failure(val throwable: Throwable) : ResultState()

    data class Success(val leaderBoardList: LeaderBoardList) : ResultState()
}
