/*
 * Sends a register click event with the typed email text and "NA" as the user id, and forwards the
 * result to the fragment's callback when set.
 */
package app.signup

import signup.SignupFragment

class SignupRegisterClickEvent(private val fragment: SignupFragment) {
    suspend operator fun invoke() {
        fragment.preferenceStore.sendRegisterClickEvent(
            fragment.firebaseAnalytics6, fragment.binding.emailInput.text.toString(), "NA",
            "Signup", false, 0, 0
        ) {
            fragment.analyticsCallback?.onRegisterClickEvent(it)
        }
    }
}
