package changepassword

import androidx.lifecycle.lifecycleScope
import app.session.SessionConfig
import com.miriria.profile.fragment.ChangePasswordFragment
import kotlinx.coroutines.launch
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import popup.ConfirmationPopup
import util.PasswordValidator

/**
 * The change-password result's OK. After a changed password ([isOnlyOkay], "back to login") the
 * user signs in again: Google is signed out, the session cleared and the sign-in screen opened;
 * otherwise the popup only closes.
 */
class PopupOkListener(
    private val isOnlyOkay: Boolean,
    private val fragment: ChangePasswordFragment,
    private val popup: ConfirmationPopup
) : ConfirmationPopup.ConfirmListener {

    private val config: Lazy<SessionConfig> =
        KoinJavaComponent.inject(SessionConfig::class.java, named("config_module"))

    override fun onClick() {
        popup.dismiss()
        if (!isOnlyOkay) return
        fragment.signOutGoogle()
        val activity = fragment.requireActivity()
        fragment.lifecycleScope.launch {
            fragment.clearSession()
            PasswordValidator.redirectToLogin(activity, config, "Profile")
        }
    }
}
