/*
 * Runs the change-password screen for a signed-in user: it checks the old, new and confirmation
 * fields, sends the new and old passwords through the view model, and shows each returned state.
 * Android calls onCreate, then onCreateView, then onViewCreated, so the navigation argument is
 * read first and the binding exists before any listener touches it. The view model's flow is
 * mapped into PasswordChangeState values and passed to renderState, which toggles the submit
 * button and progress bar. On success it shows a confirmation popup; on failure it reads the HTTP
 * error body. Two public helpers end the social and stored login session.
 */
package com.miriria.profile.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.facebook.login.LoginManager as SessionManager
import app.base2.BaseFragment
import changepassword.ChangePasswordArgs
import changepassword.PolicyLinkSpan
import changepassword.PopupDismissListener
import changepassword.PopupOkListener
import com.miriria.data.network.response.HttpException
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.gson.Gson
import app.session.SessionConfig as ConfigModule
import databinding.FragmentChangePasswordBinding
import dialog.showMessageDialog
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import popup.ConfirmationPopup
import app.dto.ChangePasswordReqDto as PasswordChangeRequest
import res.ColorRes
import res.StringRes
import response.ErrorResponse
import session.UserSession
import api.codes.ApiErrorCode as StatusCode
import util.PasswordValidator
import utils.BackgroundUtils.roundedBackground as createRoundedBackground
import util.getTextPrimaryColor as getThemeColorHex
import profile.viewmodel.ChangePasswordViewModel
import viewstate.PasswordChangeState

class ChangePasswordFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentChangePasswordBinding
    /**
     * Stays null when the fragment is opened without arguments.
     */
    private var userId: String? = null
    private val viewModel: ChangePasswordViewModel by viewModel()
    /**
     * Resolved by Koin on first access, using the "config_module" qualifier.
     */
    private val configLazy: Lazy<ConfigModule> =
        KoinJavaComponent.inject(ConfigModule::class.java, named("config_module"))
    /**
     * Fetched from Koin on first use; SYNCHRONIZED makes concurrent first reads get one instance.
     */
    private val preferences: UserSession by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<UserSession>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            val arg = navArgs<ChangePasswordArgs>().value
            // The argument is turned into text, so a numeric id 42 becomes "42".
            userId = arg.userId.toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentChangePasswordBinding.inflate(inflater, container, false)
        setupToolbar(binding.toolbarContainer)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Rounded background with a corner value of 50f, from the shared background helper.
        binding.submitButton.setBackgroundDrawable(createRoundedBackground(requireContext(), 50f))

        getTitleView()?.apply {
            visibility = View.VISIBLE
            text = this@ChangePasswordFragment.resources.getString(StringRes.CHANGE_PASSWORD)
            // The helper returns a color string that Color.parseColor turns into an int.
            setTextColor(Color.parseColor(activity?.let { getThemeColorHex(it) }))
        }

        val spannable = SpannableString(getString(StringRes.TERMS_TEXT))

        // The link covers a fixed character range of the terms text
        spannable.setSpan(
            PolicyLinkSpan(this),
            69,
            82,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Tints the same range as the link span so the tappable part stands out. Both setSpan
        // calls require the terms string to be at least 82 characters long, or they throw
        // IndexOutOfBoundsException.
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), ColorRes.ACCENT)),
            69,
            82,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.termsText.text = spannable
        // Without a link movement method, taps on link spans in a TextView are not delivered.
        binding.termsText.movementMethod = LinkMovementMethod.getInstance()

        bindClickListeners()
    }

    /**
     * The toolbar buttons come from the base class and may be absent, so each is wired only if
     * non-null.
     */
    fun bindClickListeners() {
        getBackButton()?.setOnClickListener {
            onBackClick(it)
        }

        getCloseButton()?.setOnClickListener {
            onCancelClick(it)
        }

        binding.submitButton.setOnClickListener {
            onSubmitClick(it)
        }
    }

    /**
     * Back and close both delegate to the activity's back handling, so both leave the screen the
     * same way.
     */
    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    private fun onCancelClick(view: View) {
        activity?.onBackPressed()
    }

    /**
     * Checks run in order: old filled, new filled, validator, then equality. The first failure
     * shows its error and returns, and each passed check hides its own error. For example, with an
     * empty old field only that error is updated, and the later fields keep the error visibility
     * they had before.
     */
    private fun onSubmitClick(view: View) {

        if (binding.oldPasswordInput.text.isNullOrEmpty()) {
            binding.oldPasswordError.isVisible = true
            binding.oldPasswordError.text = resources.getString(StringRes.FIELD_REQUIRED)
            binding.executePendingBindings()
            return
        } else {
            binding.oldPasswordError.isGone = true
            binding.executePendingBindings()
        }

        if (binding.newPasswordInput.text.isNullOrEmpty()) {
            binding.newPasswordError.isVisible = true
            binding.newPasswordError.text = resources.getString(StringRes.FIELD_REQUIRED)
            binding.executePendingBindings()
            return
        } else {
            binding.newPasswordError.isGone = true
            binding.executePendingBindings()
        }

        val newPassword = binding.newPasswordInput.text.toString()
        val confirmPassword = binding.confirmPasswordInput.text.toString()
        // The validator returns a pair; when it fails, its message is shown under the new-password
        // field.
        val (valid, error) = PasswordValidator.validate(newPassword, confirmPassword)

        if (!valid) {
            binding.newPasswordError.isVisible = true
            binding.newPasswordError.text = error
            binding.executePendingBindings()
            return
        } else {
            binding.newPasswordError.isGone = true
            binding.executePendingBindings()
        }

        // Equality is tested only after the validator accepts the pair.
        if (newPassword != confirmPassword) {
            binding.confirmPasswordError.isVisible = true
            binding.confirmPasswordError.text = resources.getString(StringRes.PASSWORDS_DO_NOT_MATCH)
            binding.executePendingBindings()
            return
        } else {
            binding.confirmPasswordError.isGone = true
            binding.executePendingBindings()
        }

        val oldPassword = binding.oldPasswordInput.text.toString()
        // The request takes the new password first and the old one second.
        val body = PasswordChangeRequest(newPassword, oldPassword)

        // The collection runs in lifecycleScope, so it is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            requestPasswordChange(body)
                .onEach { renderState(it) }
                .collect()
        }
    }

    private fun renderState(state: PasswordChangeState) {
        when (state) {

            is PasswordChangeState.Loading -> {
                // Turning off clicks during Loading stops repeated taps from starting parallel
                // requests.
                binding.submitButton.isClickable = false
                binding.progressBar.isVisible = true
                binding.submitButton.setTextColor(resources.getColor(ColorRes.DISABLED))
            }

            is PasswordChangeState.Success -> {
                binding.submitButton.isClickable = true
                binding.progressBar.isGone = true
                binding.submitButton.setTextColor(resources.getColor(ColorRes.PRIMARY))

                val message = state.response.statusMessage
                // A status code equal to DATA_FOUND switches the button label to back-to-login,
                // and the same flag is handed to the OK listener.
                val isOnlyOkay = StatusCode.DATA_FOUND.code == state.response.statusCode

                val okText = if (isOnlyOkay) {
                    resources.getString(StringRes.BACK_TO_LOGIN)
                } else {
                    resources.getString(StringRes.OK)
                }

                val confirmationPopup =
                    ConfirmationPopup(
                        resources.getString(StringRes.CHANGE_PASSWORD), message, true,
                        true, "Profile", "NA", "confirmation popup"
                    )
                confirmationPopup.setOkText(okText)
                // An empty cancel label leaves only the OK choice on the popup.
                confirmationPopup.setCancelText("")
                confirmationPopup.setOkListener(PopupOkListener(isOnlyOkay, this, confirmationPopup))
                confirmationPopup.setDismissListener(PopupDismissListener(confirmationPopup))
                // The popup is shown only while the fragment is attached to an activity.
                activity?.supportFragmentManager?.let {
                    confirmationPopup.show(it, "TAG")
                }
            }

            is PasswordChangeState.Failure -> {
                binding.submitButton.isClickable = true
                binding.progressBar.isGone = true

                // Only HTTP errors have a body to parse; any other error goes to the generic
                // toast.
                if (state.error is HttpException) {
                    val errorBody = (state.error as HttpException).body
                    // runCatching turns a missing or malformed JSON body into null, which leads to
                    // the generic message.
                    val error = runCatching {
                        Gson().fromJson(errorBody?.charStream(), ErrorResponse::class.java)
                    }.getOrNull()
                    // An INCORRECT_PASSWORD code shows a dialog; any other non-blank server
                    // message is shown as a long toast.
                    if (error != null && StatusCode.INCORRECT_PASSWORD.code == error.statusCode) {
                        showMessageDialog(this, getString(StringRes.INCORRECT_PASSWORD))
                    } else if (error != null && !error.statusMessage.isBlank()) {
                        Toast.makeText(
                            activity,
                            error.statusMessage,
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        Toast.makeText(
                            activity,
                            activity?.getString(StringRes.GENERIC_ERROR),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        activity,
                        activity?.getString(StringRes.GENERIC_ERROR),
                        Toast.LENGTH_LONG
                    ).show()
                }

                // Restores the normal button text color after a failure, matching the success
                // branch.
                binding.submitButton.setTextColor(resources.getColor(ColorRes.PRIMARY))
            }
        }
    }

    /**
     * Logs out of the social login manager singleton and clears both stored login flags.
     */
    suspend fun clearSession() {
        SessionManager.getInstance().logOut()
        preferences.setLoggedIn(false)
        preferences.setGoogleLoggedIn(false)
    }

    fun signOutGoogle() {
        // Builds default sign-in options, so the client signs out the default Google account; the
        // sign-out task is not awaited.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
        val mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
        mGoogleSignInClient.signOut()

    }

    /**
     * mapNotNull drops any emission for which PasswordChangeState.from returns null, so
     * renderState sees only known states.
     */
    private fun requestPasswordChange(body: PasswordChangeRequest) =
        viewModel.changePassword(body).mapNotNull { PasswordChangeState.from(it) }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
