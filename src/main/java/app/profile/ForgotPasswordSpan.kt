/*
 * A clickable text span that, when tapped, navigates from the change-password fragment to the
 * forgot-password screen, passing the fragment's current userId as the action argument.
 */
package app.profile

import android.text.style.ClickableSpan
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.miriria.profile.fragment.ChangePasswordFragment

class ForgotPasswordSpan(
    private val changePasswordFragment: ChangePasswordFragment,
) : ClickableSpan() {
    override fun onClick(v: View) {
        val action = ChangePasswordFragmentDirections.obvaToProfileActionChangePasswordFragmentToForgotPasswordFragment().apply {
            setUserId(changePasswordFragment.userId)
        }
        NavHostFragment.findNavController(changePasswordFragment).navigate(action)
    }

}
