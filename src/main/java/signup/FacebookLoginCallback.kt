package signup

import android.widget.Toast
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult

class FacebookLoginCallback(
    private val fragment: SignupFragment
) : FacebookCallback<LoginResult> {
    override fun onSuccess(result: LoginResult?) {
        // A null result passes a null token object and a null token string on to the fragment.
        val accessToken = result?.accessToken
        fragment.requestFacebookProfile(accessToken,accessToken?.token)
    }
    /**
     * Cancelling does nothing.
     */
    override fun onCancel() {
    }
    override fun onError(error: FacebookException) {
        Toast.makeText(fragment.requireContext(), error.message, Toast.LENGTH_LONG).show()
    }
}
