/*
 * Shows the delete-account screen and deletes the account once the user confirms in a
 * ConfirmDialog. Tapping delete reads the session's isSocialLogIn flag. When it is true, the
 * dialog's positive button starts deletion at once. When it is false, the dialog asks for a
 * password: isValidPassword checks it locally, verifyPassword sends it through obvaToLogin, and
 * handlePasswordResult starts deletion only on a DATA_FOUND status. setupObservers collects
 * deleteAccount(). On DATA_FOUND it signs out of Facebook and Google where they are enabled,
 * clears the session, opens the login deep link and finishes the activity's task affinity.
 */
package com.miriria.profile.fragment

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.facebook.login.LoginManager as SessionManager
import app.base2.BaseFragment
import com.miriria.data.network.response.HttpException
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.gson.Gson
import app.analytics2.prefixWithPackage as buildDeepLink
import app.session.SessionConfig as ConfigModule
import databinding.FragmentDeleteAccountsBinding
import device.DeviceInfo as DeviceInformation
import app.brivobex.ConfirmDialogFragment as ConfirmDialog
import kotlinx.coroutines.launch
import messages.MessageUtils
import dialog.showMessageDialog as showMessage
import uistate.DeleteResponseState as DeleteResult
import uistate.SignInResponseState as PasswordResult
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent.inject
import auth.SignInReq as VerifyPasswordRequest
import res.StringRes
import response.ErrorResponse
import session.UserSession
import api.codes.ApiErrorCode as StatusCode
import app.dto.UserProfile
import utils.AppUtils.getAppName
import util.getTextPrimaryColor as getPrimaryTextColor
import app.common.util.isAtLeastMinLength as hasMinLength
import app.common.util.isFacebookLoginAndShareEnabled2 as isFacebookLoggedIn
import app.common.util.isGoogleLoginEnabled2 as isGoogleLoggedIn
import profile.viewmodel.DeleteAccountViewModel as ProfileViewModel

class DeleteAccountsFragment : BaseFragment() {


    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentDeleteAccountsBinding
    private var userId : String =""
    /**
     * Threshold passed to hasMinLength in isValidPassword.
     */
    private val minPasswordLength : Int = 8

    /**
     * Resolved from Koin on first access, under a lock. It supplies userInfo, the social-login
     * setters and clearSession.
     */
    private val deleteAccountViewModel : UserSession by lazy (LazyThreadSafetyMode.SYNCHRONIZED){getKoin().get()}
    /**
     * Created by getViewModel on first access without locking. It is read only from click handlers
     * and lifecycleScope coroutines, which run on the main thread by default.
     */
    private val accountRepository : ProfileViewModel by lazy ( LazyThreadSafetyMode.NONE ){getViewModel()}

    // Kept as a Lazy because the login checks take the holder itself
    private val configModule : Lazy<ConfigModule> = inject(ConfigModule::class.java, named("config_module"))
    /**
     * Supplies deviceId and platformName for the password verification request.
     */
    private val deviceInformation : DeviceInformation by inject(DeviceInformation::class.java, named("device_information"))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        // attachToRoot is false because the returned root view is attached to the container by the
        // fragment framework.
        binding = FragmentDeleteAccountsBinding.inflate(inflater,container,false)

        setupToolbar(binding.toolbarContainer)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The text is the prefix, the app name and the suffix, joined by spaces. The app name is
        // looked up only while a context is attached.
        binding.tvDeleteMessage.text = "${resources.getString(StringRes.delete_account_message_prefix)} ${context?.let { getAppName(it) }} ${resources.getString(StringRes.delete_account_message_suffix)}"
        getTitleView()?.visibility = View.VISIBLE
        getTitleView()?.text = resources.getString(StringRes.delete_account_title)
        // Color.parseColor throws IllegalArgumentException if the returned string is not a valid
        // color.
        getTitleView()?.setTextColor(Color.parseColor(activity?.let {
            getPrimaryTextColor(it)
        }) )
        setupClickListeners()
    }

    private fun setupClickListeners() {

        // The back and close buttons both end in activity.onBackPressed().
        getBackButton()?.setOnClickListener {
            onToolbarBackClick(it)
        }
        getCloseButton()?.setOnClickListener {
            onBackClick(it)
        }
        binding.btnDelete.setOnClickListener {
            onDeleteClick(it)
        }
    }

    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    private fun onDeleteClick(view: View) {
       // Both locals read the same isSocialLogIn flag. True shows the plain confirmation, false
       // shows the password dialog, and null (no userInfo) shows no dialog at all.
       val isPasswordAdded = deleteAccountViewModel.userInfo?.isSocialLogIn
       val isGoogleAdded = deleteAccountViewModel.userInfo?.isSocialLogIn

        if (isPasswordAdded == true) {
            // Confirmation without password input; confirming deletes right away
            ConfirmDialog(true,false).apply {
                this@apply.setPositiveButtonText(this@DeleteAccountsFragment.resources.getString(StringRes.miriria_common_delete))
                this@apply.setNegativeButtonText(this@DeleteAccountsFragment.resources.getString(StringRes.miriria_common_no))
                this@apply.setTitle(this@DeleteAccountsFragment.getString(StringRes.delete_account_confirm_message))
                // The dialog can only be left through its two buttons, not by back press or an
                // outside tap.
                this@apply.isCancelable = false

                // The dialog is not dismissed here. Each positive click calls setupObservers,
                // which launches a new deleteAccount() collection.
                this@apply.setOnPositiveClick { setupObservers() }
                this@apply.setOnNegativeClick { this@apply.dismiss() }
            }.run { this@DeleteAccountsFragment.activity?.supportFragmentManager?.let { show(it, "TAG") } }
        } else if (isGoogleAdded == false ){
            // Confirmation with password input; the password is verified before deleting
            ConfirmDialog(true, true).apply {
                this@apply.setPositiveButtonText(this@DeleteAccountsFragment.resources.getString(StringRes.miriria_common_delete))
                this@apply.setNegativeButtonText(this@DeleteAccountsFragment.resources.getString(StringRes.miriria_common_no))
                this@apply.setTitle(this@DeleteAccountsFragment.getString(StringRes.enter_password_to_delete_account))
                this@apply.isCancelable = false
                this@apply.setOnPositiveClick {
                    // On invalid input the error is shown inside the dialog, which stays open for
                    // another try. Only valid input reaches verifyPassword.
                    if (isValidPassword(this@apply)) {
                        verifyPassword(this@apply)
                    }
                }
                this@apply.setOnNegativeClick { this@apply.dismiss() }
            }.run {
                // Shown on the activity's fragment manager. Nothing is shown if the fragment is no
                // longer attached.
                this@DeleteAccountsFragment.activity?.supportFragmentManager?.let { show(it, "TAG") }
            }
        }
    }

    /**
     * Each call launches a new coroutine that collects a fresh deleteAccount() flow. Loading and
     * other states are ignored.
     */
    private fun setupObservers() {
        lifecycleScope.launch() {
            accountRepository.deleteAccount().collect {
                    result ->
                when (result) {
                    is DeleteResult.Loading -> {
                    }

                    is DeleteResult.Success -> {
                        // Only a DATA_FOUND status counts as deleted. A Success with any other
                        // status code ends with no feedback.
                        if (StatusCode.DATA_FOUND.code == result.deleteResponse.statusCode) {
                            // Sign out of the linked social providers
                            if (deleteAccountViewModel.userInfo?.isSocialLogIn == true) {
                                // Logs out of the Facebook SDK and resets the stored Facebook and
                                // social-login flags.
                                if (activity?.let { it.isFacebookLoggedIn(configModule) } == true) {
                                    SessionManager.getInstance().logOut()
                                    deleteAccountViewModel.setFacebookLogin(false)
                                    deleteAccountViewModel.setSocialLogin(false)
                                }
                                if (activity?.let { it.isGoogleLoggedIn(configModule) } == true) {

                                    // Signs out through a Google client built with the default
                                    // sign-in options. The returned Task is not awaited.
                                    val gso =
                                        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                            .build()
                                    val mGoogleSignInClient =
                                        GoogleSignIn.getClient(
                                            requireActivity(),
                                            gso
                                        )
                                    mGoogleSignInClient.signOut()
                                }
                            }
                            // clearSession runs in its own coroutine, so the navigation below does
                            // not wait for it to finish.
                            lifecycleScope.launch {
                                deleteAccountViewModel.clearSession()
                            }

                            // The login deep link is built from a string resource plus the
                            // config's appContext, and carries redirect_login=false.
                            Intent(
                                Intent.ACTION_VIEW
                            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .setData(
                                    Uri.parse(
                                        context?.getString(StringRes.login_deep_link)?.let {
                                            it.buildDeepLink(configModule.value.configModel.appContext)
                                        }
                                    )
                                ).putExtra("redirect_login", false).let { context?.startActivity(it) }
                            MessageUtils.showToast(context?.applicationContext, getString(StringRes.account_deleted_message))
                            // Closes this activity and those below it in the same task, leaving
                            // the newly started login screen.
                            activity?.finishAffinity()
                        }
                    }

                    is DeleteResult.Failure -> {
                        // Logs the throwable and shows a generic error toast.
                        timber.log.Timber.e(result.throwable)
                        MessageUtils.showToast(
                            context,
                            getString(StringRes.common_error_message)
                        )
                    }

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * The request carries the dialog's input, the stored email (empty if there is no userInfo) and
     * the device id and platform. Every emission is passed to handlePasswordResult.
     */
    private fun verifyPassword(dialog: ConfirmDialog) {
        lifecycleScope.launch {
            accountRepository.obvaToLogin(VerifyPasswordRequest(password = dialog.getInputText(), email = deleteAccountViewModel.userInfo?.email.orEmpty(), deviceId = deviceInformation.deviceId, deviceType = deviceInformation.platformName)).collect { result ->
                handlePasswordResult(result, null, null, dialog)
            }
        }
    }

    private fun handlePasswordResult(
        result: PasswordResult,
        accessToken: com.facebook.AccessToken?,
        userProfile: UserProfile?,
        dialog: ConfirmDialog
    ) {
        // Loading shows progress inside the dialog. Success hides it and either starts deletion or
        // shows an inline error.
        when (result) {
            is PasswordResult.Loading -> {
                dialog.showMessage()
            }

            is PasswordResult.Success -> {
                dialog.hideMessage()
                // On DATA_FOUND, deletion starts while the dialog is still open. Any other code
                // keeps the dialog open with an error.
                if (result.signInResponse.statusCode == StatusCode.DATA_FOUND.code) {
                    setupObservers()
                } else {
                    dialog.showError(getString(StringRes.password_verification_failed))
                }
            }

            is PasswordResult.Failure -> {
                // The dialog is dismissed first. For an HttpException, the error body is parsed
                // into ErrorResponse, and runCatching turns any parse failure into null. Only
                // INCORRECT_PASSWORD shows a message; other HTTP errors show none. Non-HTTP
                // failures show a toast.
                dialog.dismiss()
                val error = result.throwable
                if (error is HttpException) {
                    val body = error.body
                    val errorResponse = body?.let { runCatching { Gson().fromJson(it.charStream(), ErrorResponse::class.java) }.getOrNull() }
                    if (StatusCode.INCORRECT_PASSWORD.code == errorResponse?.statusCode) {
                        showMessage(this, getString(StringRes.incorrect_password_message))
                    }
                } else {
                    MessageUtils.showToast(activity, activity?.getString(StringRes.common_error_message))
                }
                dialog.hideMessage()
            }

            else -> {
            }
        }
    }

    /**
     * A blank input such as three spaces gets the required error. A non-blank input that fails
     * hasMinLength(8) gets the length error. Only input that passes both checks returns true.
     */
    private fun isValidPassword(dialog: ConfirmDialog): Boolean {
        var isValid = false
        if (!dialog.getInputText().isBlank()) {
            if (dialog.getInputText().hasMinLength(minPasswordLength)) {
                isValid = true
            } else {
                dialog.showError(getString(StringRes.password_length_error))
            }
        } else if (dialog.getInputText().isBlank()) {
            dialog.showError(getString(StringRes.password_required_error))
        }
        return isValid
    }

    /**
     * Runs the same back action as the close button.
     */
    private fun onToolbarBackClick(view: View) {
        activity?.onBackPressed()
    }
}
