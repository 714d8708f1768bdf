/*
 * Turns the results of the follow and followings use cases into UI state flows. Each method builds
 * a fresh flow that is already set to Loading and starts collecting its use case in
 * viewModelScope. It then maps each Success or Failure onto the matching state.
 */
package profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dto.ProfileParams
import app.dto.UserFollowReqDto
import app.result4.UserFollowState
import app.usecase.profile.UserFollowUseCase
import app.usecase.profile.UserFollowingsUseCase
import core.result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import uistate.UserFollowingsState

class FollowingViewModel(
    private val userFollowingsUseCase: UserFollowingsUseCase,
    private val userFollowUseCase: UserFollowUseCase
): ViewModel() {

    fun getUserFollow(userFollowReqDto: UserFollowReqDto): MutableStateFlow<UserFollowState> {
        // Each call gets a new flow, so two calls never share state. Idle is replaced on the next
        // line before the flow is returned, so a collector's first value is Loading.
        val state = MutableStateFlow<UserFollowState>(UserFollowState.Idle)
        state.value = UserFollowState.Loading
        // The collection runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        // The method returns before any result arrives.
        viewModelScope.launch {
            userFollowUseCase.execute(userFollowReqDto).collect {
                when (it) {
                    is Result.Success -> {
                        state.value = UserFollowState.Success(it.value)
                    }

                    is Result.Failure -> {
                        state.value = UserFollowState.Failure(it.exception)
                    }
                }
            }
        }
        return state
    }

    /**
     * Each call starts its own collection, so two calls run two requests into two separate flows.
     */
    fun getUserFollowings(profileParams: ProfileParams): MutableStateFlow<UserFollowingsState> {
        val state = MutableStateFlow<UserFollowingsState>(UserFollowingsState.Idle)
        state.value = UserFollowingsState.Loading
        viewModelScope.launch {
            userFollowingsUseCase.execute(profileParams).collect {
                when (it) {
                    is Result.Success -> {
                        state.value = UserFollowingsState.Success(it.value)
                    }
                    is Result.Failure -> {
                        state.value = UserFollowingsState.Failure(it.exception)
                    }
                }
            }
        }
        return state
    }

}
