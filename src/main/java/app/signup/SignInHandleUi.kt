package app.signup

import app.permission.AppState
import auth.SignInInfo
import hx.g0
import signup.SignInFragment

class SignInHandleUi(
    private val fragment: SignInFragment,
    private val form: SignInInfo
) {
    suspend operator fun invoke() {
        fragment.signInViewModel.saveLogin(true)
        fragment.signInViewModel.saveAccessToken(form.token)
        fragment.signInViewModel.saveUserRefreshToken(form.accessToken)
        fragment.onUserFetched(form)
        // When socialLoginPending is null, user details are not saved at all.
        fragment.socialLoginPending?.let {
            fragment.signInViewModel.saveUserDetails(form, it)
        }
        fragment.signInViewModel.saveBlockByUser(form.blockedByUser)
        fragment.signInViewModel.saveBlockedUser(form.blockedUser)
        // True only when creator is exactly false; null would give false.
        fragment.featureFlags.setValue(form.creator == false)
        AppState.tagListLiveData.setValue(form.followingList.g0())
    }
}
