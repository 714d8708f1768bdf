// Stand-in for navigation Safe Args output (not generated in this build): the arguments of the profile screen's
// destination (USER_ID, "" by default), read from the destination's argument bundle.
package args

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProfileViewFragmentArgs(val userId: String = "") : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("USER_ID", userId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileViewFragmentArgs {
            bundle.classLoader = ProfileViewFragmentArgs::class.java.classLoader
            return ProfileViewFragmentArgs(bundle.getString("USER_ID") ?: "")
        }
    }
}
