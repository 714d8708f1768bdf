/*
 * Bridges ChallengeDetailUseCase to UI state. Each call to getChallengeDetails builds its own
 * state flow, starts collecting the use case's result flow in viewModelScope, and maps each Result
 * to a ChallengeFetchState. The caller gets the flow at once, already in Loading.
 */
package app.challenge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.challenge2.ChallengeFetchState
import app.challenge3.ChallengeDetailParams
import core.result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import y1.ChallengeDetailUseCase

class ChallengeViewModel(private val challengeDetailUseCase: ChallengeDetailUseCase) : ViewModel() {

    fun getChallengeDetails(params: ChallengeDetailParams): MutableStateFlow<ChallengeFetchState> {
        // Idle is overwritten on the next line, so a collector's first value is Loading, not Idle.
        val mutableStateFlow = MutableStateFlow<ChallengeFetchState>(ChallengeFetchState.Idle)
        mutableStateFlow.value = ChallengeFetchState.Loading
        // Collection is cancelled when the ViewModel is cleared. Every emitted Result replaces the
        // previous state, so the flow holds only the latest outcome.
        viewModelScope.launch {
            challengeDetailUseCase(params).collect {
                when (it) {
                    is Result.Success -> {
                        mutableStateFlow.value = ChallengeFetchState.Success(it.value)
                    }

                    is Result.Failure -> {
                        mutableStateFlow.value = ChallengeFetchState.Failure(it.exception)
                    }

                }
            }
        }
        return mutableStateFlow
    }
}
