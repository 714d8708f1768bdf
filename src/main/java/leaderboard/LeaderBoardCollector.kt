/*
 * Turns a flow of Result<LeaderBoardList> into updates of a MutableStateFlow<ResultState> that the
 * caller owns; each emitted value overwrites the state, so observers see only the latest outcome.
 */
package leaderboard

import app.leaderboard3.LeaderBoardList
import app.result.ResultState
import core.result.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class LeaderBoardCollector constructor(private val leaderBoardState: MutableStateFlow<ResultState>) :
    FlowCollector<Result<LeaderBoardList>> {

    override suspend fun emit(value: Result<LeaderBoardList>) {
        when (value) {
            is Result.Success -> leaderBoardState.value = ResultState.Success(value.value)
            is Result.Failure -> leaderBoardState.value = ResultState.Failure(value.exception)

        }
    }
}
