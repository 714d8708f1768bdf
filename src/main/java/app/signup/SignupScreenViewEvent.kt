/*
 * Sends a Signup screen-view event with the stored user's email and id, using empty strings when
 * either is absent, and forwards the result to the callback.
 */
package app.signup

import signup.SignupFragment

class SignupScreenViewEvent(private val fragment: SignupFragment) {
    suspend operator fun invoke() {
        fragment.preferenceStore.sendScreenViewEvent(
            fragment.firebaseAnalytics6, "link", "user",
            fragment.authConfigFor.getUserData()?.email.orEmpty(),
            fragment.authConfigFor.getUserData()?.userId.orEmpty(),
            "Signup"
        ) {
            fragment.analyticsCallback?.onScreenViewEvent(it)
        }
    }

}
