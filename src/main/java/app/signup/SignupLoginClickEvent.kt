/*
 * Sends a login click analytics event through preferenceStore with the form's email and user id,
 * and forwards the result to the callback if set.
 */
package app.signup

import auth.SignInInfo
import signup.SignupFragment

class SignupLoginClickEvent(private val fragment: SignupFragment, private val form: SignInInfo) {
    suspend operator fun invoke() {
        fragment.preferenceStore.sendLoginClickEvent(
            fragment.firebaseAnalytics6, form.email, form.userid,
            "Signup", false, 0, 0
        ) {
            fragment.analyticsCallback?.onLoginClickEvent(it)
        }
    }

}
