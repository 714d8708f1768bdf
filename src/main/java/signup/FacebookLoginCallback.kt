/*
 * Passes Facebook login results to SignupFragment. On success it sends the access token and its
 * user id to the fragment's profile request, and on error it shows the exception message.
 */
package signup

import android.widget.Toast
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult

class FacebookLoginCallback(
    private val fragment: SignupFragment
) : FacebookCallback<LoginResult> {
    override fun onSuccess(result: LoginResult) {
        // The profile is asked for by the signed-in Facebook user's id.
        val accessToken = result.accessToken
        fragment.collectRequestFacebookProfile(accessToken, accessToken.userId)
    }
    /**
     * Cancelling leaves the screen unchanged.
     */
    override fun onCancel() {
    }
    override fun onError(error: FacebookException) {
        Toast.makeText(fragment.requireContext(), error.message, Toast.LENGTH_LONG).show()
    }
}
