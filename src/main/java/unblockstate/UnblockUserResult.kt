package unblockstate

import app.result4.CommonResult

/** The answer to unblocking a user from the blocked-accounts list. */
sealed class UnblockUserResult {
    object Loading : UnblockUserResult()

    object Success : UnblockUserResult()

    data class Error(val error: Throwable) : UnblockUserResult()

    companion object {
        /** The view model's block request state as the screen handles it; Idle gives nothing. */
        fun from(state: CommonResult?): UnblockUserResult? = when (state) {
            is CommonResult.Loading -> Loading
            is CommonResult.Success -> Success
            is CommonResult.Failure -> Error(state.throwable)
            else -> null
        }
    }
}
