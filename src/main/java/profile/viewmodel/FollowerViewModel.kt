/*
 * Exposes follow actions and follower lists to the UI. Each method returns a new MutableStateFlow
 * already set to Loading. A coroutine in viewModelScope then fills it from a use case's Result
 * flow, mapping Success or Failure into the screen's state type.
 */
package profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dto.UserFollowReqDto
import app.dto.ProfileParams
import app.result4.UserFollowState
import app.usecase.profile.UserFollowUseCase
import app.usecase.profile.UserFollowersUseCase
import app.usecase.profile.UserFollowingsUseCase
import core.result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import uistate.UserFollowersState

class FollowerViewModel(
    private val userFollowerUseCase: UserFollowersUseCase,
    private val userFollowingsUseCase: UserFollowingsUseCase,
    private val userFollowUseCase: UserFollowUseCase
) : ViewModel() {

    /**
     * Despite the get prefix, this runs userFollowUseCase with the request DTO and reports
     * whatever value its Success carries.
     */
    fun getUserFollow(
        userFollowReqDto: UserFollowReqDto
    ): MutableStateFlow<UserFollowState> {
        val status: MutableStateFlow<UserFollowState> = MutableStateFlow(UserFollowState.Idle)
        status.value = UserFollowState.Loading
        viewModelScope.launch {
            userFollowUseCase(userFollowReqDto).collect {
                when (it) {
                    is Result.Success -> {
                        status.value = UserFollowState.Success(it.value)
                    }

                    is Result.Failure -> {
                        status.value = UserFollowState.Failure(it.exception)
                    }
                }
            }
        }
        return status
    }

    /**
     * Failure carries the use case's exception unchanged for the UI to show.
     */
    fun getUserFollower(profileParams: ProfileParams): MutableStateFlow<UserFollowersState> {
        val status: MutableStateFlow<UserFollowersState> = MutableStateFlow(UserFollowersState.Idle)
        status.value = UserFollowersState.Loading
        viewModelScope.launch {
            // Collection lasts until the use case flow completes or the ViewModel is cleared, and
            // each new Result replaces the previous state.
            userFollowerUseCase(profileParams).collect {
                when (it) {
                    is Result.Success -> {
                        status.value =   UserFollowersState.Success(it.value)
                    }

                    is Result.Failure -> {
                        status.value =   UserFollowersState.Failure(it.exception)
                    }
                }
            }
        }
        return status
    }
}
