package account

import app.error.ApiErrorNotifier

/**
 * Hands an account status code the sign-in service answered (a deactivated account, a missing
 * business) to ApiErrorNotifier, which every module screen (app.base2.BaseActivity) observes and
 * answers with its deactivation dialog.
 */
class AccountStatusHandler private constructor() {

    fun handleStatusCode(statusCode: Int) {
        ApiErrorNotifier.errorLiveData.postValue(statusCode)
    }

    companion object {
        private val instance = AccountStatusHandler()

        @JvmStatic
        fun getInstance(): AccountStatusHandler = instance
    }
}
