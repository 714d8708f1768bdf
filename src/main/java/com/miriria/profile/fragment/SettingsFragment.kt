/*
 * Shows the settings screen: it inflates the binding and toolbar, then in onViewCreated decides
 * which rows are visible from the stored user, the session config and feature-flag URLs, and
 * finally wires each row to a navigation action or a popup. Web rows load the same flag URL that
 * decided their visibility, and the password and profile rows pass the user id read from the
 * arguments in onCreate. Logging out goes through a confirmation popup whose positive action
 * receives this fragment. clearSession, openLoginOrHome and signOutGoogle are public and are not
 * called from within this class.
 */
package com.miriria.profile.fragment

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import flags.FeatureFlags
import app.base2.BaseFragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import databinding.SettingsBinding
import app.analytics2.prefixWithPackage as buildDeepLink
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import popup.ConfirmationPopup
import session.UserSession
import profilenav.LogoutNegativeAction
import profilenav.LogoutPositiveAction
import profilenav.SettingsDirections
import com.telvora.R
import app.session.SessionConfig as ConfigModule
import com.facebook.login.LoginManager as SessionManager
import util.PasswordValidator
import utils.BackgroundUtils.roundedBackground as roundedDrawable
import app.common.util.getTextPrimaryColor as themeColor
import profile.viewmodel.UserProfileViewModel as ProfileViewModel

class SettingsFragment : BaseFragment() {
    private val profileViewModel by viewModel<ProfileViewModel>()
    /**
     * Read for the current user's verification state and emptied by clearSession; Koin resolves it
     * on first use.
     */
    private val authPreferences: UserSession by inject()
    /**
     * Lazy Koin lookup of the session config under the config_module qualifier. Its configModel
     * supplies the skip flags, the optional login callback and the app context used to build deep
     * links.
     */
    private val configProvider: Lazy<ConfigModule> =
        KoinJavaComponent.inject(ConfigModule::class.java, named("config_module"))
    /**
     * A second, unqualified lazy UserSession lookup, used only for the logged-in check in
     * openLoginOrHome.
     */
    private val userSession: Lazy<UserSession> = KoinJavaComponent.inject(UserSession::class.java)
    /**
     * Assigned in onCreateView, so touching it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SettingsBinding
    lateinit var userId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // toString is called on the nullable result, so a missing bundle or key yields the text
        // "null" rather than null. That value is then passed on by the change-password and profile
        // navigations.
        userId = arguments?.getString("USER_ID").toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = SettingsBinding.inflate(inflater, container, false)
        setupToolbar(binding.toolbarContainer)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.logoutButton.setBackgroundDrawable(roundedDrawable(requireContext(), 50f))
        getTitleView()?.run {
            visibility = View.VISIBLE
            text = this@SettingsFragment.resources.getString(R.string.settings)
            setTextColor(Color.parseColor(activity?.themeColor()))
        }
        binding.versionText.text ="Version: 3.6.9"

        val userInfo = authPreferences.userInfo
        // A missing user counts as unverified.
        val isUserVerified = userInfo?.isVerified ?: false
        val config = configProvider.value.configModel
        // Change password shows only when the user is unverified and neither skip flag is set. For
        // example, isVerified false with both flags false shows the row, while either flag being
        // true hides it.
        if (!isUserVerified && !config.isAuthSkip && !config.isAuthValidationSkip) {
            binding.changePasswordLayout.visibility = View.VISIBLE
            binding.dividerChangePassword.visibility = View.VISIBLE
        } else {
            binding.changePasswordLayout.visibility = View.GONE
            binding.dividerChangePassword.visibility = View.GONE
        }

        // Help and logout depend only on the two skip flags, so unlike change password they stay
        // visible for a verified user.
        if(!config.isAuthSkip && !config.isAuthValidationSkip) {
            binding.helpLayout.visibility = View.VISIBLE
            binding.dividerHelp.visibility = View.VISIBLE
            binding.logoutButton.visibility = View.VISIBLE
        } else{
            binding.helpLayout.visibility = View.GONE
            binding.dividerHelp.visibility = View.GONE
            binding.logoutButton.visibility = View.GONE
        }

        // Link accounts stays visible unless the activity is present and reports it as not required
        val fragmentActivity = activity
        // The lazy config holder itself is passed, not its resolved value.
        if (fragmentActivity != null && !PasswordValidator.isValidationRequired(fragmentActivity, configProvider)) {
            binding.layLinkAccount.visibility = View.GONE
            binding.dividerLinkAccount.visibility = View.GONE
        } else {
            binding.layLinkAccount.visibility = View.VISIBLE
            binding.dividerLinkAccount.visibility = View.VISIBLE
        }

        // Each legal row appears only when its flag URL is non-empty, which is the same URL its
        // click handler later loads.
        if (FeatureFlags.termsUrl().isNotEmpty()) {
            binding.layTerms.visibility = View.VISIBLE
            binding.dividerTermCondition.visibility = View.VISIBLE
        }
        else {
            binding.layTerms.visibility = View.GONE
            binding.dividerTermCondition.visibility = View.GONE
        }

        if (FeatureFlags.privacyUrl().isNotEmpty()) {
            binding.layPrivacy.visibility = View.VISIBLE
            binding.dividerPrivayPolicy.visibility = View.VISIBLE
        }
        else {
            binding.layPrivacy.visibility = View.GONE
            binding.dividerPrivayPolicy.visibility = View.GONE
        }

        if (FeatureFlags.aboutUrl().isNotEmpty()) {
            binding.layAbout.visibility = View.VISIBLE
            binding.dividerAbout.visibility = View.VISIBLE
        }
        else {
            binding.layAbout.visibility = View.GONE
            binding.dividerAbout.visibility = View.GONE
        }
        // Listeners are attached last, once the binding exists. Rows set to GONE still get a
        // listener, but they cannot be tapped while hidden.
        setClickListeners()
    }

    private fun setClickListeners() {
        // Toolbar back and close both defer to the activity's back handling, and do nothing when
        // the fragment is detached.
        getBackButton()?.setOnClickListener {
            onToolbarBackClick(it)
        }

        getCloseButton()?.setOnClickListener {
            onBackButtonClick(it)
        }

        binding.layAbout.setOnClickListener(::onAboutClick)
        binding.layTerms.setOnClickListener(::onTermsClick)
        binding.layPrivacy.setOnClickListener(::onPrivacyClick)
        binding.changePasswordLayout.setOnClickListener(::onChangePasswordClick)
        binding.profileLayout.setOnClickListener(::onProfileClick)
        binding.layLinkAccount.setOnClickListener(::onLinkAccountsClick)
        binding.logoutButton.setOnClickListener(::onLogoutClick)
        binding.notificationsLayout.setOnClickListener(::onNotificationsClick)
        binding.helpLayout.setOnClickListener(::onHelpClick)
    }

    private fun onToolbarBackClick(view: View) {
        activity?.onBackPressed()
    }

    private fun onBackButtonClick(view: View) {
        activity?.onBackPressed()
    }

    private fun onAboutClick(view: View) {
        // Builds a web-view direction with a localized title and the flag URL, then navigates with
        // this fragment's own nav controller. Terms and privacy follow the same pattern.
        val action = SettingsDirections.toWebView().apply {
            setTitle(resources.getString(R.string.s_about))
            setUrl(FeatureFlags.aboutUrl())
        }
        findNavController().navigate(action)
    }

    private fun onTermsClick(view: View) {
        val action = SettingsDirections.toWebView().apply {
            setTitle(resources.getString(R.string.s_terms_conditions))
            setUrl(FeatureFlags.termsUrl())
        }
        findNavController().navigate(action)
    }

    private fun onPrivacyClick(view: View) {
        val action = SettingsDirections.toWebView().apply {
            setTitle(resources.getString(R.string.s_privacy_policy))
            setUrl(FeatureFlags.privacyUrl())
        }
        findNavController().navigate(action)
    }

    private fun onChangePasswordClick(view: View) {
        // Carries the user id from onCreate, including the "null" text when the argument was
        // missing.
        val action = SettingsDirections.toChangePassword().apply {
            setUserId(userId)
        }
        findNavController().navigate(action)
    }

    private fun onProfileClick(view: View) {
        val action = SettingsDirections.toProfileTimeline().apply {
            setUserId(userId)
        }
        findNavController().navigate(action)
    }

    private fun onLinkAccountsClick(view: View) {
        val action = SettingsDirections.toLinkAccounts()
        findNavController().navigate(action)
    }

    private fun onLogoutClick(view: View) {
        // The popup is built with an empty image URL and fixed content labels, and its buttons use
        // the shared yes and no strings.
        val logoutPopup = ConfirmationPopup(
            imageUrl = "",
            title = resources.getString(R.string.s_logout),
            closeButtonRequired = true,
            backgroundDim = false,
            contentName = "Profile",
            contentType = "NA",
            contentSource = "confirmation popup"
        ).apply {
            setPositiveText(this@SettingsFragment.resources.getString(R.string.miriria_common_yes))
            setNegativeText(this@SettingsFragment.resources.getString(R.string.miriria_common_no))
            setCancellable(false)
            // The positive action gets both this fragment and the popup, while the negative action
            // gets only the popup.
            setPositiveAction(LogoutPositiveAction(this@SettingsFragment, this))
            setNegativeAction(LogoutNegativeAction(this))
        }
        // The popup is shown on the activity's fragment manager, so no popup appears when the
        // fragment is detached.
        activity?.supportFragmentManager?.let { logoutPopup.show(it, "TAG") }
    }

    private fun onNotificationsClick(view: View) {
        // Navigates by destination id rather than a generated direction, so no arguments are
        // passed. The help row does the same.
        findNavController().navigate(R.id.notification_settings_fragment)
    }

    private fun onHelpClick(view: View) {
        findNavController().navigate(R.id.support_fragment)
    }

    /**
     * This resets the shared SessionManager first, then clears the logged-in and verified flags,
     * the user's access token and the stored user in the injected UserSession.
     */
    suspend fun clearSession() {
        SessionManager.getInstance().logOut()
        authPreferences.setLoggedIn(false)
        authPreferences.setUserVerified(false)
        authPreferences.saveUserAccessToken(null)
        authPreferences.clearUser()
    }

    // Notifies the host app's login callback, then opens the login screen or the home feed by deep link
    fun openLoginOrHome() {
        // The callback is optional; when it is set, it receives false before either deep link is
        // started.
        configProvider.value.configModel.getLoginCallback()?.onResult(false)
        // When userSession reports logged in, the intent carries redirect_login and targets the
        // login scheme. Otherwise it carries post_to_feed and targets the home scheme. In both
        // cases buildDeepLink prefixes the scheme using the config's app context.
        if (userSession.value.isLoggedIn())
            Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("redirect_login", true)
                .setData(
                    Uri.parse(
                        context?.getString(R.string.login_scheme)
                            ?.buildDeepLink(configProvider.value.configModel.appContext)
                    )
                ).also {
                    // With a null context the intent is built but never started.
                    context?.startActivity(it)
                }
        else {
            Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("post_to_feed", true)
                .setData(
                    Uri.parse(
                        resources.getString(R.string.presentation_scheme_home)
                            .buildDeepLink(configProvider.value.configModel.appContext)
                    )
                ).also {
                    context?.startActivity(it)
                }
        }
    }

    fun signOutGoogle() {
        // Default sign-in options are enough to obtain a client that can sign out. The returned
        // task is not awaited, so sign-out finishes asynchronously after this method returns.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
        // requireActivity throws IllegalStateException if the fragment is not attached.
        val mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
        mGoogleSignInClient.signOut()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
