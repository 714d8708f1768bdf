/*
 * Handles the confirm button of a vertical-button dialog shown around a password change. When
 * redirection is requested, it signs the user out of any enabled social providers. It then marks
 * the login as false and saves user details in a coroutine on the fragment's lifecycle scope. Next
 * it opens the login screen as a new task and finishes every activity in the current task's
 * affinity. In every case the dialog is dismissed last.
 */
package app.profile

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.analytics2.prefixWithPackage
import app.common.util.isFacebookLoginAndShareEnabled2
import app.common.util.isGoogleLoginEnabled2
import app.dialog.commonvertical.CommonDialogVerticalButton
import app.res.StringRes
import com.miriria.profile.fragment.ChangePasswordFragment
import kotlinx.coroutines.launch

@Suppress("DEPRECATION")
class ChangePasswordDialogCallback(
    private val shouldRedirect: Boolean,
    private val changePasswordFragment: ChangePasswordFragment,
    private val dialog: CommonDialogVerticalButton,
) : CommonDialogVerticalButton.LoaderCallback {

    override fun onClick() {
        // When shouldRedirect is false the whole block is skipped and the click only dismisses the
        // dialog.
        if (shouldRedirect) {
            // Missing user info counts as a non-social login, so no provider logout is attempted.
            val isSocial = changePasswordFragment.userInfoViewModel.userInfo?.isSocialLogIn ?: false
            if (isSocial) {
                // Sign out of the social providers that are enabled for this app
                if (changePasswordFragment.activity?.isFacebookLoginAndShareEnabled2(changePasswordFragment.sessionConfig) == true) {
                    changePasswordFragment.logoutFacebook()
                }
                if (changePasswordFragment.activity?.isGoogleLoginEnabled2(changePasswordFragment.sessionConfig) == true) {
                    changePasswordFragment.logoutGoogle()
                }
            }
            changePasswordFragment.lifecycleScope.launch {
                changePasswordFragment.changePasswordViewModel.saveLogin(false)
                changePasswordFragment.changePasswordViewModel.saveUserDetails()
            }
            // Open the login screen through its deep link and close the current task
            val newIntent = Intent(Intent.ACTION_VIEW)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val url = changePasswordFragment.context?.getString(StringRes.loginDeepLink)
                ?.prefixWithPackage(changePasswordFragment.sessionConfig.value.configModel.appContext)
            newIntent.data = Uri.parse(url)

            newIntent.putExtra("redirect_login", true)
            changePasswordFragment.context?.startActivity(newIntent)
            changePasswordFragment.activity?.finishAffinity()
        }
        dialog.dismiss()
    }

}
