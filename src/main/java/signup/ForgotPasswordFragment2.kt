/*
 * Takes an e-mail address, checks its format, sends a forgot-password request through the view
 * model and then returns the user to the sign-in screen. A preset address passed to newInstance is
 * kept in a field. When the prefill preference is on, that address fills and locks the input and
 * is handed back to SignInFragment on every exit: back press, toolbar image tap and a successful
 * reset. Submitting collects a Flow of SignInResult states, so the progress bar and toasts follow
 * each emitted state. Navigation goes through the host's openFragment.
 */
package signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.auth2.ForgotPasswordRequest
import app.auth3.SignInResult
import app.base2.showShortToastFromFragment
import app.binding3.SignupFormBinding
import app.common.util.createRoundedButtonGradient
import app.common.util.isValidEmail
import app.feed.FeedViewModel
import app.network2.BaseResponse
import com.miriria.data.network.response.HttpException
import com.miriria.signup.R
import com.miriria.signup.activity.SignInActivity
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import signup.viewmodel.ForgotPasswordViewModel

internal class ForgotPasswordFragment2 : Fragment() {

    private lateinit var binding: SignupFormBinding
    /**
     * Set only by newInstance; when null, every exit opens sign-in with an empty address.
     */
    private var emailId: String ?= null


    private val preferences: FeedViewModel by inject()
    private val viewModel by viewModel<ForgotPasswordViewModel>()

    companion object {
        fun newInstance(emailId: String): ForgotPasswordFragment2 {
            return ForgotPasswordFragment2().apply {
                setEmailId(emailId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back press returns to sign-in, passing the preset e-mail when it is in use
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (preferences.isEmailPrefillEnabled() && getEmailId() != null) {
                    navigateTo(
                        SignInFragment.newInstance(
                            getEmailId()!!
                        )
                    )
                } else {
                    navigateTo(SignInFragment.newInstance(""))
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = SignupFormBinding.inflate(layoutInflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // subtitleText acts as the submit button, drawn with a 50f-radius rounded gradient.
        binding.subtitleText.setBackgroundDrawable(
            requireContext().createRoundedButtonGradient(
                radius = 50f
            )
        )
        if (preferences.isEmailPrefillEnabled() && emailId!= null) {
            binding.inputField.setText(emailId)
            // Disabling the field keeps the submitted address equal to the preset one.
            binding.inputField.isEnabled = false
        }
        setupAllListeners()
    }

    private fun setupAllListeners() {
        binding.subtitleText.setOnClickListener { onSubmitClicked(it) }
        // The toolbar title image acts as an on-screen back button with the same prefill rule as a
        // back press.
        binding.toolbarBinding!!.titleImage.setOnClickListener{onBackToSignIn(it)}
    }

    private fun onBackToSignIn(view: View) {
        if (preferences.isEmailPrefillEnabled() && emailId != null) {
            navigateTo(
                SignInFragment.newInstance(
                    emailId!!
                )
            )
        } else {
            navigateTo(SignInFragment.newInstance(""))
        }
    }
    private fun onSubmitClicked(view: View) {
        val email = binding.inputField.text.toString()
        // A blank or malformed entry never reaches the network and only shows a long toast.
        if (email.isNotBlank() && email.isValidEmail()) {
            val request = ForgotPasswordRequest(email = email)
            lifecycleScope.launch {
                // launchIn starts the collection as a child of this lifecycleScope coroutine, so
                // it is cancelled with the fragment's lifecycle. Each valid tap starts a separate
                // request and collection.
                submitEmail(request).onEach { handleState(it) }.launchIn(this)
            }
        } else {
            Toast.makeText(activity, activity?.getString(R.string.enter_valid_email), Toast.LENGTH_LONG).show()
        }
    }

    private fun submitEmail(forgotPasswordRequest: ForgotPasswordRequest): Flow<SignInResult> {
        return viewModel.obvaToForgotPassword(forgotPasswordRequest)
    }

    private fun getEmailId(): String? {
        return emailId
    }

    /**
     * With no activity attached the safe cast yields null and nothing happens.
     */
    private fun navigateTo(navFragment: Fragment) {
        (activity as SignInActivity?)?.openFragment(fragment = navFragment)
    }

    private fun handleState(state: SignInResult) {
        when (state) {
            is SignInResult.Idle -> {
                // Idle is treated as the in-flight state, so it only shows the spinner.
                binding.progressBar.visibility = View.VISIBLE
            }

            is SignInResult.Success -> {
                val data = state.signInInfo
                Toast.makeText(
                    activity,
                    data.statusMessage,
                    Toast.LENGTH_LONG
                ).show()
                // After a successful request the status message is shown, then the same prefill
                // rule picks which address sign-in receives.
                if (preferences.isEmailPrefillEnabled() && emailId != null) {
                    navigateTo(
                        SignInFragment.newInstance(
                            emailId!!
                        )
                    )
                } else {
                    navigateTo(SignInFragment.newInstance(""))
                }

                binding.progressBar.visibility = View.GONE
            }

            is SignInResult.Failure -> {
                val error = state.throwable
                if (error is HttpException) {
                    // The HTTP error body is read as a stream and parsed as BaseResponse.
                    // runCatching turns a parse exception into null, so malformed JSON falls back
                    // to the generic message.
                    val errorJsonString = error.body?.charStream()
                    val errorResponse =
                        runCatching { Gson().fromJson(errorJsonString, BaseResponse::class.java) }.getOrNull()
                    // A server message is shown only when it is non-blank; otherwise the generic
                    // "something went wrong" string is used.
                    if (errorResponse != null && !errorResponse.statusMessage.isBlank()) {
                        showShortToastFromFragment(errorResponse.statusMessage)
                    } else {
                        showShortToastFromFragment(getString(R.string.something_went_wrong))
                    }

                } else {
                    showShortToastFromFragment(getString(R.string.something_went_wrong))
                }
                binding.progressBar.visibility = View.GONE

            }
            else -> {}
        }
    }

    /**
     * Called from newInstance inside apply, before the fragment is attached.
     */
    private fun setEmailId(emailId: String?) {
        this.emailId = emailId
    }


}
