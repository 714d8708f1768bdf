/*
 * Logs the user out from the settings screen. For social logins it first signs out of the enabled
 * providers. Then, in a lifecycle-scope coroutine, it clears the saved login flag, auto sign-in
 * details, user details, both block lists, the draft post, the refresh token and the selected tab
 * state, in that order.
 */
package app.profile

import androidx.lifecycle.lifecycleScope
import app.common.util.isFacebookLoginAndShareEnabled2
import app.common.util.isGoogleLoginEnabled2
import app.dialog.commonvertical.CommonDialogVerticalButton
import app.permission.AppState
import com.app.usecase.config.UserInfoAutoSignIn
import com.miriria.profile.fragment.SettingsFragment
import kotlinx.coroutines.launch

@Suppress("DEPRECATION")
class SettingsLogoutCallback(
    private val settingsFragment: SettingsFragment,
    private val dialog: CommonDialogVerticalButton,
) : CommonDialogVerticalButton.LoaderCallback {

    override fun onClick() {
        val isSocial = settingsFragment.userInfoViewModel.userInfo?.isSocialLogIn ?: false
        if (isSocial) {
            // Sign out of the social providers that are enabled for this app
            if (settingsFragment.activity?.isFacebookLoginAndShareEnabled2(settingsFragment.sessionConfig) == true) {
                settingsFragment.logoutFacebook()
            }
            if (settingsFragment.activity?.isGoogleLoginEnabled2(settingsFragment.sessionConfig) == true) {
                settingsFragment.logoutGoogle()
            }
        }
        settingsFragment.lifecycleScope.launch {
            settingsFragment.logoutViewModel.saveLogin(false)
            // A freshly constructed UserInfoAutoSignIn replaces the stored auto sign-in details.
            settingsFragment.sessionConfig.value.configModel.setUserDetailForAutoSign(UserInfoAutoSignIn())
            settingsFragment.logoutViewModel.removeUserDetails()
            settingsFragment.logoutViewModel.removeBlockedUser()
            settingsFragment.logoutViewModel.removeBlockByUser()
            settingsFragment.logoutViewModel.clearDraftPost()
            settingsFragment.logoutViewModel.clearUserRefreshToken()
            // Skipped when no tab selection value is held.
            AppState.selectedTabIndex.value?.clear()
        }
        // resetPreferences and dismiss run right after the coroutine is launched, without waiting
        // for the clearing steps to finish.
        settingsFragment.resetPreferences()
        dialog.dismiss()
    }

}
