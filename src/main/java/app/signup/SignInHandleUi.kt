/*
 * Applies a sign-in result: it saves the login flag and tokens, hands the form to the fragment,
 * and stores the user details and block lists. It then updates the feature flags and the shared
 * followed-tag list.
 */
package app.signup

import app.permission.AppState
import auth.SignInInfo
import signup.SignInFragment

class SignInHandleUi(
    private val fragment: SignInFragment,
    private val form: SignInInfo
) {
    suspend operator fun invoke() {
        fragment.SignInViewModel.saveLogin(true)
        fragment.SignInViewModel.saveAccessToken(form.token)
        fragment.SignInViewModel.saveUserRefreshToken(form.accessToken)
        fragment.onUserFetched(form)
        // Details are saved only when isSocialLoginPending is non-null, and its value is passed
        // along.
        fragment.isSocialLoginPending?.let {
            fragment.SignInViewModel.saveUserDetails(form, it)
        }
        fragment.SignInViewModel.saveBlockByUser(form.blockedByUser)
        fragment.SignInViewModel.saveBlockedUser(form.blockedUser)
        fragment.featureFlags.setValue(form.creator == false)
        AppState.tagListLiveData.setValue(form.followingList.toList())
    }
}
