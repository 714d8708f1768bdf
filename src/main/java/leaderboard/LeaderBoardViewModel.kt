/*
 * Each call starts a new leaderboard fetch and returns at once with a state flow, which
 * LeaderBoardCollector fills as the use case's flow emits.
 */
package leaderboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.leaderboard3.LeaderboardParams
import app.leaderboard4.LeaderboardUseCase
import app.result.ResultState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LeaderBoardViewModel constructor(private val leaderBoardUseCase: LeaderboardUseCase) : ViewModel() {

    fun getLeaderBoard(params: LeaderboardParams): MutableStateFlow<ResultState> {

        val leaderBoardState: MutableStateFlow<ResultState> = MutableStateFlow(ResultState.Loading)
        // Loading is replaced before the flow is returned, so observers first see Empty.
        leaderBoardState.value = ResultState.Empty

        // Runs in viewModelScope, so collection stops when the ViewModel is cleared.
        viewModelScope.launch {

            leaderBoardUseCase.invoke(params).collect(
                LeaderBoardCollector(leaderBoardState)
            )
        }

        return leaderBoardState

    }
}
