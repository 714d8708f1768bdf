package com.miriria.profile.fragment

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import auth.SessionManager
import app.base2.BaseFragment
import com.miriria.data.network.response.HttpException
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.gson.Gson
import common.buildDeepLink
import config.ConfigModule
import databinding.FragmentDeleteAccountsBinding
import device.DeviceInformation
import dialog.ConfirmDialog
import kotlinx.coroutines.launch
import messages.MessageUtils
import messages.showMessage
import model.DeleteResult
import model.PasswordResult
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent.inject
import request.VerifyPasswordRequest
import res.StringRes
import response.ErrorResponse
import session.UserSession
import status.StatusCode
import user.UserProfile
import utils.getAppName
import utils.getPrimaryTextColor
import utils.hasMinLength
import utils.isFacebookLoggedIn
import utils.isGoogleLoggedIn
import viewmodel.ProfileViewModel

/**
 * Screen that deletes the signed-in account. It always asks for confirmation first, and on the
 * password branch it checks the password before sending the delete request.
 */
class DeleteAccountsFragment : BaseFragment() {


    private lateinit var binding: FragmentDeleteAccountsBinding
    private var userId : String =""
    /**
     * Passwords shorter than this are rejected in the dialog, with no network call.
     */
    private val minPasswordLength : Int = 8

    private val deleteAccountViewModel : UserSession by lazy (LazyThreadSafetyMode.SYNCHRONIZED){getKoin().get()}
    private val accountRepository : ProfileViewModel by lazy ( LazyThreadSafetyMode.NONE ){getViewModel()}

    // Kept as a Lazy because the login checks take the holder itself
    private val configModule : Lazy<ConfigModule> = inject(ConfigModule::class.java, named("config_module"))
    private val deviceInformation : DeviceInformation by inject(DeviceInformation::class.java, named("device_information"))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        binding = FragmentDeleteAccountsBinding.inflate(inflater,container,false)

        setupToolbar(binding.toolbarContainer)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvDeleteMessage.text = "${resources.getString(StringRes.delete_account_message_prefix)} ${context?.let { getAppName(it) }} ${resources.getString(StringRes.delete_account_message_suffix)}"
        getToolbarTitle()?.visibility = View.VISIBLE
        getToolbarTitle()?.text = resources.getString(StringRes.delete_account_title)
        // Color.parseColor throws on a null or malformed string, so this needs an attached
        // activity and a valid colour from getPrimaryTextColor.
        getToolbarTitle()?.setTextColor(Color.parseColor(activity?.let {
            getPrimaryTextColor(it)
        }) )
        setupClickListeners()
    }

    private fun setupClickListeners() {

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
       val isPasswordAdded = deleteAccountViewModel.getUserInfo()?.isSocialLogin
       val isGoogleAdded = deleteAccountViewModel.getUserInfo()?.isSocialLogin

        // With no stored user info both values are null, so neither dialog is shown and the click
        // does nothing.
        if (isPasswordAdded == true) {
            // Confirmation without password input; confirming deletes right away
            ConfirmDialog(true,false).apply {
                this@apply.setPositiveText(this@DeleteAccountsFragment.resources.getString(StringRes.miriria_common_delete))
                this@apply.setNegativeText(this@DeleteAccountsFragment.resources.getString(StringRes.miriria_common_no))
                this@apply.setMessage(this@DeleteAccountsFragment.getString(StringRes.delete_account_confirm_message))
                this@apply.y4(false)

                // Confirming starts the delete request with no further check.
                this@apply.setOnPositiveClick { setupObservers() }
                this@apply.setOnNegativeClick { this@apply.o4() }
            }.run { this@DeleteAccountsFragment.activity?.supportFragmentManager?.let { C4(it, "TAG") } }
        } else if (isGoogleAdded == false ){
            // Confirmation with password input; the password is verified before deleting
            ConfirmDialog(true, true).apply {
                this@apply.setPositiveText(this@DeleteAccountsFragment.resources.getString(StringRes.miriria_common_delete))
                this@apply.setNegativeText(this@DeleteAccountsFragment.resources.getString(StringRes.miriria_common_no))
                this@apply.setMessage(this@DeleteAccountsFragment.getString(StringRes.enter_password_to_delete_account))
                this@apply.y4(false)
                // Invalid input shows an error inside the dialog and sends nothing; only valid
                // input reaches the verify request.
                this@apply.setOnPositiveClick {
                    if (isValidPassword(this@apply)) {
                        verifyPassword(this@apply)
                    }
                }
                this@apply.setOnNegativeClick { this@apply.o4() }
            }.run {
                this@DeleteAccountsFragment.activity?.supportFragmentManager?.let { C4(it, "TAG") }
            }
        }
    }

    /**
     * Collects the delete flow in this fragment's lifecycle scope. On success it signs out of
     * linked social providers, clears the session, opens login and finishes the task's activities.
     */
    private fun setupObservers() {
        lifecycleScope.launch() {
            accountRepository.deleteAccount().collect {
                    result ->
                when (result) {
                    is DeleteResult.Loading -> {
                    }

                    is DeleteResult.Success -> {
                        // Only DATA_FOUND counts as deleted; any other code in a Success leaves
                        // the user here with no message.
                        if (StatusCode.DATA_FOUND.code == result.data.statusCode) {
                            // Sign out of the linked social providers
                            if (deleteAccountViewModel.getUserInfo()?.isSocialLogin == true) {
                                if (activity?.let { isFacebookLoggedIn(it, configModule) } == true) {
                                    SessionManager.getInstance().logOut()
                                    deleteAccountViewModel.setFacebookLogin(false)
                                    deleteAccountViewModel.setSocialLogin(false)
                                }
                                if (activity?.let { isGoogleLoggedIn(it, configModule) } == true) {

                                    val gso =
                                        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                            .build()
                                    val mGoogleSignInClient =
                                        GoogleSignIn.getClient(
                                            requireActivity(),
                                            gso
                                        )
                                    mGoogleSignInClient.v()
                                }
                            }
                            // Runs in its own coroutine, so the redirect below does not wait for
                            // it.
                            lifecycleScope.launch {
                                deleteAccountViewModel.clearSession()
                            }

                            // Login is reached through a deep link built from the configured app
                            // context, with redirect_login set to false.
                            Intent(
                                Intent.ACTION_VIEW
                            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .setData(
                                    Uri.parse(
                                        context?.getString(StringRes.login_deep_link)?.let {
                                            buildDeepLink(it, configModule.value.sdkConfig.appContext)
                                        }
                                    )
                                ).putExtra("redirect_login", false).let { context?.startActivity(it) }
                            // Finishes this activity and those below it in the task, so back
                            // cannot return to the deleted account's screens.
                            activity?.finishAffinity()
                            showMessage(this@DeleteAccountsFragment, getString(StringRes.account_deleted_message))
                        }
                    }

                    is DeleteResult.Error -> {
                        j00.a_2.e(result.throwable)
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

    private fun verifyPassword(dialog: ConfirmDialog) {
        lifecycleScope.launch {
            // Every state emitted for this user id and typed password goes to
            // handlePasswordResult, with no social token or profile.
            accountRepository.verifyPassword(VerifyPasswordRequest(userId, dialog.getPassword())).collect { result ->
                handlePasswordResult(result, null, null, dialog)
            }
        }
    }

    /**
     * Loading shows progress in the dialog. A DATA_FOUND success starts deletion, and any other
     * success code keeps the dialog open with an error.
     */
    private fun handlePasswordResult(
        result: PasswordResult,
        accessToken: com.facebook.a_2?,
        userProfile: UserProfile?,
        dialog: ConfirmDialog
    ) {
        when (result) {
            is PasswordResult.Loading -> {
                dialog.showProgress()
            }

            is PasswordResult.Success -> {
                dialog.hideProgress()
                if (result.data.statusCode == StatusCode.DATA_FOUND.code) {
                    setupObservers()
                } else {
                    dialog.showError(getString(StringRes.password_verification_failed))
                }
            }

            is PasswordResult.Error -> {
                // The dialog is closed before any message. Only an HTTP error whose body carries
                // INCORRECT_PASSWORD shows a message; other HTTP errors show nothing.
                dialog.o4()
                val error = result.throwable
                if (error is HttpException) {
                    val body = error.errorBody
                    // The status code is read from the JSON error body, not from the HTTP status.
                    val errorResponse = Gson().fromJson(body?.charStream(), ErrorResponse::class.java)
                    if (StatusCode.INCORRECT_PASSWORD.code == errorResponse.statusCode) {
                        showMessage(this, getString(StringRes.incorrect_password_message))
                    }
                } else {
                    MessageUtils.showToast(activity, activity?.getString(StringRes.common_error_message))
                }
                dialog.hideProgress()
            }

            else -> {
            }
        }
    }

    /**
     * A blank password gets the required error, and a non-blank one failing hasMinLength gets the
     * length error. For example, "   " gives the required error and "abc" gives the length error.
     */
    private fun isValidPassword(dialog: ConfirmDialog): Boolean {
        var isValid = false
        if (!dialog.getPassword().isBlank()) {
            if (hasMinLength(dialog.getPassword(), minPasswordLength)) {
                isValid = true
            } else {
                dialog.showError(getString(StringRes.password_length_error))
            }
        } else if (dialog.getPassword().isBlank()) {
            dialog.showError(getString(StringRes.password_required_error))
        }
        return isValid
    }

    private fun onToolbarBackClick(view: View) {
        activity?.onBackPressed()
    }
}
