package viewstate

import app.dto.BlockedUserDetail
import uistate.BlockedUserState

/** What the blocked-accounts screen shows for its list: loading, the server's lists, or the error. */
sealed class BlockUserDetailViewState {
    object Loading : BlockUserDetailViewState()

    data class Success(val data: BlockedUserDetail) : BlockUserDetailViewState()

    data class Error(val error: Throwable) : BlockUserDetailViewState()

    companion object {
        /** The view model's state as the screen shows it; Idle (nothing asked yet) shows nothing. */
        fun from(state: BlockedUserState?): BlockUserDetailViewState? = when (state) {
            is BlockedUserState.Loading -> Loading
            is BlockedUserState.Success -> Success(state.blockedUserDetail)
            is BlockedUserState.Failure -> Error(state.throwable)
            else -> null
        }
    }
}
