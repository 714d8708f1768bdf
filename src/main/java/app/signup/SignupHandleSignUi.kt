package app.signup

import app.permission.AppState
import auth.SignInInfo
import hx.g0
import signup.SignupFragment

class SignupHandleSignUi(
    private val fragment: SignupFragment,
    private val form: SignInInfo
) {
    suspend operator fun invoke() {
        fragment.signUpUseCase.saveLogin(true)
        fragment.signUpUseCase.saveAccessToken(form.token)
        fragment.signUpUseCase.saveUserRefreshToken(form.accessToken)
        fragment.saveUserData(form)
        // When isSocialSignUp is null, saveUserDetails is skipped entirely.
        fragment.isSocialSignUp?.let {
            fragment.signUpUseCase.saveUserDetails(form, it)
        }
        fragment.signUpUseCase.saveBlockByUser(form.blockedByUser)
        fragment.signUpUseCase.saveBlockedUser(form.blockedUser)
        // True only when creator is exactly false; null would give false.
        fragment.authConfigFor.setValue(form.creator == false)
        AppState.tagListLiveData.setValue(form.followingList.g0())
    }
}
