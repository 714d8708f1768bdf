/*
 * Routes every outcome of a Facebook login, whether success, cancel or error, to the same fragment
 * method; an error only has its stack trace printed first.
 */
package app.creator.timer

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.miriria.creator.ui.vertical.VerticalPostVideoFragment
import login.LoginResult

class LoginCallback(
    private val fragment: VerticalPostVideoFragment
) : FacebookCallback<LoginResult> {
    override fun onSuccess(result: LoginResult) {
        fragment.onFacebookLoginFinished()
    }

    override fun onCancel() {
        fragment.onFacebookLoginFinished()
    }

    override fun onError(error: FacebookException) {
        error.printStackTrace()
        fragment.onFacebookLoginFinished()
    }
}
