/*
 * Routes at launch by login and social status. A logged-in user with no stored token loses the
 * session; then social users go home and others open the next screen. Logged-out non-social users
 * get openNextScreen(true).
 */
package app.validation.coroutine

import com.miriria.validation.UserValidationActivity

fun UserValidationActivity.appLaunchValidation() = run {
    if (feedViewModel.value.userData?.isUserLoggedIn == true) {
        if(tokenStorage.value.token.isNullOrEmpty()) {
            clearSession()

            if (feedViewModel.value.isSocialUser) {
                navigateToHome()
            } else {
                openNextScreen(false)
            }
        } else {
            openNextScreen(false)
        }
    } else {
        if (feedViewModel.value.isSocialUser) {
            navigateToHome()
        } else {
            openNextScreen(true)
        }
    }
}
