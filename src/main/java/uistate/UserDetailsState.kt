package uistate

import app.dto.TimelineUserDetails

/**
 * The state of the activity-timeline user details: Initial before a request, then Loading, then
 * Success with the details or Error with the thrown cause.
 */
sealed class UserDetailsState {
    object Initial : UserDetailsState()
    object Loading : UserDetailsState()
    data class Error(val throwable: Throwable) : UserDetailsState()
    data class Success(val userDetails: TimelineUserDetails) : UserDetailsState()
}
