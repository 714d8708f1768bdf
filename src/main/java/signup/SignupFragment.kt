/*
 * Runs the sign-up screen: email and password sign up with a debounced username check, plus
 * Facebook and Google sign up. onViewCreated picks the layout mode from
 * authConfig.isSocialSignUpEnabled() and sets button visibility from config, then
 * setupAllListeners wires the clicks and text watchers. Each action builds a request, starts a
 * Flow from SignUpViewModel in lifecycleScope and passes every emission to a render method, which
 * toggles progress and icon views and navigates on success. View visibility also acts as state:
 * onSignUpClick rejects the username while backIcon is visible, and socialSignUp decides whether a
 * failed social sign up clears the Facebook and Google sessions.
 */
package signup

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import signup.analytics.SignupAnalyticsInteractor
import app.feed.FeedViewModel as AuthConfig
import session.UserSession as SessionStore
import com.facebook.login.LoginManager
import app.signup.SignupHandleSignUi
import api.codes.ApiErrorCode
import com.app.usecase.config.UserInfoAutoSignIn
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.HttpMethod
import com.facebook.FacebookSdk
import com.miriria.data.network.dto.login.signup.FacebookDto
import com.miriria.data.network.response.HttpException
import com.miriria.presentation.activities.WebViewActivity
import com.miriria.signup.activity.SignInActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import app.session.SessionConfig
import core.R
import core.SignupType
import core.SocialType
import app.binding3.SignUpBinding
import device.DeviceInfo
import analytics.events.CompositeEventListener as GluedInAnalyticsCallback
import app.common.util.getTextPrimaryColor
import app.analytics2.prefixWithPackage
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import auth.SignInInfo
import org.json.JSONObject
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import app.permission.Permissions
import auth.request.SignUpRequest
import app.network2.BaseResponse
import app.result4.DataResult
import app.result4.DataState
import account.AccountStatusHandler
import app.model.login.SocialLogInReq
import app.auth3.SignInResponseResult
import app.auth3.SignUpResult
import app.base2.ToastHelper
import app.base2.showShortToastFromFragment as showToast
import app.common.util.createRoundedButtonGradient
import app.analytics2.getBottomBarTextColor
import app.common.util.isWithinMaxLength as hasMaxLength
import app.common.util.isAtLeastMinLength as hasMinLength
import app.common.util.isAlphanumeric
import app.common.util.isFacebookLoginAndShareEnabled2 as isFacebookLoginAndShareEnabled
import app.common.util.isGoogleLoginEnabled2 as isGoogleLoginEnabled
import app.common.util.isValidEmail
import utils.isValidName
import app.common.util.setClickableLinks
import signup.viewmodel.SignUpViewModel

class SignupFragment : Fragment() {

    // ─────────────────────────────────────────────
    // Constants
    // ─────────────────────────────────────────────

    // True while a Facebook or Google sign up is in progress
    internal var socialSignUp: Boolean? = false

    /**
     * Request code for the Google sign-in intent. onActivityResult matches it to handle the Google
     * result and sends every other request code to the Facebook callbackManager.
     */
    private val googleSignInRequestCode = 10001

    // ─────────────────────────────────────────────
    // Dependencies
    // ─────────────────────────────────────────────
    // ViewModels

    internal val signUpUseCase: SignUpViewModel by viewModel()

    /**
     * Resolved from Koin on first use. The screen view, sign up, skip and login events all go
     * through it, each in its own lifecycleScope coroutine.
     */
    private val signupAnalytics: SignupAnalyticsInteractor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<SignupAnalyticsInteractor>()
    }

    private val sessionStore: SessionStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<SessionStore>()
    }

    // ─────────────────────────────────────────────
    // Injected Config
    // ─────────────────────────────────────────────

    private val appConfig: Lazy<SessionConfig> = KoinJavaComponent.inject<SessionConfig>(
        SessionConfig::class.java,
        named("config_module")
    )

    // ─────────────────────────────────────────────
    // UI
    // ─────────────────────────────────────────────

    private lateinit var binding: SignUpBinding

    // ─────────────────────────────────────────────
    // Device State
    // ─────────────────────────────────────────────

    private lateinit var androidId: String

    /**
     * Looked up from Koin under the "device_information" qualifier. It supplies the device id read
     * in setupAllListeners and the device name sent with each social and email sign up request.
     */
    private val deviceInfo: DeviceInfo by KoinJavaComponent.inject<DeviceInfo>(
        DeviceInfo::class.java,
        named("device_information")
    )

    // ─────────────────────────────────────────────
    // Analytics
    // ─────────────────────────────────────────────

    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Set in onCreate only when the config supplies a callback. Otherwise it stays null and is
     * still passed to each analytics call.
     */
    private var analyticsCallback: GluedInAnalyticsCallback? = null

    /**
     * Carries Facebook login results from onActivityResult to the callback that onFacebookClick
     * registers on the login button.
     */
    private lateinit var callbackManager: CallbackManager

    // ─────────────────────────────────────────────
    // Username Handling
    // ─────────────────────────────────────────────

    private var usernameCheckJob: Job? = null

    /**
     * Kept as a field so renderUserNameValidation can detach it while writing a suggested name and
     * then attach it again.
     */
    private var userNameWatcher: TextWatcher? = null

    /**
     * This holds the username now in the field; it is set on every edit.
     */
    private var lastUserName = ""

    companion object {
        /**
         * Builds the fragment with no arguments, so in social sign up mode the email_id argument
         * is absent and the email field gets no preset text.
         */
        fun create() = SignupFragment()
    }

    // ─────────────────────────────────────────────
    // Activity Result
    // ─────────────────────────────────────────────

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == googleSignInRequestCode) {
            // Returning from Google Sign-In
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)

            // getResult throws ApiException when sign-in fails or is cancelled. In that case its
            // status code is shown in a toast and no request is sent.
            try {
                val account = task.getResult(ApiException::class.java)
                logInUsingGoogle(account)
            } catch (e: ApiException) {
                Toast.makeText(requireContext(), "failed code=" + e.statusCode, Toast.LENGTH_LONG)
                    .show()
            }
        } else {
            // Returning from Facebook Login
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    // ─────────────────────────────────────────────
    // Lifecycle
    // ─────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any Facebook login, because callbackManager is lateinit and is read in
        // onFacebookClick and onActivityResult.
        callbackManager = CallbackManager.Factory.create()
        // Leaves analyticsCallback null when the config has no callback. The analytics calls
        // accept the null.
        appConfig.value.configModel.getMiriRiaAnalyticsCallback()?.let {
            analyticsCallback = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated here and held in the lateinit binding that every other method reads, so none of
        // them may run before onCreateView.
        binding = SignUpBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Checks if Google Sign-In is properly configured in the app.
     * Returns true if the Google Web Client ID is configured, false otherwise.
     */
    private fun isGoogleSignInAvailable(): Boolean {
        // The same googleWebClientId is passed to requestIdToken in onGoogleClick. A null or "" id
        // returns false here and keeps the Google button hidden in onViewCreated.
        val webClientId = appConfig.value.configModel.googleWebClientId
        val hasWebClientId = !webClientId.isNullOrEmpty()

        return hasWebClientId
    }

    // ─────────────────────────────────────────────
    // UI Setup
    // ─────────────────────────────────────────────

    private fun setupAllListeners() = with(binding) {

        // androidId is lateinit and is first assigned here. logInUsingGoogle, onFacebookResponse
        // and onSignUpClick read it when they build requests.
        lifecycleScope.launch {
            androidId = deviceInfo.deviceId
        }

        logoImage.setOnClickListener { view -> onTogglePasswordClick(view) }
        subtitleText.setOnClickListener { view -> onSignUpClick(view) }
        secondCardLabel.setOnClickListener { view -> onSkipClick(view) }
        // header is nullable in the binding, so the !! here and in onViewCreated throws if the
        // inflated layout has no header.
        header!!.optionTitleText.setOnClickListener { view -> onSignInClick(view) }
        firstCard.setOnClickListener { view -> onFacebookClick(view) }
        googleSignInButton.setOnClickListener { view -> onGoogleClick(view) }

        // ────────── Facebook logout ─────────────
        if (activity?.isFacebookLoginAndShareEnabled(appConfig) == true) {
            // LoginManager is touched only when the SDK is initialized, the same guard
            // onFacebookClick uses. Logging out here means a new Facebook sign up does not reuse
            // an earlier session.
            if (FacebookSdk.isInitialized())
                LoginManager.getInstance().logOut()
        }

        // ───────────────── Google login ────────────────────
        if (activity?.isGoogleLoginEnabled(appConfig) == true) {
            // Built with default options only, because this client is used just to sign out.
            // onGoogleClick builds its own options with the ID token request.
            val gso =
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .build()

            val mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)

            // Reset any previous Google session
            mGoogleSignInClient.signOut()
        }

        // ────────────── TERMS AND CONDITION ──────────────────────
        termsText.setClickableLinks(
            getString(R.string.plus_privacy) to View.OnClickListener { openPrivacyPolicy(it) },
            getString(R.string.plus_terms) to View.OnClickListener { openTermsOfService(it) })

        // Watches the username field; the text of confirmPasswordInput is what onSignUpClick sends
        // as userName. Each change cancels the pending check and, for a valid name, schedules a
        // new one 500 ms later, so a check is sent only when typing pauses.
        userNameWatcher = object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Cancelling first means only the last edit within 500 ms survives. For example,
                // typing "alex12" and then "alex123" quickly checks only "alex123".
                usernameCheckJob?.cancel()
                lastUserName = s.toString()
                binding.optionOneText.visibility = View.GONE

                // ✅ Check minimum length
                if (s.length > 5) {
                    // ✅ Now check alphanumeric
                    if (s.toString().isAlphanumeric()) {
                        // Reached for 6 or more alphanumeric characters. avatarImage is shown
                        // before the server replies and backIcon is hidden; renderUserNameState
                        // then updates both icons as the reply arrives.
                        binding.avatarImage.visibility = View.VISIBLE
                        binding.backIcon.visibility = View.GONE

                        // The job covers only the delay and the call that starts the check.
                        // checkUsernameAvailable launches its own coroutine, so cancelling this
                        // job after the delay does not stop a request already sent.
                        usernameCheckJob = lifecycleScope.launch {
                            delay(500)

                            lastUserName = s.toString()
                            checkUsernameAvailable(lastUserName)
                        }
                    } else {
                        // Non-alphanumeric input such as "alex_12" schedules no check. backIcon
                        // stays visible, which makes onSignUpClick reject the username.
                        usernameCheckJob?.cancel()
                        binding.avatarImage.visibility = View.GONE
                        binding.backIcon.visibility = View.VISIBLE
                        binding.optionOneText.text = getString(R.string.plus_invalid_username)
                        binding.optionOneText.visibility = View.VISIBLE
                    }
                } else {
                    // ✅ Less than 6 → Error
                    binding.secondProgress.visibility = View.GONE
                    // Five characters or fewer, such as "alex1". The spinner from an earlier check
                    // is hidden too, and the visible backIcon blocks onSignUpClick.
                    binding.avatarImage.visibility = View.GONE
                    binding.backIcon.visibility = View.VISIBLE
                    binding.optionOneText.text = getString(R.string.plus_username_min)
                    binding.optionOneText.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {

                if ((s?.length ?: 0) > 0) {
                    // Counter against a 15-character display limit; 7 characters shows "7/15".
                    // This watcher does not itself cut input at 15.
                    binding.optionTwoText.text = "${s?.length}/15"
                } else {
                    binding.optionTwoText.text = "0/15"
                    // An emptied field clears both icons, overriding the backIcon that
                    // onTextChanged has just shown. onSignUpClick still rejects a blank username
                    // through its own blank check.
                    binding.avatarImage.visibility = View.GONE
                    binding.backIcon.visibility = View.GONE
                    binding.optionOneText.visibility = View.GONE
                }

                // Hidden for blank text, so whitespace-only input hides the counter even when its
                // count is above zero.
                binding.optionTwoContainer.visibility =
                    if (s.isNullOrBlank()) View.GONE else View.VISIBLE
            }
        }

        // Attached to confirmPasswordInput, whose text is treated as the username throughout this
        // class.
        confirmPasswordInput.addTextChangedListener(userNameWatcher)

        // Runs on every edit. Each time the trimmed text passes isValidEmail, checkEmailExists
        // asks for a suggested username for that email.
        emailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().trim().isValidEmail()) {
                    checkEmailExists(s.toString().trim())
                }
            }

        })
    }

    /**
     * Fetches the profile for the given Facebook id from the Graph API with the listed fields.
     * executeAsync returns at once, and onFacebookResponse receives the reply.
     */
    fun collectRequestFacebookProfile(
        accessToken: AccessToken,
        id: String
    ) {
        val parameters = Bundle()
        parameters.putString("fields", "id, first_name, middle_name, last_name, name, picture, email")

        GraphRequest(
            accessToken,
            "/$id/",
            parameters,
            HttpMethod.GET,
            GraphRequest.Callback { response -> onFacebookResponse(response) }
        ).executeAsync()
    }

    /**
     * Sets the layout mode and button visibility before setupAllListeners runs, and sends the
     * screen view event last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read once here and reused by every analytics call in this fragment.
        firebaseAnalytics = appConfig.value.configModel.firebaseAnalytics
        // ───────── VIEW STYLE ─────────────────────────
        binding.subtitleText.setBackgroundDrawable(
            requireContext().createRoundedButtonGradient(radius = 50f))

        // Determine Sign Up mode
        if (authConfig.isSocialSignUpEnabled()) {
            // Social sign up mode: the email is preset from the email_id argument and locked, the
            // social and skip options are hidden, and the extra field becomes required, which
            // onSignUpClick enforces.
            binding.optionsContainer.visibility = View.GONE
            binding.optionsLayout.visibility = View.GONE
            binding.secondCard.visibility = View.GONE
            binding.header!!.optionsGroup.visibility = View.INVISIBLE

            val email = arguments?.getString("email_id")
            binding.emailInput.setText(email)
            binding.emailInput.isEnabled = false
            updateExtraFieldLabel(true)
        } else {
            binding.optionsContainer.visibility = View.VISIBLE
            binding.secondCard.visibility = View.VISIBLE
            binding.header!!.optionsGroup.visibility = View.VISIBLE

            // Show social container if either FB or Google login is enabled
            val hasSocialLogin = (activity?.isFacebookLoginAndShareEnabled(appConfig) == true) ||
                    (activity?.isGoogleLoginEnabled(appConfig) == true && isGoogleSignInAvailable())

            // The social block is shown when Facebook is enabled, or when Google is enabled and
            // has a web client id. For example, Google enabled with no client id and Facebook off
            // hides the block.
            binding.optionsLayout.visibility =
                if (hasSocialLogin)
                    View.VISIBLE
                else
                    View.GONE

            binding.emailInput.isEnabled = true
            updateExtraFieldLabel(false)
        }

        // Color.parseColor throws IllegalArgumentException if these helpers return a string it
        // cannot parse.
        binding.header!!.optionTitleText.setTextColor(Color.parseColor(requireContext().getBottomBarTextColor()))
        binding.header!!.optionSubtitleText.setTextColor(Color.parseColor(requireContext().getTextPrimaryColor()))
        binding.header!!.optionIcon.visibility = View.VISIBLE
        binding.header!!.optionDividerBottom.visibility = View.INVISIBLE

        // Facebook button visibility
        binding.firstCard.visibility =
            if (activity?.isFacebookLoginAndShareEnabled(appConfig) == true)
                View.VISIBLE
            else
                View.GONE

        // Google button - show only if enabled AND properly configured
        binding.googleSignInButton.visibility =
            if (activity?.isGoogleLoginEnabled(appConfig) == true && isGoogleSignInAvailable())
                // Uses the same test as the social block above, so the Google button stays hidden
                // unless a web client id is configured.
                View.VISIBLE
            else
                View.GONE

        // Listeners are attached only after the views are configured. setupAllListeners also
        // assigns androidId and signs out any cached social sessions.
        setupAllListeners()

        // Sent each time a view is created, so returning to this fragment with a new view sends
        // the event again.
        lifecycleScope.launch {
            signupAnalytics.sendScreenViewEvent(firebaseAnalytics, analyticsCallback)
        }
    }

    // ─────────────────────────────────────────────
    // UI Helpers
    // ─────────────────────────────────────────────

    internal val authConfig: AuthConfig by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) {
        // Resolved from Koin on first access. Its isSocialSignUpEnabled() selects the layout mode,
        // the sign-in navigation and whether the extra field is required.
        getKoin().get<AuthConfig>()
    }

    /**
     * Builds a SocialLogInReq from the Google account and renders each result with
     * renderGoogleSignIn, unless the account has no email.
     */
    fun logInUsingGoogle(account: GoogleSignInAccount?) {
        with(binding) {

            // The name joins only non-blank parts; given "Ana" and a null family name gives "Ana".
            // The terms flag is true here because onGoogleClick ticks the checkbox before sign-in.
            val request = SocialLogInReq(
                account?.email.orEmpty(),
                listOf(account?.givenName, account?.familyName).filterNot { it.isNullOrBlank() }.joinToString(" "),
                account?.id.orEmpty(),
                "",
                account?.photoUrl.toString(),
                androidId,
                deviceInfo.getDeviceName(),
                SocialType.GOOGLE.value,
                SignupType.SIGNUP.value,
                termsCheckBox.isChecked,
                ""
            )

            // Without an email, the request goes to EmailVerifyFragment, added over
            // sign_in_container, instead of to the server.
            if (request.email.isEmpty())
                activity?.supportFragmentManager?.beginTransaction()?.apply {
                    add(
                        R.id.sign_in_container,
                        EmailVerifyFragment.create(request),
                        EmailVerifyFragment::class.java.name
                    )
                    commit()
                }
            else {
                // launchIn(this) ties collection to the launched coroutine, which lifecycleScope
                // cancels when the fragment's lifecycle is destroyed.
                lifecycleScope.launch {
                    googleSignUpFlow(request).onEach {
                        renderGoogleSignIn(it)
                    }.launchIn(this)
                }
            }

        }
    }

    /**
     * For HTTP errors with a readable body, shows the server's message or routes the
     * account-deactivated code to AccountStatusHandler. In every other case it falls back to the
     * generic error string.
     */
    private fun handleError(e: Throwable?) {
        when (e) {
            is HttpException -> {
                val errorStream = e.body?.charStream()
                val gson = Gson()

                // runCatching turns an unreadable or malformed body into null, which leads to the
                // generic error toast.
                val errorResponse = runCatching {
                    gson.fromJson(errorStream, BaseResponse::class.java)
                }.getOrNull()

                // Access the error message
                if (errorResponse != null && ApiErrorCode.ACCOUNT_DEACTIVATE.code == errorResponse.statusCode) {
                    // Deactivated accounts get no toast here; AccountStatusHandler decides what to
                    // do with the code.
                    AccountStatusHandler.getInstance().handleStatusCode(errorResponse.statusCode)
                } else if (!errorResponse?.statusMessage.isNullOrBlank()) {
                    Toast.makeText(
                        activity, errorResponse?.statusMessage, Toast.LENGTH_LONG
                    ).show()
                } else {
                    Toast.makeText(activity, activity?.getString(R.string.plus_error), Toast.LENGTH_LONG)
                        .show()
                }
            }

            else -> {
                Toast.makeText(activity, activity?.getString(R.string.plus_error), Toast.LENGTH_LONG)
                    .show()
            }
        }
    }

    /**
     * Required mode appends "*" to the label. Otherwise the optional suffix follows after a space.
     */
    private fun updateExtraFieldLabel(isRequired: Boolean) {
        binding.optionThreeText.text =
            if (isRequired)
                getString(R.string.plus_extra_field) + "*"
            else
                getString(R.string.plus_extra_field) + " " + getString(R.string.plus_optional)
    }

    /**
     * Toggle password visibility.
     */
    private fun onTogglePasswordClick(v: View) {
        // Comparing against the shared singleton instance tells whether the password is currently
        // masked. The icon is then switched to match the new state.
        if (binding.passwordInput.transformationMethod == PasswordTransformationMethod.getInstance()) {
            binding.logoImage.setImageResource(R.drawable.ic_eye_open)
            binding.passwordInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            binding.logoImage.setImageResource(R.drawable.ic_eye_closed)
            binding.passwordInput.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        // Keeps the cursor at the end of the text after the transformation changes.
        binding.passwordInput.setSelection(binding.passwordInput.length())
    }

    /**
     * Turns the Graph response into a SocialLogInReq. A missing email sends it to
     * EmailVerifyFragment; otherwise it uses the same socialLogin flow and renderer as Google.
     */
    private fun onFacebookResponse(response: GraphResponse) {
        val responseJson: JSONObject? = response.jsonObject
        val gson = Gson()

        // When the response has no JSON object, toString() gives "null", which Gson parses to a
        // null dto. The id and email below then become the text "null".
        val facebookDto: FacebookDto? = gson.fromJson(responseJson.toString(), FacebookDto::class.java)

        val authId = facebookDto?.id.toString()

        // email calls toString() on a nullable value, so a missing email arrives as "null", which
        // the check below treats like an empty one.
        val request = SocialLogInReq(
            facebookDto?.email.toString(),
            listOf(facebookDto?.firstName, facebookDto?.middleName, facebookDto?.lastName).filterNot { it.isNullOrBlank() }.joinToString(" "),
            authId,
            "",
            "https://graph.facebook.com/$authId/picture?type=large",
            androidId,
            deviceInfo.getDeviceName(),
            SocialType.FACEBOOK.value,
            SignupType.SIGNUP.value,
            binding.termsCheckBox.isChecked,
            ""
        )

        // Catches both an empty email and the "null" text produced by toString(). In either case
        // the user is asked for an email.
        if (request.email.isEmpty() || request.email == "null") {
            activity?.supportFragmentManager?.beginTransaction()?.apply {
                add(
                    R.id.sign_in_container,
                    EmailVerifyFragment.create(request),
                    EmailVerifyFragment::class.java.name
                )
                commit()
            }
        } else {
            lifecycleScope.launch {
                googleSignUpFlow(request).onEach {
                    renderGoogleSignIn(it)
                }.launchIn(this)
            }
        }

    }

    /**
     * Each call starts a new collector in lifecycleScope, separate from usernameCheckJob. Stale
     * replies are filtered in renderUserNameState instead.
     */
    private fun checkUsernameAvailable(newUserName: String) {
        lifecycleScope.launch {
            checkUsernameFlow(newUserName).onEach {
                renderUserNameState(it)
            }.launchIn(this)
        }
    }

    private fun checkUsernameFlow(newUserName: String): Flow<DataResult> =
        signUpUseCase.checkUserName(newUserName)

    /**
     * Sign-up request flow.
     */
    private fun signUpFlow(request: SignUpRequest): Flow<SignUpResult> =
        signUpUseCase.obvaToSignUp(request)

    /**
     * Used for both Google and Facebook requests. The request's SocialType value records which
     * provider it came from.
     */
    private fun googleSignUpFlow(request: SocialLogInReq): Flow<SignInResponseResult> =
        signUpUseCase.socialLogin(request)

    /**
     * Renders social sign-up results for both providers. Idle shows the spinner; Failure reports
     * the error and, after a social attempt, signs out of both providers; Success stores the
     * session and opens home.
     */
    private fun renderGoogleSignIn(signUpResult: SignInResponseResult) {
        when (signUpResult) {

            is SignInResponseResult.Idle -> {
                binding.firstProgress.bringToFront()
                binding.firstProgress.visibility = View.VISIBLE
            }

            is SignInResponseResult.Failure -> {
                handleError(signUpResult.throwable)
                binding.firstProgress.visibility = View.GONE
                // socialSignUp is set by onFacebookClick and onGoogleClick, so provider sessions
                // are cleared only after a provider sign up. The next attempt then starts without
                // the previous session.
                if (socialSignUp == true) {
                    activity?.let {
                        if (it.isFacebookLoginAndShareEnabled(appConfig) && FacebookSdk.isInitialized())
                            LoginManager.getInstance().logOut()
                    }

                    activity?.let {
                        if (it.isGoogleLoginEnabled(appConfig)) {
                            val gso =
                                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                    .build()

                            val mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)

                            // Reset any previous Google session
                            mGoogleSignInClient.signOut()
                        }
                    }
                }
            }

            is SignInResponseResult.Success -> {
                val signInInfo = signUpResult.signInInfo.data

                // An empty token is treated as a failure even though the call succeeded: nothing
                // is saved and the generic error is shown.
                if (signInInfo.token.isNotEmpty()) {
                    // Saving runs in its own coroutine, so the navigation below does not wait for
                    // it.
                    saveUserDetails(signInInfo)

                    // Opens the home deep link, built from the scheme string and the app package,
                    // in a new task. The sign-in activity is then finished.
                    Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).apply {
                        data = Uri.parse(
                            getString(R.string.plus_presentation_scheme_home)
                                .prefixWithPackage(appConfig.value.configModel.appContext)
                        )
                        startActivity(this)
                    }

                    activity?.finish()
                } else {
                    Toast.makeText(
                        activity, R.string.plus_error, Toast.LENGTH_LONG).apply {
                        show()
                    }
                }
                binding.firstProgress.visibility = View.GONE
            }

            else -> Unit
        }
    }

    /**
     * Renders email sign up results. On Success the server status code picks the outcome, and the
     * sign up analytics event is sent for every Success whatever the code.
     */
    private fun renderSignUpState(signUpResult : SignUpResult) {
        when (signUpResult) {

            is SignUpResult.Idle -> {
                binding.firstProgress.bringToFront()
                binding.firstProgress.visibility = View.VISIBLE
            }

            is SignUpResult.Success -> {
                lifecycleScope.launch {
                    signupAnalytics.sendSignUpEvent(firebaseAnalytics, analyticsCallback)
                }

                binding.firstProgress.visibility = View.GONE
                when (signUpResult.signUpInfo.statusCode) {

                    ApiErrorCode.SIGNUP_SUCCESS.code -> {
                        showToast(signUpResult.signUpInfo.statusMessage)

                        // Read before the fields are cleared below, since clearing them would lose
                        // the email.
                        val openSignInEmail = binding.emailInput.text.toString().trim()

                        binding.nameInput.setText("")
                        binding.emailInput.setText("")
                        binding.confirmPasswordInput.setText("")
                        binding.passwordInput.setText("")
                        binding.termsCheckBox.isChecked = false
                        // Only social sign up mode carries the email into sign in. Otherwise sign
                        // in opens with an empty email.
                        if (authConfig.isSocialSignUpEnabled()) {
                            val signInFragment =
                                SignInFragment.newInstance(openSignInEmail)
                            (activity as SignInActivity?)?.openFragment(signInFragment)
                        } else {
                            val signInFragment = SignInFragment.newInstance("")
                            (activity as SignInActivity?)?.openFragment(signInFragment)

                        }
                    }

                    // Uses a local string instead of the server message for this code.
                    ApiErrorCode.EMAIL_CONFLICT.code -> {
                        ToastHelper.showLongToast(activity, resources.getString(R.string.plus_email_conflict))
                    }

                    ApiErrorCode.USER_NOT_FOUND.code -> {
                        ToastHelper.showLongToast(activity, signUpResult.signUpInfo.statusMessage)
                    }

                    ApiErrorCode.INTERNAL_SERVER_ERROR.code -> {
                        ToastHelper.showLongToast(activity, signUpResult.signUpInfo.statusMessage)
                    }

                    else -> {
                        ToastHelper.showLongToast(activity, signUpResult.signUpInfo.statusMessage)
                    }
                }
            }

            is SignUpResult.Failure -> {
                handleError(signUpResult.throwable)
                binding.firstProgress.visibility = View.GONE
            }

            else -> Unit
        }
    }

    /**
     * Renders the username availability state.
     * @param signUpResult The username availability state.
     */
    private fun renderUserNameState(signUpResult: DataResult) {
        // While a check is pending, both icons are hidden, so backIcon is GONE and onSignUpClick
        // does not block on it.
        when (signUpResult) {
            is DataResult.Idle -> {
                binding.secondProgress.visibility = View.VISIBLE
                binding.avatarImage.visibility = View.GONE
                binding.backIcon.visibility = View.GONE
            }

            is DataResult.Success -> {
                val userVerifyInfo = signUpResult.data
                binding.secondProgress.visibility = View.GONE
                binding.optionOneText.visibility = View.GONE

                // A reply is applied only if it is for the name now in the field. An older
                // request that finishes after the user has typed on would otherwise mark the
                // current name as available or taken.
                if (lastUserName == userVerifyInfo.searchUserName) {
                    // Only available == true counts as free. Both false and null show the taken
                    // message.
                    if (userVerifyInfo.data.available == true) {
                        binding.avatarImage.visibility = View.VISIBLE
                    } else {
                        binding.backIcon.visibility = View.VISIBLE
                        binding.avatarImage.visibility = View.GONE
                        binding.optionOneText.text = getString(R.string.plus_username_taken)
                        binding.optionOneText.visibility = View.VISIBLE
                    }
                }
            }

            else -> Unit
        }
    }

    /**
     * Renders the suggested-username result that checkEmailExists starts. Success writes the
     * suggestion into the username field and marks it valid.
     */
    private fun renderUserNameValidation(signUpResult: DataState) {
        when (signUpResult) {
            is DataState.Idle -> {
                binding.secondProgress.visibility = View.VISIBLE
            }

            is DataState.Success -> {
                val suggestion = signUpResult.data
                binding.secondProgress.visibility = View.GONE
                binding.avatarImage.visibility = View.VISIBLE
                binding.backIcon.visibility = View.GONE
                binding.optionOneText.visibility = View.GONE
                // Detaching the watcher stops setText from cancelling jobs or scheduling an
                // availability check for the suggestion. The watcher is attached again right
                // after.
                binding.confirmPasswordInput.removeTextChangedListener(userNameWatcher)
                binding.confirmPasswordInput.setText(suggestion.data)
                // Shown directly, because the detached watcher's afterTextChanged does not run for
                // this text, so the counter text is also left unchanged.
                binding.optionTwoContainer.visibility = View.VISIBLE
                binding.confirmPasswordInput.addTextChangedListener(userNameWatcher)

            }

            is DataState.Failure -> {
                // optionOneText is shown with whatever message it last held. The visible backIcon
                // makes onSignUpClick reject the username.
                binding.secondProgress.visibility = View.GONE
                binding.backIcon.visibility = View.VISIBLE
                binding.optionOneText.visibility = View.VISIBLE
            }

            else -> Unit
        }
    }

    /**
     * Observes suggested usernames for new user.
     */
    private fun observeUsername(email: String): Flow<DataState> {
        // Feeds checkEmailExists; each emission goes to renderUserNameValidation.
        return signUpUseCase.getSuggestedName(email)
    }

    /**
     * Navigates to sign in.
     */
    private fun onSignInClick(v: View) {
        // In social sign up mode the typed email is carried to SignInFragment.
        if (authConfig.isSocialSignUpEnabled()) {
            val signInFragment =
                SignInFragment.newInstance(binding.emailInput.text.toString().trim())
            (activity as SignInActivity?)?.openFragment(signInFragment)
        } else {
            val signInFragment = SignInFragment.newInstance("")
            (activity as SignInActivity?)?.openFragment(signInFragment)
        }
    }

    /**
     * Facebook click action.
     */
    private fun onFacebookClick(v: View) {
        // Does nothing until the Facebook SDK is initialized.
        if (!FacebookSdk.isInitialized()) return
        socialSignUp = true
        // The terms box is ticked because the request built in onFacebookResponse carries its
        // state.
        binding.termsCheckBox.isChecked = true

        binding.facebookLoginButton.setPermissions(*Permissions.INSTANCE.facebookPermissions.toTypedArray())
        // Setting the fragment makes the login result return through this fragment's
        // onActivityResult, where callbackManager passes it on.
        binding.facebookLoginButton.setFragment(this)
        binding.facebookLoginButton.registerCallback(
            callbackManager,
            FacebookLoginCallback(this@SignupFragment)
        )
        // performClick starts the login through the configured button. Results then go to
        // FacebookLoginCallback.
        binding.facebookLoginButton.performClick()
    }

    /**
     * Google click action.
     */
    private fun onGoogleClick(v: View) {
        socialSignUp = true
        binding.termsCheckBox.isChecked = true

        // No web client id gives a null gso and a null client, so the elvis return below leaves
        // without starting sign-in.
        val gso = appConfig.value.configModel.googleWebClientId?.let {
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(it)
                .requestEmail()
                .requestProfile()
                .requestId()
                .build()
        }

        val mGoogleSignInClient = gso?.let {
            GoogleSignIn.getClient(requireActivity(), it)
        }

        // The result comes back to onActivityResult under googleSignInRequestCode.
        startActivityForResult(mGoogleSignInClient?.signInIntent ?: return, googleSignInRequestCode)
    }

    /**
     * Privacy policy click action.
     */
    private fun openPrivacyPolicy(v: View) {
        // WebViewActivity receives the localized title as the "title" extra.
        val intent = Intent(this@SignupFragment.activity, WebViewActivity::class.java)
        intent.putExtra("title", getString(R.string.plus_privacy))
        startActivity(intent)
    }

    /**
     * Term of service click action.
     */
    private fun openTermsOfService(v: View) {
        val intent = Intent(this@SignupFragment.activity, WebViewActivity::class.java)
        intent.putExtra("title", getString(R.string.plus_terms))
        startActivity(intent)
    }

    /**
     * Called when press sign button.
     */
    private fun onSignUpClick(v: View) {
        // Clears the social flag that an earlier Facebook or Google attempt may have set.
        socialSignUp = false

        // Checks run in order, and the first failing one shows its toast and ends validation. For
        // example, a blank name with a bad email reports only the name.
        val isValid = when {
            binding.nameInput.text.toString().trim().isBlank() ||
                    !binding.nameInput.text.toString().trim().isValidName() -> {
                // The name toast depends on isValidName alone. The enter-name message appears only
                // when the trimmed name is blank but still passes isValidName.
                if (!binding.nameInput.text.toString().trim().isValidName()) {
                    showToast(getString(R.string.plus_invalid_name))
                } else {
                    ToastHelper.showShortToast(context, getString(R.string.plus_enter_name))
                }
                false
            }

            // The trimmed email must be non-blank, pass isValidEmail and pass hasMaxLength(30).
            // The inner when picks the toast for the first test that fails.
            binding.emailInput.text.toString().trim().isBlank() ||
                    !binding.emailInput.text.toString().trim().isValidEmail() ||
                    !binding.emailInput.text.toString().trim().hasMaxLength(30) -> {
                when {
                    binding.emailInput.text.toString().trim().isBlank() ->
                        showToast(getString(R.string.plus_invalid_email))

                    !binding.emailInput.text.toString().trim().isValidEmail() ->
                        showToast(getString(R.string.plus_invalid_email))

                    !binding.emailInput.text.toString().trim().hasMaxLength(30) ->
                        showToast(getString(R.string.plus_email_length))
                }
                false
            }

            // The username must be non-blank and alphanumeric, and backIcon must be GONE. The
            // watcher and renderers show backIcon for short, invalid or taken names.
            binding.confirmPasswordInput.text.toString().trim().isBlank() ||
                    !binding.confirmPasswordInput.text.toString().trim().isAlphanumeric() ||
                    binding.backIcon.visibility != View.GONE -> {
                ToastHelper.showShortToast(context, getString(R.string.plus_username_required))
                false
            }

            binding.passwordInput.text.toString().trim().isBlank() -> {
                ToastHelper.showShortToast(context, getString(R.string.plus_password_required))
                false
            }

            // Length limits apply to the trimmed password, while the request below sends the
            // untrimmed text.
            !binding.passwordInput.text.toString().trim().hasMinLength(8) ||
                    !binding.passwordInput.text.toString().trim().hasMaxLength(20) -> {
                ToastHelper.showShortToast(context, getString(R.string.plus_password_length))
                false
            }

            !binding.termsCheckBox.isChecked -> {
                ToastHelper.showShortToast(context, getString(R.string.plus_accept_terms))
                false
            }

            // Checked only in social sign up mode, matching the required label set in
            // onViewCreated.
            authConfig.isSocialSignUpEnabled() && binding.phoneInput.text.toString().isBlank() -> {
                ToastHelper.showShortToast(context, getString(R.string.plus_extra_field_required))
                false
            }

            else -> true
        }

        if (!isValid) return

        val email = binding.emailInput.text.toString().trim()
        // Sent without trimming, unlike the value validated above.
        val password = binding.passwordInput.text.toString()
        val fullName = binding.nameInput.text.toString().trim()
        val deviceId = androidId
        val deviceName = deviceInfo.getDeviceName()
        val isTermsRead = binding.termsCheckBox.isChecked
        val userName = binding.confirmPasswordInput.text.toString().trim()
        val extraField = if (authConfig.isSocialSignUpEnabled()) {
            binding.phoneInput.text.toString().trim()
        } else {
            ""
        }

        val signUpRequest = SignUpRequest(
            password,
            email,
            fullName,
            deviceId,
            deviceName,
            "1",
            isTermsRead,
            userName,
            "",
            extraField
        )

        // Each emission goes to renderSignUpState, from the Idle spinner to the final result.
        lifecycleScope.launch {
            signUpFlow(signUpRequest).onEach {
                renderSignUpState(
                    it
                )
            }.launchIn(this)
        }
    }

    /**
     * Saves the signed in user's details.
     */
    private fun saveUserDetails(userInfo: SignInInfo) {
        // Delegates to SignupHandleSignUi, invoked as a function with this fragment and the
        // sign-in info.
        lifecycleScope.launch {
            SignupHandleSignUi(this@SignupFragment, userInfo)()
        }
    }

    /**
     * Sends the login analytics event for the given info; this method does nothing else.
     */
    internal fun saveUserData(signInfo: SignInInfo) {
        lifecycleScope.launch {
            signupAnalytics.sendLoginEvent(signInfo, firebaseAnalytics, analyticsCallback)
        }
    }

    /**
     * Called when press skip button.
     */
    private fun onSkipClick(v: View) {
        socialSignUp = false

        lifecycleScope.launch {
            signupAnalytics.sendSkipEvent(firebaseAnalytics, analyticsCallback)
        }

        // Records that the user is not logged in and resets the auto sign-in details to a new
        // UserInfoAutoSignIn before leaving for home.
        lifecycleScope.launch {
            signUpUseCase.saveLogin(false)
            appConfig.value.configModel.userDetailForAutoSign = UserInfoAutoSignIn()
        }

        // Opens the same home deep link as a successful social sign up, then finishes the
        // activity.
        Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).apply {
            data = Uri.parse(
                getString(R.string.plus_presentation_scheme_home)
                    .prefixWithPackage(appConfig.value.configModel.appContext)
            )
            startActivity(this)
        }

        activity?.finish()

    }

    /**
     * Each call starts its own collector. With the email watcher, this runs on every edit that
     * forms a valid email.
     */
    private fun checkEmailExists(email: String) {
        lifecycleScope.launch {
            observeUsername(email).onEach {
                renderUserNameValidation(it)
            }.launchIn(this)
        }
    }

}
