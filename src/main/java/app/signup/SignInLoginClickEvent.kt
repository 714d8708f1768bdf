/*
 * Sends a login click analytics event with the form's email and user id, and forwards the result
 * to the fragment's callback when one is set.
 */
package app.signup

import auth.SignInInfo
import signup.SignInFragment

class SignInLoginClickEvent(private val fragment: SignInFragment, private val form: SignInInfo) {
    suspend operator fun invoke() {
        fragment.analyticsRepository.sendLoginClickEvent(
            fragment.firebaseAnalytics7, form.email, form.userid,
            "Signup", false, 0, 0
        ) {
            fragment.analyticsCallback?.onLoginClickEvent(it)
        }
    }

}
