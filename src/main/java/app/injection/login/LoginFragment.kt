/*
 * Drives the login screen, where a user signs in by phone number and one-time code, by Google or
 * by Twitter, and is then routed onward. onCreate reads the launch arguments from newInstance into
 * fields, passes some to LoginViewModel and subscribes to its events. onViewCreated copies the
 * view binding, then wires listeners, watchers and styled text. Each sign-in path ends in a
 * LoginViewModel call. The UiEvent observer reacts to the outcome by opening a membership form, a
 * terms page, another activity, or by closing. A countdown timer controls when the resend-code
 * action is enabled again.
 */
package app.injection.login

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import analytics.Analytics
import analytics.AnalyticsFactory as AnalyticsLoggerFactory
import app.analytics3.BcTracker
import analytics.CardType as BlueCardProduct
import app.analytics3.FirebaseAnalyticsTracker
import app.analytics3.LoginTracker
import app.account.RestoreUserDialogFragment
import app.base.BaseToolbarFragment
import app.base.UiEvent
import app.base.ViewModelFactory
import app.databinding3.LoginBinding
import app.home.MainNavigator
import app.tracker.EventLogger
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.telvora.R
import com.telvora.repository.models.mapped.MembershipItem
import com.telvora.repository.models.mapped.ToolbarProperty
import com.telvora.ui.main.MainActivity
import com.telvora.ui.membership.FillMembershipFormActivity
import com.telvora.ui.playerOfWeek.PlayerOfWeekActivity
import com.telvora.ui.predictor.PredictorActivity
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterCore
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.identity.TwitterAuthClient
import javax.inject.Inject

class LoginFragment : BaseToolbarFragment<LoginBinding, LoginViewModel>() {

    companion object {
        /**
         * Null Booleans are stored as false. Each bundle key must match the key onCreate reads
         * back, or that field falls back to its default.
         */
        fun newInstance(
            fromMembership: Boolean?, membershipItem: MembershipItem?,
            openPredictorPage: Boolean?, source: String?, finishOnDone: Boolean?, openPlayerOfWeek: Boolean?,
            redirectionType: GluedMode?,
            needToGoBack: Boolean,
            deeplinkType: String
        ): LoginFragment {
            val fragment = LoginFragment()
            val bundle = Bundle()
            bundle.putBoolean("from_membership", fromMembership ?: false)
            bundle.putParcelable("membership_item", membershipItem)
            bundle.putBoolean("open_predictor_page", openPredictorPage ?: false)

            bundle.putString("source", source)
            bundle.putBoolean("is_finish_on_done", finishOnDone ?: false)

            bundle.putBoolean("open_player_of_week_page", openPlayerOfWeek ?: false)
            bundle.putParcelable("redirection_enum", redirectionType)
            bundle.putBoolean("need_to_go_back", needToGoBack)
            bundle.putString("deep_link_type", deeplinkType)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Nested in the companion so it can hold the fragment and still reach its private
         * loginViewModel and TWITTER_LOGIN. It receives the email result of a Twitter email
         * request started in setupTwitterLogin.
         */
        class TwitterLoginCallback(fragment: LoginFragment, userName: String?, userIds: String) :
            Callback<String>() {
            val fragment = fragment
            private val name: String? = userName
            private val userId: String = userIds
            private var email: String? = null
            override fun success(result: Result<String>?) {
                // If the result or its data is null, toString yields the text "null", and that
                // text is what reaches the view model.
                email = result?.data.toString()

                // Arguments go in the order name, email, id, type; the type is TWITTER_LOGIN as a
                // string, "2".
                fragment.loginViewModel.loginWithSocialAccount(
                    name.toString(),
                    email.toString(),
                    userId,
                    fragment.TWITTER_LOGIN.toString()
                )
            }

            override fun failure(exception: TwitterException?) {
                fragment.context?.let {
                    Toast.makeText(it, "Unable to get your Twitter email", Toast.LENGTH_SHORT).show()
                }
            }
        }

        /**
         * Updates the fragment's countdown label each interval. When time runs out it re-enables
         * the resend action. It reads binding on each tick, so a tick after the view is gone is
         * skipped by the safe calls.
         */
        class OtpCountDownTimer(
            millisInFuture: Long,
            countDownInterval: Long,
            frg: LoginFragment
        ) :
            CountDownTimer(millisInFuture, countDownInterval) {
            var fragment: LoginFragment

            init {
                this.fragment = frg
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the seconds; with 29500 ms left the label reads 29 Sec.
                fragment.binding?.otpTiming?.text =
                    "Time Remaining : " + millisUntilFinished / 1000 + " Sec"
            }

            override fun onFinish() {
                fragment.binding?.otpTiming?.text = ""
                fragment.binding?.otpTiming?.visibility = View.GONE
                // This is the only place in the shown code that turns resend back on, apart from
                // onDestroyView.
                fragment.loginViewModel.resendOtpEnabled.set(true)
                cancel()
            }
        }

    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<LoginViewModel>

    @Inject
    lateinit var screenTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var bcTracking: BcTracker


    @Inject
    lateinit var googleSignIntent: Intent

    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    @Inject
    lateinit var mainNavigator: MainNavigator

    /**
     * The fields from here to redirectionType are filled from arguments in onCreate; navigation
     * branches on them after a successful login.
     */
    private var fromMembership: Boolean? = null
    private var openPredictorPage: Boolean? = null
    private var source: String = ""
    private var membershipItem: MembershipItem? = null
    private var finishOnDone: Boolean? = null
    private var openPlayerOfWeek: Boolean? = null
    private var redirectionType: GluedMode? = null
    /**
     * Created only when an OTP verification event arrives.
     */
    private var analyticsLogger: Analytics? = null

    /**
     * Assigned in createViewModel; any access before that throws because the property is lateinit.
     */
    private lateinit var loginViewModel: LoginViewModel
    override val bindingVariable: Int
        get() = 20

    override val layoutId: Int
        get() = R.layout.login_page

    override val analyticsTag: String
        get() = "Login Page"

    override val navigator: FirebaseAnalyticsTracker
        get() = screenTracker

    /**
     * These values are sent to the view model as strings naming the login type; Google sends "4".
     */
    private val GOOGLE_LOGIN = 4
    private val TWITTER_LOGIN = 2
    private val OTP_LENGTH = 3
    private val PHONE_NUMBER_LOGIN = 1
    private val Email_LOGIN = 2
    private var canResendOtp = true
    private var phoneNumber = ""
    private var needToGoBack: Boolean? = false
    private var deepLinkType: String? = ""
    /**
     * Copy of viewDataBinding taken in onViewCreated; until then every binding?. call here does
     * nothing.
     */
    private var binding: LoginBinding? = null
    /**
     * Kept so onDestroyView can cancel the countdown that is running.
     */
    private var otpCountDownTimer: CountDownTimer? = null
    /**
     * On API 24 and above, the flags overload is called; older devices use the deprecated
     * single-argument form.
     */
    private fun toSpanned(text: String): Spanned {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(text)
        }
    }

    /**
     * Matching ignores case, but the replacement always uses the casing "Click here"; for example
     * "click here" becomes the golden font tag around "Click here".
     */
    private fun highlightClickHere(text: String): String {
        return text.replace("Click here", "<font color='#d1ab3e'>Click here</font>", true)
    }

    private fun startGoogleSignIn() {
        // Request code 1 must match the check in onActivityResult for the result to be handled.
        startActivityForResult(googleSignIntent, 1)
    }

    private fun setClickListeners() {

        // Tapping the label forwards to the Twitter button, so both start the same flow set up in
        // setupTwitterLogin.
        binding?.twitterLabel?.setOnClickListener {
            binding?.twitterButton?.performClick()
        }

        binding?.googleButton?.setOnClickListener {
            startGoogleSignIn()
        }

        viewDataBinding?.signupButton?.setOnClickListener {
            // The register screen gets the phone number typed so far, so the user need not enter
            // it again.
            mainNavigator.showRegister(
                true,
                R.id.main_fragment_container,
                fromMembership,
                membershipItem,
                binding?.etPhone?.text.toString()
            )
        }

        viewDataBinding?.googleLabel?.setOnClickListener {
            startGoogleSignIn()
        }
    }

    /**
     * getResult throws ApiException when sign-in failed or was cancelled; the exception is only
     * printed and no login call is made.
     */
    private fun handleGoogleSignInResult(task: Task<GoogleSignInAccount>) {
        try {
            val account = task.getResult(ApiException::class.java)
            // Arguments are the account id, email, display name and type "4"; a missing value
            // arrives as the text "null".
            loginViewModel.loginWithSocialAccount(
                account?.id.toString(),
                account?.email.toString(),
                account?.displayName.toString(),
                GOOGLE_LOGIN.toString()
            )

        } catch (e: ApiException) {
            System.out.print(e)
        }
    }

    private fun showTermsText() {
        // Nothing is shown when the saved value is null. Otherwise the text is treated as HTML
        // after the phrase is highlighted.
        loginViewModel.getSavedCountry().get()?.let {
            val styledText = toSpanned(highlightClickHere(it))
            binding?.termsCondition?.setText(styledText, TextView.BufferType.SPANNABLE)
        }
    }

    private fun showNote() {
        val spannable = SpannableString(
            "Note : Facebook and Twitter logins have been" +
                    " disabled. Please sign up to join MI Family"
        )
        // Colors only characters 0 to 4, the word "Note", in the golden color.
        spannable.setSpan(
            this@LoginFragment.activity?.resources?.getColor(R.color.golden)?.let {
                ForegroundColorSpan(
                    it
                )
            },
            0,
            4,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding?.loginNoteText?.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    private fun setupTextWatchers() {
        binding?.etPhone?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(text: Editable?) {
                // Fires only when the length is exactly 10. Typing an eleventh digit does not
                // repeat the check, but deleting one and retyping it does.
                if (text.toString().length == 10) {
                    hideKeyboard()
                    loginViewModel.checkMobileRegistered()
                }
            }

        })

        // The code field is cleared both in the view and in the view model before a new code is
        // requested.
        binding?.llResendOtp?.setOnClickListener {

            binding?.etOtp?.setText("")
            loginViewModel.otpField.set("")
            loginViewModel.onSendOtpClicked()


        }
        binding?.etOtp?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // An emptied code field unchecks the terms flag.
                if (s.toString().isEmpty()) {
                    hideKeyboard()
                    loginViewModel.getAcceptTerms().set(false)
                }
            }

            override fun afterTextChanged(s: Editable?) {

                // A 6-character code checks it; lengths from 1 to 5 leave the flag as it was.
                if (s.toString().length == 6) {
                    hideKeyboard()
                    loginViewModel.getAcceptTerms().set(true)
                }
            }

        })
    }

    private fun observeViewModel() {

        // Observers are tied to the fragment's lifecycle, not the view's, because this runs from
        // onCreate.
        loginViewModel.getMessageEvent().observe(this) { event ->
            when (event) {


                is UiEvent.LoadingEvent -> {
                    loginViewModel.setLoading(event.loading)
                }

                is UiEvent.MessageEvent -> {
                    binding?.rlMainLogin?.let { showToast(it, event.message) }
                }

                is UiEvent.OtpVerifiedState -> {

                    // Tags the analytics user with the verified mobile number, then logs "login"
                    // through two separate loggers.
                    analyticsLogger = AnalyticsLoggerFactory.getAnalyticsService(
                        requireActivity()
                    )
                    analyticsLogger?.setUserAttribute("phone", event.mobileNumber)

                    val eventLogger = EventLogger.newLogger(requireActivity())
                    var bundle = Bundle()
                    eventLogger.logEvent("login")

                    screenTracker.logEvent("login", null)

                    binding?.rlMainLogin?.let { showToast(it, "Login Successful") }
                    // finishOnDone takes priority over every other routing. It simply goes back.
                    if (finishOnDone == true) {
                        activity?.onBackPressed()
                    } else {

                        // The membership form is considered only when the user came from
                        // membership and the country code is "1" or "1000"; any other code goes to
                        // navigateAfterLogin.
                        if (this.fromMembership == true && (event.countryCode == "1" || event.countryCode == "1000")) {
                            navigateToMembershipForm(event)
                        } else {
                            navigateAfterLogin()
                        }
                    }
                }

                is UiEvent.SocialLoginState -> {
                    // Marks that the membership branch handled the event, so the terms page below
                    // is not opened as well.
                    var userLoggedIn: Boolean = false
                    if (fromMembership == true && membershipItem != null) {
                        userLoggedIn = true
                        // For the product whose id equals the blue card id, the membership case
                        // still ends at the terms page. Other products open the form prefilled
                        // with the social email and name, in a fresh task.
                        if (membershipItem?.membershipProductId?.toInt() == BlueCardProduct.BLUE_CARD_ID.id) {

                            goToSocialLogin(event)
                        } else {
                            val intent = Intent(context, FillMembershipFormActivity::class.java)
                            membershipItem?.userEmailId = event.userEmail
                            membershipItem?.userFullName = event.userName
                            intent.putExtra("from_membership", true)
                            intent.putExtra("membership_item", membershipItem)
                            intent.flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(intent)
                        }
                    }
                    if (!userLoggedIn) {
                        goToSocialLogin(event)
                    }
                }

                is UiEvent.RestoreUserState -> {

                    // The dialog cannot be dismissed without a choice. Its response is fed back
                    // into onSocialLogin.
                    val fragment: RestoreUserDialogFragment =
                        RestoreUserDialogFragment.newInstance()
                    fragment.isCancelable = false
                    activity?.let { activity ->
                        fragment.show(activity.supportFragmentManager, "restore user")
                    }
                    fragment.setRestoreCallback { response ->
                        loginViewModel.onSocialLogin(response)
                    }

                    fragment.setMessage(event.resotreMessage)
                }
                else -> {}
            }
        }

        loginViewModel.getEmailValidated().observe(this) {
            mainNavigator.showResendEmail(true, R.id.main_fragment_container, it)
        }

        // Each true value starts a 30-second countdown with 1-second ticks and disables resend
        // until it ends.
        loginViewModel.otpSentEvent.observe(this) {

            if (it) {
                startOtpTimer(30000, 1000)
            }
        }

        loginViewModel.messageEvents.observe(this) {


            // Asks for a password reset only when the event is true, canResendOtp is false and a
            // phone number is known.
            if (it && !canResendOtp) {
                if (phoneNumber.isNotEmpty()) {
                    loginViewModel.forgotPassword(phoneNumber)
                }
            }
        }
        loginViewModel.loginEvents.observe(this) {}
    }

    private fun goToSocialLogin(event: UiEvent.SocialLoginState) {
        mainNavigator.showTermsAndConditions(event.userEmail)
    }

    private fun navigateAfterLogin() {

        // The first matching flag wins. If both openPredictorPage and needToGoBack are true, only
        // the predictor opens. With no flag set, the host activity is finished.
        when {
            openPredictorPage == true -> {
                val intent =
                    Intent(context, PredictorActivity::class.java)
                intent.flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.putExtra("is_from_login_page", true)
                intent.putExtra("source", source)
                startActivity(intent)
            }

            openPlayerOfWeek == true -> {
                val intent =
                    Intent(context, PlayerOfWeekActivity::class.java)
                intent.flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.putExtra("is_from_login_page", true)
                startActivity(intent)
            }

            needToGoBack == true -> {
                // Marks the user as logged in before restarting the main activity with the deep
                // link type.
                LoginTracker.setLoggedIn("Yes")
                val intent =
                    Intent(context, MainActivity::class.java)
                intent.putExtra("deep_link_type", deepLinkType)
                intent.flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }

            else -> {
                requireActivity().finish()
            }
        }

    }

    private fun navigateToMembershipForm(event: UiEvent.OtpVerifiedState) {
        when {
            membershipItem == null -> {

                navigateAfterLogin()
            }

            // Opens the form only when the event's membership id equals the blue card id and the
            // chosen product id is higher. membershipProductId must be non-null here, or the !!
            // throws.
            event.membershipId.toInt() == BlueCardProduct.BLUE_CARD_ID.id && membershipItem?.membershipProductId!! > BlueCardProduct.BLUE_CARD_ID.id -> {
                val intent =
                    Intent(context, FillMembershipFormActivity::class.java)
                membershipItem?.userMobileNumber = event.mobileNumber
                membershipItem?.userEmailId = event.emailAddress
                membershipItem?.userFullName = event.userFullName
                // With no membership details, the item keeps its own prices.
                event.membershipDetails?.let { discount ->
                    membershipItem?.membershipDiscountPercent =
                        discount.discountPercent?.toString()
                    // A null discount counts as 0, so the item is marked discounted only when the
                    // percent is positive.
                    membershipItem?.discountedMembership =
                        (discount.discountPercent ?: 0) > 0
                    membershipItem?.membershipDisplayPrice =
                        discount.actualPrice?.toString()
                    // The discounted price and the card price both take totalAmount.
                    membershipItem?.membershipDiscountedPrice =
                        discount.totalAmount?.toString()
                    membershipItem?.membershipCardPrice =
                        discount.totalAmount?.toString()
                }

                intent.putExtra("from_membership", true)
                intent.putExtra("membership_item", membershipItem)
                intent.flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }

            else -> {

                navigateAfterLogin()
            }
        }
    }

    private fun setupTwitterLogin() {

        // On success, the email is requested using the active session. The user name and id from
        // the result travel with TwitterLoginCallback, which finishes the login.
        binding?.twitterButton?.callback = object : Callback<TwitterSession>() {
            override fun failure(exception: TwitterException?) {
                System.out.print(exception)
            }

            override fun success(result: Result<TwitterSession>?) {
                val authClient = TwitterAuthClient()
                val session =
                    TwitterCore.getInstance().sessionManager.activeSession as TwitterSession

                authClient.requestEmail(
                    session,
                    TwitterLoginCallback(
                        this@LoginFragment,
                        result?.data?.userName.toString(),
                        result?.data?.userId.toString()
                    )
                )
            }
        }

    }

    private fun setupViewModelInputs() {
        // The campaign flag mirrors fromMembership. The product id is passed as text, so a missing
        // item sends "null".
        loginViewModel.setCampaignActive(fromMembership ?: false)
        loginViewModel.setUserCountry(membershipItem?.membershipProductId.toString())


    }

    private fun startOtpTimer(timer: Long, countInterval: Long) {
        binding?.otpTiming?.visibility = View.VISIBLE
        loginViewModel.resendOtpEnabled.set(false)
        // A new timer is built on each call, and the field is updated so onDestroyView can cancel
        // the latest one.
        val countDownTimer =
            OtpCountDownTimer(timer, countInterval, this@LoginFragment)

        countDownTimer.start()
        otpCountDownTimer = countDownTimer
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            // Only request code 1, the Google sign-in request, is handled here; other codes pass
            // through to super.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleGoogleSignInResult(task)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Relies on createViewModel having assigned loginViewModel during super.onCreate.
        loginViewModel.updateOtpAvailability()
        membershipItem = arguments?.getParcelable("membership_item")
        fromMembership = arguments?.getBoolean(
            "from_membership",
            false
        )
        openPredictorPage = arguments?.getBoolean(
            "open_predictor_page",
            false
        )
        source = arguments?.getString("source") ?: ""
        deepLinkType = arguments?.getString("deep_link_type") ?: ""
        finishOnDone = arguments?.getBoolean("is_finish_on_done", false)
        needToGoBack = arguments?.getBoolean("need_to_go_back", false)
        openPlayerOfWeek = arguments?.getBoolean("open_player_of_week_page", false)
        redirectionType = arguments?.getParcelable<GluedMode>("redirection_enum")
        // Must run after the arguments are read, because both calls use the fields just set.
        setupViewModelInputs()
        observeViewModel()
    }

    override fun createViewModel(): LoginViewModel {
        // Uses the injected factory, scoped to this fragment, so the view model survives
        // configuration changes while the fragment lives.
        loginViewModel =
            ViewModelProvider(this, viewModelFactory).get(LoginViewModel::class.java)
        return loginViewModel
    }

    override fun onStart() {
        super.onStart()
        bcTracking.trackScreen("Login")
        // Runs on every start, so returning to the screen re-enables the phone field.
        loginViewModel.mobileEnabled.set(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before the setup calls below, since each reaches views through binding.
        binding = viewDataBinding
        // Resets the date of birth to placeholder values each time the view is created.
        loginViewModel.setDateOfBirth("DD", "MM", "YYYY")
        showTermsText()

        setupTwitterLogin()
        setClickListeners()
        showNote()
        setupTextWatchers()


    }

    override fun getToolbarProperty(): ToolbarProperty {
        return ToolbarProperty("Login", true, false)
    }

    override fun onDestroyView() {
        // A cancelled CountDownTimer never calls onFinish, so resend is re-enabled here instead.
        otpCountDownTimer?.cancel()
        otpCountDownTimer = null
        loginViewModel.resendOtpEnabled.set(true)
        super.onDestroyView()
    }

}
