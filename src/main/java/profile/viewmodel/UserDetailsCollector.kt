package profile.viewmodel

import app.dto.TimelineUserDetails
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import uistate.UserDetailsState

internal class UserDetailsCollector(
    private val state: MutableStateFlow<UserDetailsState>
) : FlowCollector<app.result.Result<TimelineUserDetails>> {
    /**
     * Every emission replaces the state, so only the latest result is kept. A failure is stored
     * rather than thrown, and a later result can replace it.
     */
    override suspend fun emit(value: app.result.Result<TimelineUserDetails>) {
        when (value) {
            is app.result.Result.Success -> {
                state.value = UserDetailsState.Success(value.value)
            }

            is app.result.Result.Failure -> {
                state.value = UserDetailsState.Error(value.exception)
            }
        }
    }
}
