/*
 * Sends a SignIn screen-view event with the stored user's email and id, using empty strings when
 * either is absent, and forwards the result to the callback.
 */
package app.signup

import signup.SignInFragment

class SignInScreenViewEvent(private val fragment: SignInFragment) {
    suspend operator fun invoke() {
        fragment.analyticsRepository.sendScreenViewEvent(
            fragment.firebaseAnalytics7, "link", "user",
            fragment.featureFlags.getUserData()?.email.orEmpty(),
            fragment.featureFlags.getUserData()?.userId.orEmpty(),
            "SignIn"
        ) {
            fragment.analyticsCallback?.onScreenViewEvent(it)
        }
    }
}
