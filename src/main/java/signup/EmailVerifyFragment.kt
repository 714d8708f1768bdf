/*
 * Collects an email address for a pending social login request, submits it and reacts to the
 * result. The fragment receives a SocialLogInReq through create. Tapping the title text validates
 * the input, writes it into the request's email and collects the view model's socialLogin flow,
 * whose states go to handleState. A non-empty token opens the home deep link in a new task and
 * finishes the activity, while failures show a server message or a generic toast. Back press and
 * the toolbar image both sign out of Facebook and Google where enabled, then open the sign-in or
 * signup fragment depending on the request type.
 */
package signup

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.analytics2.prefixWithPackage
import app.common.util.createRoundedButtonGradient
import app.common.util.isFacebookLoginAndShareEnabled2 as isFacebookLoginAndShareEnabled
import app.common.util.isGoogleLoginEnabled2 as isGoogleLoginEnabled
import app.common.util.isValidEmail
import app.model.login.SocialLogInReq
import app.signup.EmailVerifyHandleUi
import app.session.SessionConfig
import auth.request.ForgotPasswordError
import com.facebook.login.LoginManager
import com.miriria.data.network.response.HttpException
import com.miriria.signup.R
import core.SignupType
import com.miriria.signup.activity.SignInActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.gson.Gson
import app.feed.FeedViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import app.binding3.SignupImageBinding
import app.auth3.SignInResponseResult
import signup.viewmodel.SignInViewModel

class EmailVerifyFragment : Fragment() {
    lateinit var binding: SignupImageBinding
    /**
     * Assigned only in create, and both onContinueClicked and proceedToNextScreen read it, so an
     * instance built any other way throws on first access to this lateinit property.
     */
    private lateinit var socialLogInReq: SocialLogInReq

    companion object {
        fun create(
            data: SocialLogInReq
        ) = EmailVerifyFragment().apply {
            socialLogInReq = data
        }
    }

    internal val viewModel: SignInViewModel by viewModel()

    /**
     * Resolved lazily from Koin under the config_module qualifier, then read for the social-login
     * checks and the deep link's app context.
     */
    private val config: Lazy<SessionConfig> = KoinJavaComponent.inject(SessionConfig::class.java, named("config_module"))
    internal val store: FeedViewModel by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so it only intercepts back while the
        // fragment is active and replaces the default pop with proceedToNextScreen.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressed()
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = SignupImageBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.background = requireContext().createRoundedButtonGradient(50f)
        setupAllListener()
    }

    private fun onBackPressed() {
        proceedToNextScreen()
    }

    private fun onContinueClicked(view: View) {
        // The input must be non-blank and pass isValidEmail; otherwise only the prompt toast
        // appears and no request is sent.
        if (binding.inputField.text.toString().isNotBlank() && binding.inputField.text.toString().isValidEmail()) {
            // Mutates the shared request in place, so a later proceedToNextScreen still sees the
            // same type with this email.
            socialLogInReq.email = binding.inputField.text.toString()
            lifecycleScope.launch {
                // launchIn(this) ties the collection to lifecycleScope, so it is cancelled with
                // the fragment; each valid click starts a fresh collection.
                collectRequest(socialLogInReq).onEach { state -> handleState(state) }.launchIn(this)
            }
        } else {
            Toast.makeText(activity, activity?.getString(R.string.enter_your_email_), Toast.LENGTH_LONG).show()
        }
    }

    private fun collectRequest(socialLogInReq: SocialLogInReq): Flow<SignInResponseResult> =
        viewModel.socialLogin(socialLogInReq)

    private fun handleState(state: SignInResponseResult) {

        // Idle shows the spinner on top; any state not matched here falls into the empty else
        // branch.
        when (state) {
            is SignInResponseResult.Idle -> {
                binding.progressBar.bringToFront()
                binding.progressBar.visibility = View.VISIBLE
            }

            is SignInResponseResult.Success -> {
                val signInInfo = state.signInInfo
                val loginInfo = signInInfo.data

                // A success carrying an empty token is treated like a failed login.
                if (loginInfo.token.isNotEmpty()) {
                    lifecycleScope.launch {
                        // EmailVerifyHandleUi is called through its invoke operator inside a
                        // coroutine on lifecycleScope.
                        EmailVerifyHandleUi(this@EmailVerifyFragment, loginInfo)()
                    }
                    // The home scheme string is prefixed with the configured app context and
                    // opened as a VIEW intent in a new task.
                    val data = Intent(Intent.ACTION_VIEW)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setData(Uri.parse((getString(R.string.plus_presentation_scheme_home)).prefixWithPackage(config.value.configModel.appContext)))
                    startActivity(data)
                    // Finishing removes the sign-in activity, so back from home does not return
                    // here.
                    activity?.finish()
                } else {
                    Toast.makeText(activity, R.string.something_went_wrong_please_log_in_again, Toast.LENGTH_LONG).show()
                }

                binding.progressBar.visibility = View.GONE
            }

            is SignInResponseResult.Failure -> {
                when (state.throwable) {
                    is HttpException -> {
                        val body = (state.throwable).body
                        // The error body is parsed as ForgotPasswordError, and runCatching turns
                        // any read or parse failure into null, while use closes the reader.
                        val errorResponse = runCatching { body?.charStream()?.use { Gson().fromJson(it, ForgotPasswordError::class.java) } }.getOrNull()
                        // A null response or a null or blank message falls back to the generic
                        // toast.
                        if (errorResponse?.message.isNullOrBlank()) {
                            Toast.makeText(activity, activity?.getString(R.string.something_went_wrong_please_log_in_again), Toast.LENGTH_LONG).show()
                        } else {
                            Toast.makeText(activity, errorResponse?.message, Toast.LENGTH_LONG).show()
                        }
                    }

                    else -> {
                        Toast.makeText(activity, activity?.getString(R.string.something_went_wrong_please_log_in_again), Toast.LENGTH_LONG).show()
                    }
                }

                binding.progressBar.visibility = View.GONE
            }
            else -> {}
        }
    }

    private fun onSignInClicked(view: View) {
        proceedToNextScreen()
    }

    private fun proceedToNextScreen() {
        activity?.let {
            if (it.isFacebookLoginAndShareEnabled(config)) {
                LoginManager.getInstance().logOut()
            }
        }

        activity?.let {
            if (it.isGoogleLoginEnabled(config)) {
                // Default options are built only to obtain a client whose signOut clears any
                // cached Google account.
                val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
                val googleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
                googleSignInClient.signOut()
            }
        }

        // Only the LOGIN type value returns to SignInFragment; every other type opens
        // SignupFragment.
        if (socialLogInReq.type == SignupType.LOGIN.value) {
            (activity as SignInActivity?)?.openFragment(SignInFragment())
        } else {
            (activity as SignInActivity?)?.openFragment(SignupFragment())
        }
    }

    /**
     * The title text acts as the continue button and the toolbar image acts as a way back, so
     * toolbarBinding must be present or the !! throws.
     */
    private fun setupAllListener() {
        (binding.titleText).setOnClickListener(::onContinueClicked)
        (binding.toolbarBinding!!.titleImage).setOnClickListener(::onSignInClicked)
    }
}
