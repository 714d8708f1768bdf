/*
 * Maps each result emitted by the user-details flow onto the UserDetailsState flow that the view
 * model returned to its caller.
 */
package profile.viewmodel

import app.dto.TimelineUserDetails
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import uistate.UserDetailsState

internal class UserDetailsCollector(
    private val state: MutableStateFlow<UserDetailsState>
) : FlowCollector<core.result.Result<TimelineUserDetails>> {
    override suspend fun emit(value: core.result.Result<TimelineUserDetails>) {
        when (value) {
            is core.result.Result.Success -> {
                // Each emission replaces the previous value, so the last result emitted wins.
                state.value = UserDetailsState.Success(value.value)
            }

            is core.result.Result.Failure -> {
                state.value = UserDetailsState.Error(value.exception)
            }
        }
    }
}
