package viewstate

import app.network2.BaseResponse
import uistate.CommonResponseState

/** What the change-password screen shows for its request: waiting, the server's answer, or the error. */
sealed class PasswordChangeState {
    object Loading : PasswordChangeState()

    data class Success(val response: BaseResponse) : PasswordChangeState()

    data class Failure(val error: Throwable) : PasswordChangeState()

    companion object {
        /** The view model's state as the screen shows it; Idle (nothing asked yet) shows nothing. */
        fun from(state: CommonResponseState?): PasswordChangeState? = when (state) {
            is CommonResponseState.Loading -> Loading
            is CommonResponseState.Success -> Success(state.commonResponse)
            is CommonResponseState.Failure -> Failure(state.throwable)
            else -> null
        }
    }
}
