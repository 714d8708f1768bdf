package profilenav

import androidx.lifecycle.lifecycleScope
import com.miriria.profile.fragment.SettingsFragment
import kotlinx.coroutines.launch
import popup.ConfirmationPopup

/**
 * The logout popup's "yes": signs the Google client out, tells the host and opens the sign-in
 * screen (while the session still counts as logged in, so the redirect goes to login), then clears
 * the session (Facebook login, logged-in and verified flags, token and stored user) and closes the popup.
 */
class LogoutPositiveAction(
    private val fragment: SettingsFragment,
    private val popup: ConfirmationPopup
) : ConfirmationPopup.ConfirmListener {

    override fun onClick() {
        fragment.signOutGoogle()
        fragment.openLoginOrHome()
        fragment.lifecycleScope.launch { fragment.clearSession() }
        popup.dismiss()
    }
}
