/*
 * Runs a sign-in screen that accepts email and password, Facebook or Google, builds a request for
 * the view model and renders the flow of sign-in states it returns. onViewCreated picks visible
 * controls from a feature flag and config, wires listeners and collects the session flow for
 * social-success analytics. Email goes straight to signUpFlow; Facebook goes login button → Graph
 * profile request → socialLoginFlow; Google goes startActivityForResult → onActivityResult →
 * logInUsingGoogle → socialLoginFlow. Every path ends in handleSignInState, which either finishes
 * with RESULT_OK or loads config and opens the home deep link. isSocialLoginPending marks the
 * current attempt as social and gates success analytics and provider sign-out on failure.
 */
package signup

import account.AccountStatusHandler
import core.SignupType as AuthAction
import core.SocialType as SocialPlatform
import signup.analytics.SignupAnalyticsInteractor
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import auth.SignInInfo
import auth.SignInReq
import analytics.events.CompositeEventListener as GluedInAnalyticsCallback
import api.codes.ApiErrorCode
import api.codes.ApiStatusCode
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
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
import app.binding3.LoginSocialBinding
import device.DeviceInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger
import app.model.login.SocialLogInReq
import app.network2.BaseResponse
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import app.permission.Permissions
import app.session.SessionConfig
import app.feed.FeedViewModel
import settings.SettingsRepository
import signup.R
import app.auth3.SignInResponseResult
import app.analytics2.getTabBarColor
import app.analytics2.prefixWithPackage
import app.signup.SignInHandleUi
import app.base2.ToastHelper
import app.base2.showShortToastFromFragment as showShortToast
import app.common.util.createRoundedButtonGradient
import app.common.util.getTextPrimaryColor
import app.common.util.isAtLeastMinLength
import app.common.util.isFacebookLoginAndShareEnabled2 as isFacebookLoginAndShareEnabled
import app.common.util.isGoogleLoginEnabled2 as isGoogleLoginEnabled
import app.common.util.isValidEmail
import app.common.util.setClickableLinks
import signup.viewmodel.SignInViewModel

class SignInFragment : Fragment() {

    /**
     * Resolved lazily from Koin under the "config_module" qualifier. It supplies the analytics
     * callback, Firebase instance, Google web client id, provider enable checks and the app
     * context for the home deep link.
     */
    private val ConfigAccess: Lazy<SessionConfig> = KoinJavaComponent.inject(SessionConfig::class.java, named("config_module"))
    internal val SignInViewModel: SignInViewModel by viewModel()
    private val pgRepository : SignupAnalyticsInteractor by inject()
    /**
     * Only isSocialSignUpEnabled is read from it; that decides whether onViewCreated shows the
     * locked-email layout.
     */
    internal val featureFlags : FeedViewModel by inject()
    private val SignInRepository : SettingsRepository by inject()
    /**
     * Assigned in onCreateView; every listener and state handler reads it, so they may only run
     * after the view exists.
     */
    lateinit var binding: LoginSocialBinding
    /**
     * Created in onCreate. startFacebookLogin registers the login button on it, and
     * onActivityResult forwards every non-Google result here so the Facebook callback fires.
     */
    private lateinit var callbackManager: CallbackManager
    /**
     * Filled by a coroutine in setupAllListeners and sent as firebaseToken in the email sign-in
     * request.
     */
    lateinit var androidId: String
    private var analyticsCallback: GluedInAnalyticsCallback? = null
    var firebaseAnalytics: FirebaseAnalytics? = null
    private val deviceInfo: DeviceInfo by KoinJavaComponent.inject<DeviceInfo>(DeviceInfo::class.java, named("device_information"))
    /**
     * onActivityResult uses this code to tell Google results apart; any other request code is
     * treated as Facebook.
     */
    private val googleSignInRequestCode = 10001
    /**
     * Set to true by the Facebook and Google clicks and to false by the continue button. Only ever
     * assigned true or false, and compared with == true so a null would read as false.
     */
    internal var isSocialLoginPending: Boolean? = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callbackManager = CallbackManager.Factory.create()
        // The callback is stored only when config returns one; otherwise it stays null and every
        // analytics use behind ?.let is skipped.
        ConfigAccess.value.configModel.getMiriRiaAnalyticsCallback()?.let { analyticsCallback = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoginSocialBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseAnalytics = ConfigAccess.value.configModel.firebaseAnalytics
        binding.subtitleText.setBackgroundDrawable(requireContext().createRoundedButtonGradient(radius = 50f))
        // Social sign-up mode hides terms, social buttons, footer and header options, and locks
        // the email field with a prefilled address. The emailId field from newInstance wins when
        // non-empty; otherwise the "email_id" argument is used, which may be null.
        if(featureFlags.isSocialSignUpEnabled()){
            binding.termsText.setVisibility(View.GONE)
            binding.socialButtonsLayout.visibility = View.GONE
            binding.footerLayout.visibility = View.GONE
            binding.headerBinding!!.optionsGroup.visibility = View.INVISIBLE
            binding.emailInput.isEnabled = false
            if (emailId?.isNotEmpty() == true){
                binding.emailInput.setText(emailId)
            }else{
                val emailId = arguments?.getString("email_id")
                binding.emailInput.setText(emailId)
            }
        }else{
            binding.termsText.setVisibility(View.VISIBLE)
            binding.socialButtonsLayout.visibility = View.VISIBLE
            binding.headerBinding!!.optionsGroup.visibility = View.VISIBLE
            // && binds tighter than ||, so this reads Facebook enabled OR (Google enabled AND
            // client id present). Example: Facebook off, Google on, empty client id gives false
            // and the footer is GONE.
            val socialLayoutVisibility = activity?.isFacebookLoginAndShareEnabled(ConfigAccess) == true || activity?.isGoogleLoginEnabled(ConfigAccess) == true && isGoogleSignInAvailable()
            binding.footerLayout.visibility = if (socialLayoutVisibility) View.VISIBLE else View.GONE
            binding.emailInput.isEnabled = true
        }
        binding.headerBinding!!.optionTitleText.setTextColor(Color.parseColor(requireContext().getTabBarColor()))
        binding.headerBinding!!.optionSubtitleText.setTextColor(Color.parseColor(requireContext().getTextPrimaryColor()))
        binding.headerBinding!!.optionIcon.visibility = View.VISIBLE
        binding.headerBinding!!.optionDividerTop.visibility = View.INVISIBLE
        // These two are set in both modes; in social sign-up mode their parent layout is already
        // hidden.
        binding.facebookCard.visibility = if (activity?.isFacebookLoginAndShareEnabled(ConfigAccess) == true) View.VISIBLE else View.GONE
        // Google needs both the enable check and a configured client id, since onGoogleClicked
        // passes that id to requestIdToken.
        binding.googleSignInButton.visibility = if (activity?.isGoogleLoginEnabled(ConfigAccess) == true) {
            if (isGoogleSignInAvailable()) View.VISIBLE else View.GONE
        } else {
            View.GONE
        }
        setupAllListeners()

        // Collected for the view's lifetime. An emission logs "signup_login_success" and notifies
        // the interactor only while a social attempt is pending; email sign-ins log nothing here.
        viewLifecycleOwner.lifecycleScope.launch {
            sessionFlow.collect {
                if(isSocialLoginPending == true){
                    firebaseAnalytics?.logEvent("signup_login_success", null)
                    analyticsCallback?.let {
                        pgRepository.loginSocialSuccess(it)
                    }
                }
            }
        }
    }


    /**
     * True only when the web client id is neither null nor empty.
     */
    private fun isGoogleSignInAvailable(): Boolean{
        val googleWebClientId = ConfigAccess.value.configModel.googleWebClientId
        return googleWebClientId.isNullOrEmpty().not()
    }


    @SuppressLint("HardwareIds")
    private fun setupAllListeners() {

        // Runs on the fragment's lifecycleScope, not the view's, so the assignment can finish
        // after the view is gone.
        lifecycleScope.launch {
            this@SignInFragment.androidId = deviceInfo.getAndroidId()
        }
        binding.logoView.setOnClickListener{ it2 -> togglePasswordVisibility(it2) }
        binding.subtitleText.setOnClickListener{ it2 -> onContinueClicked(it2) }
        binding.titleText.setOnClickListener{ it2 -> onMobileLoginClicked(it2) }
        binding.headerBinding!!.optionSubtitleText.setOnClickListener{ it2 -> onSkipClicked(it2) }
        binding.facebookCard.setOnClickListener{ it2 -> onFacebookClicked(it2) }
        binding.googleSignInButton.setOnClickListener{ it2 -> onGoogleClicked(it2) }
        // Clears any earlier Facebook session so a new tap starts a fresh login; only attempted
        // when Facebook is enabled and the SDK reports itself initialized.
        activity?.let {
            if ( it.isFacebookLoginAndShareEnabled(ConfigAccess) && FacebookSdk.isInitialized()) {
                LoginManager.getInstance().logOut()
            }
        }
        // Signs out of Google with default options so the next sign-in does not reuse a cached
        // account.
        activity?.let {
            if (it.isGoogleLoginEnabled(ConfigAccess)) {
                val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
                val googleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
                googleSignInClient.signOut()
            }
        }
        // Each pair attaches a click handler to the matching text of that string resource inside
        // termsText.
        binding.termsText.setClickableLinks(

            Pair(getString(R.string.privacy_policy), View.OnClickListener { openPrivacyPage(it) }),
            Pair(getString(R.string.terms_and_conditions), View.OnClickListener { openTermsPage(it) })
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == googleSignInRequestCode) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException on failure. On success the account, even if null,
                // goes to logInUsingGoogle, which sends a null account to email verification
                // through its empty id.
                val account: GoogleSignInAccount? = task.getResult(ApiException::class.java)
                logInUsingGoogle(account)
            } catch (e: ApiException) {
                // Status 12501 is ignored silently; every other code shows a long toast with the
                // numeric status.
                if (12501 != e.statusCode){
                    Toast.makeText(requireContext(), "failed code=" + e.statusCode,
                        Toast.LENGTH_LONG).show()
                }
            }
        } else {
            // Non-Google results must reach callbackManager or the Facebook button's callback
            // never runs.
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }

    }

    /**
     * Renders one sign-in state from the email or social flow: Idle shows the progress bar,
     * Success routes on status code and token, Failure maps errors to messages. Other states are
     * ignored.
     */
    private fun handleSignInState(signInResponse: SignInResponseResult){
        when(signInResponse){
            is SignInResponseResult.Idle -> {
                binding.progressBar.bringToFront()
                binding.progressBar.isVisible = true
            }
            is SignInResponseResult.Success -> {
                // Success needs both status DATA_FOUND and a non-empty token; a missing token
                // shows the generic error, and any other status shows the server's own message.
                if (signInResponse.signInInfo.statusCode == ApiErrorCode.DATA_FOUND.code){
                    if(signInResponse.signInInfo.data.token.isNotEmpty()){
                        val userData = signInResponse.signInInfo.data
                        lifecycleScope.launch {
                            SignInHandleUi(this@SignInFragment, userData)()
                        }
                        // getInt returns 0 for a missing key and null when there are no arguments,
                        // so only an explicit 100 takes the finish-with-RESULT_OK path. Everything
                        // else, including no arguments, loads config and goes home.
                        if (arguments?.getInt("login_req_code") != 100) {
                            lifecycleScope.launch {
                                this@SignInFragment.SignInViewModel.getConfigData().collect {
                                    handleConfigState(it)
                                }
                            }
                        }
                        else{
                            val resultIntent = Intent()
                            activity?.setResult(Activity.RESULT_OK, resultIntent)
                            activity?.finish()
                        }
                    }else{
                        Toast.makeText(activity, R.string.generic_error, Toast.LENGTH_LONG).show()
                    }
                }else{
                    Toast.makeText(activity, signInResponse.signInInfo.statusMessage, Toast.LENGTH_LONG).show()
                }
                // Hidden right away in every Success branch, while navigation and config loading
                // keep running in their own coroutines.
                binding.progressBar.isVisible = false
            }
            is SignInResponseResult.Failure -> {
                // The error body is parsed as BaseResponse inside runCatching, so a missing or
                // malformed body yields null instead of throwing.
                if (signInResponse.throwable is HttpException) {
                    val responseBody = signInResponse.throwable.body
                    val signInError =
                        runCatching { Gson().fromJson(responseBody?.charStream(), BaseResponse::class.java) }.getOrNull()
                    // Order matters: a null body or an UNAUTHORIZED HTTP status shows
                    // incorrect-password before the body's status code is looked at. Example: 401
                    // with a deactivation body still shows incorrect-password.
                    if (signInError == null || ApiStatusCode.UNAUTHORIZED.code == signInResponse.throwable.statusCode) {
                        showShortToast(getString(R.string.incorrect_password))
                    }
                    else if (ApiErrorCode.ACCOUNT_DEACTIVATE.code == signInError.statusCode){
                        // Deactivated accounts go to the shared AccountStatusHandler and show no
                        // toast here.
                        AccountStatusHandler.getInstance().handleStatusCode(signInError.statusCode)
                    }
                    else if(ApiErrorCode.INCORRECT_PASSWORD.code == signInError.statusCode){
                        showShortToast(getString(R.string.incorrect_password))
                    }
                    else {
                        showShortToast(signInError.statusMessage)
                    }
                }
                else{
                    // Non-HTTP failures such as network errors all show the generic message.
                    showShortToast(getString(R.string.generic_error))
                }

                binding.progressBar.isVisible = false

                // After a failed social attempt, both providers are signed out again, as in
                // setupAllListeners, so the next tap starts clean.
                if(isSocialLoginPending == true){
                    activity?.let {
                        if ( it.isFacebookLoginAndShareEnabled(ConfigAccess) && FacebookSdk.isInitialized()) {
                            LoginManager.getInstance().logOut()
                        }
                    }
                    activity?.let {
                        if ( it.isGoogleLoginEnabled(ConfigAccess)) {
                            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
                            val googleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
                            googleSignInClient.signOut()
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Hands the signed-in info to the analytics interactor on the fragment's lifecycle scope.
     */
    internal fun onUserFetched(signInInfo: SignInInfo) {
        lifecycleScope.launch {
            pgRepository.setSignInDataToAnalytics(signInInfo)
        }
    }

    /**
     * Opens WebViewActivity with only a title extra for the terms page.
     */
    private fun openTermsPage(view: View) {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("title", getString(R.string.terms_and_conditions))
        startActivity(intent)
    }
    private fun onContinueClicked(view: View) {
        isSocialLoginPending = false
        // The email is trimmed before checking. Blank and malformed addresses show the same
        // invalid_email toast.
        val isEmailValid = if (binding.emailInput.text.toString().trim().isBlank()) {
            Toast.makeText(activity, activity?.getString(R.string.invalid_email),
                Toast.LENGTH_LONG).show()
            false
        } else {
            if (binding.emailInput.text.toString().trim().isValidEmail()) {
                true
            } else {
                Toast.makeText(activity, activity?.getString(R.string.invalid_email),
                    Toast.LENGTH_LONG).show()
                false
            }
        }

        // The password is only checked once the email has passed
        val isPasswordValid = if (!isEmailValid) {
            false
        } else if (binding.passwordInput.text.toString().isBlank()) {
            Toast.makeText(activity, activity?.getString(R.string.password_required),
                Toast.LENGTH_LONG).show()
            false
        } else {
            // The password is not trimmed; it passes when isAtLeastMinLength(8) holds, otherwise
            // password_min_length is shown.
            if (binding.passwordInput.text.toString().isAtLeastMinLength(8)) {
                true
            } else {
                Toast.makeText(activity, activity?.getString(R.string.password_min_length),
                    Toast.LENGTH_LONG).show()
                false
            }
        }

        if (isEmailValid && isPasswordValid) {
            // The password is sent as typed, the email trimmed, androidId as firebaseToken and the
            // injected device id.
            val signInRequest = SignInReq(
                password = binding.passwordInput.text.toString(),
                email = binding.emailInput.text.toString().trim(),
                firebaseToken = androidId,
                deviceId = this.deviceInfo.deviceId,
            )

            // Each valid tap launches a new collection; launchIn(this) ties it to the outer
            // coroutine and so to the fragment's lifecycle.
            lifecycleScope.launch {
                signUpFlow(signInRequest).onEach {
                    handleSignInState(it)
                }.launchIn(this)
            }
        }
    }

    private fun onMobileLoginClicked(view: View) {
        // Passes the trimmed email so the next screen can prefill it. The cast is a plain as on a
        // nullable type, so the host must be SignInActivity or null.
        val emailFragment: Fragment = ForgotPasswordFragment2.newInstance(binding.emailInput.text.toString().trim())
        val mainActivity= activity as SignInActivity?
        mainActivity?.openFragment(emailFragment)
    }

    private fun onSkipClicked(view: View) {
        // Switches the host SignInActivity to the sign-up screen; nothing happens without a host.
        val fragment: Fragment = SignupFragment.create()
        val mainActivity= activity as SignInActivity?
        mainActivity?.openFragment(fragment)
    }

    private fun onFacebookClicked(view: View) {
        // If the SDK is not initialized, it only logs and returns, and the pending flag stays
        // unchanged.
        if (FacebookSdk.isInitialized().not()){
            Logger.logMessage("Facebook SDK is not initialized. Please check Facebook integration steps.")
            return
        }
        try {
            // Set before the login starts so analytics and failure cleanup treat the result as
            // social.
            isSocialLoginPending = true
            startFacebookLogin()
        } catch (e: FacebookException) {
            e.printStackTrace()
            ToastHelper.showLongToast(this.activity, e.message)
        }
    }

    private fun onGoogleClicked(view: View) {
        // Set before the client is built. With a null client id both gso and the client are null,
        // and the elvis return exits before any activity is started.
        isSocialLoginPending = true
        val googleWebClientId = ConfigAccess.value.configModel.googleWebClientId
        val gso = googleWebClientId?.let {
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(it)
                .requestEmail()
                .requestProfile()
                .requestId()
                .build()
        }

        val googleSignInClient = gso?.let { GoogleSignIn.getClient(requireActivity(), it) }

        startActivityForResult(googleSignInClient?.signInIntent ?: return, googleSignInRequestCode)
    }

    private fun openPrivacyPage(view: View) {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("title", getString(R.string.privacy_policy))
        startActivity(intent)
    }

    private fun togglePasswordVisibility(view: View) {
        // Compares against the shared PasswordTransformationMethod instance. Masked text becomes
        // visible with the "on" icon; anything else is masked again.
        if (binding.passwordInput.transformationMethod.equals(PasswordTransformationMethod.getInstance())) {
            binding.logoView.setImageResource(R.drawable.ic_visibility_on)
            binding.passwordInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            binding.logoView.setImageResource(R.drawable.ic_visibility_off)
            binding.passwordInput.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        // Puts the cursor back at the end of the text after the transformation changes.
        binding.passwordInput.setSelection(binding.passwordInput.length())
    }

    /**
     * Asks the Graph API asynchronously for the listed profile fields of this user id; the reply
     * goes to onFacebookProfileResponse.
     */
    private fun requestFacebookProfile(accessToken: AccessToken?, userId: String?) {
        val bundle = Bundle().apply {
            putString("fields", "id, first_name, middle_name, last_name, name, picture, email")
        }
        val request = GraphRequest(
            accessToken,
            "/${userId}/",
            bundle,
            HttpMethod.GET,
            { response -> onFacebookProfileResponse(accessToken, response) }
        )
        request.executeAsync()
    }

    private fun onFacebookProfileResponse(
        accessToken: AccessToken?,
        response: GraphResponse?
    ) {
        // A null response or body turns into the text "null". Gson returns null for it, so id
        // becomes the string "null", which the check below catches.
        val responseJSONObject = response?.jsonObject
        val userProfile = Gson().fromJson(
            responseJSONObject.toString(),
            FacebookDto::class.java
        )
        val userId = userProfile?.id.toString()
        val userEmail = userProfile?.email.toString()

        // Only non-blank name parts are joined: first "First", middle null, last "Last" gives
        // "First Last".
        val userFullName =
            listOf(userProfile?.firstName, userProfile?.middleName, userProfile?.lastName).filterNot { it.isNullOrBlank() }.joinToString(" ")
        // The avatar URL is built from the user id, not from the picture field that was requested.
        val userAvatar = "https://graph.facebook.com/$userId/picture?type=large"
        // Type is always LOGIN with terms accepted, and userName and metaKeys are empty.
        val socialLogInReq = SocialLogInReq(
            email = userEmail,
            fullName = userFullName.trim(),
            userId = userId,
            userName = "",
            profileImageUrl = userAvatar,
            deviceId = deviceInfo.deviceId,
            deviceType = "android",
            type = AuthAction.LOGIN.value,
            socialType = SocialPlatform.FACEBOOK.value,
            termConditionAccepted = true,
            metaKeys = ""
        )
        // With no usable id the API is not called; EmailVerifyFragment is added over
        // sign_in_container with the partly filled request.
        if(socialLogInReq.userId.isEmpty() || socialLogInReq.userId == "null"){
            val emailVerifyFragment = activity?.supportFragmentManager?.beginTransaction()
            emailVerifyFragment?.add(R.id.sign_in_container, EmailVerifyFragment.create(socialLogInReq), EmailVerifyFragment.Companion::class.java.canonicalName)
            emailVerifyFragment?.commit()
        }else{
            lifecycleScope.launch {
                socialLoginFlow(socialLogInReq).onEach {
                    handleSignInState(it)
                }.launchIn(this)
            }
        }
    }
    /**
     * Drives the hidden Facebook login button: sets permissions, sets this fragment as the result
     * target, registers the callback on callbackManager, then clicks it to start login. Each call
     * registers the callback again.
     */
    private fun startFacebookLogin() {
        binding.facebookLoginButton.setPermissions(*Permissions.INSTANCE.facebookPermissions.toTypedArray())
        binding.facebookLoginButton.setFragment(this)
        binding.facebookLoginButton.registerCallback(callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    // The token's userId is the Graph path for the profile request.
                    val accessToken = result?.accessToken
                    val userId = result?.accessToken?.userId
                    requestFacebookProfile(accessToken, userId)
                }

                // Cancelling does nothing; isSocialLoginPending stays true until the next continue
                // tap.
                override fun onCancel() {
                }

                override fun onError(error: FacebookException) {
                    Toast.makeText(requireContext(), error.message,
                        Toast.LENGTH_LONG)
                        .show()
                }
            })
        binding.facebookLoginButton.performClick()
    }

    private fun logInUsingGoogle(acct: GoogleSignInAccount?) {
        // A null account or id gives "", which routes to email verification. Email and photo use
        // toString, so a missing value becomes "null".
        val userId = acct?.id.orEmpty()
        val userEmail = acct?.email.toString()

        // Joins the given and family names that are not blank, with one space between them.
        val userFullName = listOf(acct?.givenName, acct?.familyName).filterNot { it.isNullOrBlank() }.joinToString(" ")
        val userAvatar = acct?.photoUrl.toString()

        val socialLogInReq = SocialLogInReq(
            email = userEmail,
            fullName = userFullName.trim(),
            userId = userId,
            userName = "",
            profileImageUrl = userAvatar,
            deviceId = deviceInfo.deviceId,
            deviceType = "android",
            type = AuthAction.LOGIN.value,
            socialType = SocialPlatform.GOOGLE.value,
            termConditionAccepted = true,
            metaKeys = ""
        )
        if(socialLogInReq.userId.isEmpty()){
            val emailVerifyFragment = activity?.supportFragmentManager?.beginTransaction()
            emailVerifyFragment?.add(R.id.sign_in_container, EmailVerifyFragment.create(socialLogInReq), EmailVerifyFragment.Companion::class.java.canonicalName )
            emailVerifyFragment?.commit()
        }else{
            lifecycleScope.launch {
                socialLoginFlow(socialLogInReq).onEach {
                    handleSignInState(it)
                }.launchIn(this)
            }
        }
    }

    /**
     * Success and Failure both open the home deep link in a new task and finish the activity; only
     * Success saves the config first. Any other result is logged and nothing happens.
     */
    private fun handleConfigState(configState: app.result5.Result) {
        if (configState is app.result5.Result.Success) {
            SignInRepository.saveConfig(configState.response.configData)
            Logger.log("Config %s", configState.response.statusMessage)
            val intent =
                Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("from", "communityAccess")
                .setData(Uri.parse(getString(R.string.scheme_home).prefixWithPackage(ConfigAccess.value.configModel.appContext)))
            startActivity(intent)
            activity?.finish()
        } else if (configState is app.result5.Result.Failure) {
            Logger.log("Config Failure")
            val intent =
                Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("from", "communityAccess")
                .setData(Uri.parse(getString(R.string.scheme_home).prefixWithPackage(ConfigAccess.value.configModel.appContext)))
            startActivity(intent)
            activity?.finish()
        } else {
            Logger.log("Config unknwon error")
        }
    }

    /**
     * A getter, so each access reads the view model's current sessionFlow.
     */
    private val sessionFlow get() = this.SignInViewModel.sessionFlow
    private fun signUpFlow(signInReq: SignInReq): Flow<SignInResponseResult> =
        this.SignInViewModel.obvaToLogin(signInReq)
    private fun socialLoginFlow(socialLoginReq: SocialLogInReq): Flow<SignInResponseResult> =
        this.SignInViewModel.socialLogin(socialLoginReq)

    companion object {

        // emailId is set as a field, not in arguments. When it is null or empty, onViewCreated
        // falls back to the "email_id" argument.
        fun newInstance(emailId : String): SignInFragment {
            val signInFragment = SignInFragment()
            signInFragment.emailId = emailId
            return signInFragment
        }

    }

    /**
     * Read only in social sign-up mode to prefill the locked email field.
     */
    var emailId: String? = null
}
