/*
 * Starts loading a user's details or a video list, each into its own state flow that is returned
 * at once. A coroutine in viewModelScope collects the use case's flow and passes each result to a
 * collector, which writes it into that same state.
 */
package profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dto.TimelineProfileParams
import app.usecase.profile.TimelineUserDetailsUseCase
import app.usecase.profile.TimelineVideoListUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import uistate.InteractionVideosResult
import uistate.UserDetailsState

internal class TimelineProfileInteractionViewModel(
    private val timelineUserDetailsUseCase: TimelineUserDetailsUseCase,
    private val timelineVideoListUseCase: TimelineVideoListUseCase
) : ViewModel() {
    fun getUserDetails(): MutableStateFlow<UserDetailsState> {
        val state = MutableStateFlow<UserDetailsState>(value = UserDetailsState.Initial)
        // Set before returning, so observers first read Loading rather than Initial.
        state.value = UserDetailsState.Loading

        // Runs until the use case flow completes or the ViewModel is cleared, which cancels
        // viewModelScope.
        viewModelScope.launch() {
            timelineUserDetailsUseCase("").collect(UserDetailsCollector(state))
        }

        return state
    }

    /**
     * Each call builds a fresh flow, so repeated calls start separate, concurrent loads.
     */
    fun getUserVideo(profileParams: TimelineProfileParams): MutableStateFlow<InteractionVideosResult> {
        val state = MutableStateFlow<InteractionVideosResult>(value = InteractionVideosResult.Initial)
        state.value = InteractionVideosResult.Loading

        viewModelScope.launch() {
            timelineVideoListUseCase(profileParams).collect(UserVideoCollector(state))
        }

        return state
    }
}
