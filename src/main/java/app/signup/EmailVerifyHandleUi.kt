/*
 * Stores a verified user's login flag, tokens and details through the fragment's view model, one
 * after another, then sets the fragment's store.
 */
package app.signup

import auth.SignInInfo
import signup.EmailVerifyFragment

class EmailVerifyHandleUi(
    private val fragment: EmailVerifyFragment,
    private val form: SignInInfo
) {
    suspend operator fun invoke() {
        fragment.viewModel.saveLogin(true)
        fragment.viewModel.saveAccessToken(form.token)
        fragment.viewModel.saveUserDetails(form, true)
        fragment.viewModel.saveUserRefreshToken(form.accessToken)
        // Passes true only when form.creator equals false; any other value passes false.
        fragment.store.setValue(form.creator == false)
    }
}
