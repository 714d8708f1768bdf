/*
 * Applies a sign-up result: it saves the login flag and tokens, lets the fragment save the form,
 * and stores the details and block lists. It then sets authConfig and the shared followed-tag
 * list.
 */
package app.signup

import app.permission.AppState
import auth.SignInInfo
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
        // Details are saved only when socialSignUp is non-null, and its value is passed along.
        fragment.socialSignUp?.let {
            fragment.signUpUseCase.saveUserDetails(form, it)
        }
        fragment.signUpUseCase.saveBlockByUser(form.blockedByUser)
        fragment.signUpUseCase.saveBlockedUser(form.blockedUser)
        fragment.authConfig.setValue(form.creator == false)
        AppState.tagListLiveData.setValue(form.followingList.toList())
    }
}
