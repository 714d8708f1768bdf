// Stand-in for navigation Safe Args output (not generated in this build): the arguments of the forgot-password
// destination (userId, as the change-password screen's forgot link passes it), read from the destination's bundle.
package forgotpassword

import android.os.Bundle
import androidx.navigation.NavArgs

data class ForgotPasswordArgs(val userId: String? = null) : NavArgs {

    /** Reading the arguments is the check: navArgs() reads the bundle on first use and throws on a wrong type. */
    fun validate(): ForgotPasswordArgs = this

    fun toBundle(): Bundle = Bundle().apply { putString("userId", userId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForgotPasswordArgs {
            bundle.classLoader = ForgotPasswordArgs::class.java.classLoader
            return ForgotPasswordArgs(bundle.getString("userId"))
        }
    }
}
