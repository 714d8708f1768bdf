// Stand-in for navigation Safe Args output (not generated in this build): the arguments of the change-password
// destination (userId, as SettingsDirections.toChangePassword passes it), read from the destination's bundle.
package changepassword

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChangePasswordArgs(val userId: String? = null) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("userId", userId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangePasswordArgs {
            bundle.classLoader = ChangePasswordArgs::class.java.classLoader
            return ChangePasswordArgs(bundle.getString("userId"))
        }
    }
}
