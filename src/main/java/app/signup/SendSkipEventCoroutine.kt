/*
 * Reports a skipped login from the signup page through the fragment's preference store and
 * Firebase Analytics.
 */
package app.signup

import signup.SignupFragment

suspend fun SignupFragment.sendSkipEventCoroutine() {
    preferenceStore.sendSkipLoginEvent(
        firebaseAnalytics = firebaseAnalytics,
        page =  "Signup",
        analyticsEvents =  {
            analyticsCallback?.receiveEventO(it)
        }
    )
}
