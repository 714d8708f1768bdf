/*
 * Relays a Facebook login outcome to the PostVideoFragment: success, cancel and error all end in
 * onFacebookLoginFinished, so the fragment carries on the same way however login ends.
 */
package app.creator.listeners

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.miriria.creator.ui.square.PostVideoFragment
import p8.a_2

internal class LoginCallback(private val fragment: PostVideoFragment) : FacebookCallback<a_2> {
    override fun onSuccess(loginResult: a_2) {
        fragment.onFacebookLoginFinished()
    }

    override fun onCancel() {
        fragment.onFacebookLoginFinished()
    }

    override fun onError(exception: FacebookException) {
        // An error is only printed as a stack trace; no message reaches the user from here.
        exception.printStackTrace()
        fragment.onFacebookLoginFinished()
    }

}
