/*
 * Runs a sign-up form screen. It reads its arguments in onCreate, and there it also subscribes to
 * the view model's one-shot events for toasts, navigation and OTP countdowns. After the view
 * exists, onViewCreated wires the spinners, date picker and pincode watcher, then subscribes to
 * the view model's data streams that fill the state and city spinners. User input flows back
 * through the view model's observable fields: the spinner listeners, date picker and text watcher
 * write into it, and its events drive the spinners, radio buttons, captcha check and terms link.
 * The two countdown timers share the binding and view model with the rest of the fragment, and
 * onDestroy cancels them.
 */
package app.signup

import analytics.ActivityUrlCallback
import analytics.CommentHelper
import analytics.FirebaseAnalyticsTracker
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base2.BaseBindingFragment
import app.base2.ScreenEvent
import app.contact.SignUpViewModel
import app.databinding.ProfileFormBinding
import app.di.main.MainNavigator
import app.viewmodel.ViewModelFactory
import app.navigation.LoginPageListener
import app.injection.login.MainActivityLauncher
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetApi
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.telvora.BR
import com.telvora.R
import com.telvora.repository.models.mapped.Cities
import com.telvora.repository.models.mapped.MembershipItem
import com.telvora.repository.models.mapped.States
import com.telvora.repository.models.mapped.ToolbarProperty
import com.telvora.ui.main.MainActivity
import events.EventLogger
import analytics.Analytics
import analytics.AnalyticsFactory as AnalyticsProvider
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class RegisterFragment : BaseBindingFragment<ProfileFormBinding, SignUpViewModel>(){

    private var analytics: Analytics? = null

    companion object {

        /**
         * Builds the fragment with its three arguments under the keys that onCreate reads back; a
         * null status is stored as false, so fromMembership is never null once arguments are
         * present.
         */
        fun newInstance(status:Boolean?, item: MembershipItem?,
                        mobileNumber: String?) =
            RegisterFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("from_membership", status ?: false)
                    putParcelable("membership_item", item)
                    putString("mobile_number", mobileNumber)
                }
            }
    }

    private var membershipItem: MembershipItem? = null
    /**
     * Stays null only when the fragment has no arguments; it is passed as-is to
     * setMembershipDetails.
     */
    private var fromMembership: Boolean? = null
    lateinit var viewModelFactory: ViewModelFactory<SignUpViewModel>
    lateinit var remoteConfig: FirebaseRemoteConfig
    private var profileBinding: ProfileFormBinding? = null
    lateinit var screenTracker: FirebaseAnalyticsTracker
    lateinit var mainNavigator: MainNavigator
    lateinit var navigator: MainActivityLauncher
    private lateinit var registerViewModel: SignUpViewModel
    /**
     * Each suppress flag starts true so the first onItemSelected callback on its spinner is
     * ignored; that callback comes from the spinner settling on an item once an adapter is set,
     * and no user has chosen anything yet.
     */
    var suppressStateListener = true
    var suppressCityListener = true
    /**
     * Holds the same list object shown by the state spinner, including the placeholder that
     * populateStateSpinner inserts at index 0, so spinner positions index this list directly.
     */
    var states: ArrayList<States>? = null
        private set
    var cities: ArrayList<Cities>? = null
        private set
    /**
     * Holds the date picker's last value (month zero-based), starting at today's date from
     * initBirthDate; showDatePicker opens on it and onDateSelected copies it into the view model.
     */
    private var year = 0
    private var month = 0
    private var day: Int =0
    private var hour: Int = 0
    private var minute: Int = 0

    private var mobileNumber = ""
    /**
     * Each reference is kept so a restart can cancel the running countdown and so onDestroy can
     * stop it.
     */
    private var phoneOtpTimer: CountDownTimer? = null
    private var emailOtpTimer: CountDownTimer? = null
    /**
     * Routes the dialog's callback to onDateSet; DatePickerDialog passes the month zero-based.
     */
    private val dateListener =
        DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            onDateSet(view, year, monthOfYear, dayOfMonth)
        }

    override fun getLayoutId(): Int {
        return R.layout.register_user
    }

    override fun getBindingVariable(): Int {
        // the variable id register_user's binding (FormFragmentBinding) takes its SignUpViewModel under
        return 35
    }

    /**
     * Also caches the instance in registerViewModel, which every other method reads, so this must
     * run before onCreate and onViewCreated touch the lateinit field.
     */
    override fun createViewModel(): SignUpViewModel {
        registerViewModel = ViewModelProvider(this, viewModelFactory).get(SignUpViewModel::class.java)
        return registerViewModel
    }

    /**
     * The event observers here use the fragment itself as lifecycle owner, so they outlive view
     * recreation, while the data observers in onViewCreated use the view's owner.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        membershipItem = arguments?.getParcelable("membership_item")
        fromMembership =  arguments?.getBoolean("from_membership", false)
        mobileNumber = arguments?.getString("mobile_number") ?: ""
        // Only a true emission copies phone, first name and email from the view model's fields
        // into the analytics user attributes.
        registerViewModel.otpSendEvents.observe(this, Observer {
            if(it){
                analytics = AnalyticsProvider.getInstance(requireActivity())
                analytics?.setUserAttribute("phone",registerViewModel.phoneField.get())
                analytics?.setUserAttribute("full_name_from_app",registerViewModel.firstName.get())
                analytics?.setUserAttribute("email",registerViewModel.emailField.get())
            }
        })

        registerViewModel.liveEvent.observe(this) { event ->
            when (event) {
                is ScreenEvent.LoadingState -> {
                    registerViewModel.setLoading(event.state)
                }
                is ScreenEvent.DisplayMessages -> {
                    activity?.run { Toast.makeText(this, event.message, Toast.LENGTH_SHORT).show() }
                }

                is ScreenEvent.OnLoginSuccess -> {
                    // CLEAR_TASK with NEW_TASK makes MainActivity the only activity in a fresh
                    // task, so back will not return to sign-up.
                    startActivity(Intent(context, MainActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    })
                    // The user id is the fixed prefix "91" followed by the mobile number, or just
                    // "91" when the number is null.
                    screenTracker.setUserId(requireContext(), "91${event.mobileNumber ?: ""}".trim())
                }

                is ScreenEvent.UserRegistered -> {
                    activity?.run { Toast.makeText(this, event.message, Toast.LENGTH_SHORT).show() }
                }
                is ScreenEvent.GoBackToPreviousScreen -> {
                    // Logs a "registration" event, then goes to the login page inside
                    // fragmentContainer, passing along the current membershipItem.
                    val eventLogger = EventLogger.getInstance(requireActivity())
                    val reg_proceed = Bundle()
                    eventLogger.logEvent("registration")
                    mainNavigator.openLoginPage(
                        true,
                        R.id.fragmentContainer,
                        false,
                        membershipItem,
                        false,
                        "",
                        false,
                        false,
                        null,
                        false,
                        ""
                    )
                }
            }
        }

        // A true submit event starts a 30-second countdown that ticks once per second on the
        // PhoneOtpTimer.
        registerViewModel.submitEvents.observe(this, Observer {
            if (it) {
                startPhoneOtpTimer(30000, 1000)
            }
        })

        // A true login event starts the same 30-second, one-second-tick countdown on the
        // EmailOtpTimer.
        registerViewModel.loginEvents.observe(this, Observer {
            if (it) {
                startEmailOtpTimer(30000, 1000)
            }
        })
    }

    override fun onResume() {
        super.onResume()

        // Tracks a page view on every resume, in addition to the screen track in onViewCreated.
        val analytics = AnalyticsProvider.getInstance(activity)
        val attributes: MutableMap<String,String> = mutableMapOf()
        attributes.put("screenName", "Registration")
        analytics.trackEvent("PAGEVIEW", attributes, activity)
    }

    /**
     * Cancelling before super.onDestroy keeps a pending tick or finish from writing to the binding
     * and view model after the fragment is gone.
     */
    override fun onDestroy() {
        phoneOtpTimer?.cancel()
        phoneOtpTimer = null
        emailOtpTimer?.cancel()
        emailOtpTimer = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps a typed binding so every view access below goes through profileBinding?, which
        // does nothing when it is null.
        profileBinding = super.getBinding() as ProfileFormBinding?
        registerViewModel.setMembershipDetails(fromMembership, membershipItem)
        analytics = AnalyticsProvider.getInstance(requireActivity())


        val attributes: MutableMap<String,String> = HashMap()
        attributes.put("screenName", "Registration")
        analytics?.trackScreen("PAGEVIEW", attributes)

        // Order matters: the date fields and spinner listeners must exist before states arrive and
        // an adapter is set, or that adapter's first selection would not be consumed by the
        // suppress flag.
        initBirthDate()
        setupSpinnerListeners()
        setupOtpWatcher()
        registerViewModel.loadStates(101)
        // A state list replaces the state spinner's content and empties the city spinner; a city
        // list replaces the city spinner's content.
        registerViewModel.membershipEvents.observe(viewLifecycleOwner) {
            onStatesLoaded(it as List<States>)
        }
        registerViewModel.membershipListEvents.observe(viewLifecycleOwner) {
            onCitiesLoaded(it as List<Cities>)
        }
        registerViewModel.navigationEvents.observe(viewLifecycleOwner) { event ->
            onCaptchaRequested(event)
        }
        registerViewModel.genderEvents.observe(viewLifecycleOwner) { gender ->
            updateGenderSelection(gender)
        }

        // These two events restore saved choices: each looks up the view model's stored id in the
        // current list and selects the matching row.
        registerViewModel.loginMessageEvents.observe(viewLifecycleOwner) { stateId ->
            selectStateById(stateId)
        }
        registerViewModel.lookupDone.observe(viewLifecycleOwner) { cityId ->
            selectCityById(cityId)
        }

        registerViewModel.registerEvents.observe(viewLifecycleOwner) { event ->
            onTermsClicked(event)
        }
        // Pre-fills the phone field with the number from the arguments, or an empty string.
        profileBinding?.phoneEdit?.setText(mobileNumber)
    }

    /**
     * Any emission opens the link read from the "tnc_url" remote config key at that moment.
     */
    private fun onTermsClicked(event: Boolean) {
        val termsUrl = remoteConfig.getString("tnc_url")
        openUrl(termsUrl)
    }

    /**
     * Compares each city's id, as a string, with the view model's cityId, treating null as "", and
     * selects every matching index on countrySpinner; with the placeholder at index 0 a stored "0"
     * selects the placeholder.
     */
    private fun selectCityById(cityId: String) {
        cities?.forEachIndexed { index, city ->
            if (city.cityId.toString() == registerViewModel.cityId.get() ?: "") {
                profileBinding?.countrySpinner?.run {
                    profileBinding?.run { setSelection(index) }
                }

            }
        }
    }

    /**
     * For example, with states [placeholder(0), A(5), B(7)] and a stored stateId "7", index 2 is
     * selected and the membership plans for id 7 are requested.
     */
    private fun selectStateById(stateId: String) {
        states?.forEachIndexed { index, state ->
            if (state.stateId.toString() == registerViewModel.stateId.get() ?: "") {
                profileBinding?.timezoneSpinner?.run {
                    this.setSelection(index)
                    registerViewModel.loadMembershipPlans(registerViewModel.stateId.get()?.toInt())
                }

            }
        }
    }

    /**
     * Reads genderField rather than the passed value; any value other than the four literals
     * leaves every radio button unchanged.
     */
    private fun updateGenderSelection(gender: String) {
        when {
            registerViewModel.genderField.get() == "Female" -> {
                profileBinding?.optionRadio1?.isChecked = true
            }
            registerViewModel.genderField.get() == "Male" -> {
                profileBinding?.optionRadio2?.isChecked = true
            }
            registerViewModel.genderField.get() == "Other" -> {
                profileBinding?.optionRadio3?.isChecked = true
            }
            registerViewModel.genderField.get() == "prefer-not-to-disclose" -> {
                profileBinding?.optionRadio4?.isChecked = true
            }
        }
    }

    private fun onCaptchaRequested(event: Boolean) {
        verifyCaptcha()

    }

    private fun onCitiesLoaded(it: List<Cities>) {
        // The list must really be an ArrayList, because the cast would fail otherwise and populate
        // inserts into it.
        cities = it as ArrayList<Cities>
        populateCitySpinner(cities as ArrayList<Cities>)
    }

    private fun onStatesLoaded(it: List<States>) {
        states = it as ArrayList<States>
        populateStateSpinner(states as ArrayList<States>)
        // The city spinner gets a fresh list that holds only its placeholder, so no city can be
        // chosen until a city list arrives.
        populateCitySpinner(ArrayList())
    }

    override fun getToolbarProperty(): ToolbarProperty {
        return ToolbarProperty("Register User", true, false)
    }

    override fun getScreenName(): String {
        return "Sign Up Page"
    }

    private fun initBirthDate() {
        val cal = Calendar.getInstance()
        year = cal.get(Calendar.YEAR)
        month = cal.get(Calendar.MONTH)
        day = cal.get(Calendar.DAY_OF_MONTH)
        hour = cal.get(Calendar.HOUR_OF_DAY)
        minute = cal.get(Calendar.MINUTE)
    }

    override fun getAnalyticsHelper(): ActivityUrlCallback {
        return screenTracker
    }

    /**
     * The cutoff is now minus minimumAge years, and only a date before it is accepted; with
     * minimumAge 18, a birth date 17 years ago falls after the cutoff and gets the toast instead.
     */
    private fun onDateSelected(date: Calendar) {
        val minimumAge = registerViewModel.minimumAge
        val cutoff = Calendar.getInstance()
        cutoff.add(Calendar.YEAR, -minimumAge)
        if (cutoff.after(date)) {

            // Shows the chosen date in the address field as day, short month and year, while the
            // view model gets the separate parts.
            val format = SimpleDateFormat("dd MMM yyyy")
            profileBinding?.addressEdit?.setText(format.format(date.time))
            // the picker's month is zero-based; the stored field is one-based
            registerViewModel.dayFieldValue.set(day.toString())
            registerViewModel.monthField.set((month + 1).toString())
            registerViewModel.yearField.set(year.toString())
        } else {
            Toast.makeText(activity, "Minimum age for registration is $minimumAge.", Toast.LENGTH_LONG).show()
        }
    }

    private fun setupOtpWatcher() {
        profileBinding?.otherEdit?.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Every edit first clears pincodeValid, so a changed pincode is never left marked
            // valid; only when the text is exactly 6 characters long is checkPincode asked to
            // validate it again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                registerViewModel.pincodeValid.set(false)

                if (s != null && s.length == 6)
                    registerViewModel.checkPincode()
                else
                    registerViewModel.pincodeValid.set(false)
            }

        })
    }

    private fun setupSpinnerListeners(){
        // Once the first callback is consumed, each selection, including the placeholder, pushes
        // that row's id and name into the view model; picking the placeholder sets stateId to "0"
        // and requests plans for id 0.
        profileBinding?.timezoneSpinner?.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if(!suppressStateListener) {
                    registerViewModel.loadMembershipPlans(states?.get(position)?.stateId)
                    registerViewModel.emailButtonText.set(states?.get(position)?.name?.toString())
                    registerViewModel.stateId.set((states?.get(position)?.stateId.toString()))
                }
                suppressStateListener = false
            }
            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        // Same pattern for cities: the row's name goes to jerseyNameField and its id, as a string,
        // to cityId.
        profileBinding?.countrySpinner?.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (!suppressCityListener) {
                    registerViewModel.jerseyNameField.set(cities?.get(position)?.name)
                    registerViewModel.cityId?.set(cities?.get(position)?.cityId.toString())
                }
                suppressCityListener = false
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }
        // Tapping the address field opens the date picker instead of the keyboard.
        profileBinding?.addressEdit?.run {
            setOnClickListener {
                showDatePicker(it)
            }
        }
    }

    private fun showDatePicker(view: View?) {
        // Opens on the last chosen date, or today, and caps the picker at the current moment so
        // future dates cannot be selected.
        var datePicker = DatePickerDialog(requireContext(), dateListener, year, month, day)
        datePicker.datePicker.maxDate = Date().time
        datePicker.show()
    }

    /**
     * Mutates the passed list by inserting a placeholder with id 0 at the front, so callers' lists
     * grow by one and real rows start at index 1.
     */
    private fun populateStateSpinner(list: ArrayList<States>){
        val state = States().apply {
            name = "Select State"
            stateId = 0
            countryId = 0
        }
        list.add(0, state)
        profileBinding?.timezoneSpinner?.adapter = StateAdapter(list, this, requireActivity())
    }

    private fun populateCitySpinner(list: ArrayList<Cities>){
        val city = Cities().apply {
            name = "Select City"
            stateId = 0
            cityId = 0
        }
        list.add(0, city)
        profileBinding?.countrySpinner?.adapter = CityAdapter(list, this, requireActivity())
    }


    /**
     * Both keys are read fresh from remote config on each request; a successful reCAPTCHA hands
     * its token and the secret key to handleCaptchaToken, and a failure goes to onCaptchaError.
     */
    private fun verifyCaptcha() {
        val siteKey = FirebaseRemoteConfig.getInstance().getString("captcha_site_key")
        val secretKey = FirebaseRemoteConfig.getInstance().getString("captcha_secret_key")
        SafetyNet.getClient(requireActivity())
            .verifyWithRecaptcha(siteKey)
            .addOnSuccessListener {
                handleCaptchaToken(secretKey, it)
            }
            .addOnFailureListener {
                onCaptchaError(it)
            }
    }

    private fun handleCaptchaToken(secretKey: String, it: SafetyNetApi.RecaptchaTokenResponse) {
        val tokenResult = it.tokenResult
        // An empty token is dropped silently, so the view model is only asked to validate a
        // non-empty token.
        if (tokenResult.isNotEmpty()) {
            registerViewModel.validateCaptchaToken(secretKey, tokenResult)
        }
    }

    /**
     * Records the failure in Crashlytics and shows a toast only while the fragment still has a
     * context.
     */
    private fun onCaptchaError(it: java.lang.Exception) {
        FirebaseCrashlytics.getInstance().recordException(it)
        context?.run {
            Toast.makeText(context, "Captcha validation failed", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Renders the city list: row 0 is the placeholder and gets its own look, and the other rows
     * show the city name in the styled text.
     */
    class CityAdapter(
        private val cities: ArrayList<Cities> ,
        private val fragment: RegisterFragment?,
        activity: FragmentActivity
    ) :
        ArrayAdapter<Cities>(
            activity,
            android.R.layout.simple_list_item_1, cities
        ) {
        override fun getCount(): Int {
            return cities.size
        }

        /**
         * Row 0 inflates spinner_text_view with no text set, while the other rows reuse nothing
         * and inflate a new system dropdown row; the inflater comes from the fragment's activity,
         * so the fragment must be attached.
         */
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val inflater = fragment?.activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            return if (position == 0) {
                val view = inflater.inflate(R.layout.spinner_text_view, parent, false)
                view
            } else {
                val view = inflater.inflate(
                    android.R.layout.simple_spinner_dropdown_item,
                    parent, false
                )
                val textView = view.findViewById<TextView>(android.R.id.text1)!!
                textView.text = cities[position].name
                textView.typeface = Typeface.createFromAsset(
                    context.assets,
                    "fonts/NoirProRegular.ttf"
                )
                textView.setTextColor(Color.parseColor("#093F89"))
                textView.textSize = 16f
                textView.setPadding(20, 0, 0, 10)
                view
            }
        }

        /**
         * The superclass view is discarded and a new TextView is built on every call, gray for the
         * placeholder row and styled for a real city.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            super.getView(position, convertView, parent)
            val textView = TextView(fragment?.activity).apply {
                setTextColor(Color.GRAY)
                typeface =
                    Typeface.createFromAsset(this@CityAdapter.context.assets, "fonts/NoirProRegular.ttf")
                textSize = 16f
            }
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            textView.setPadding(20, 0, 0, 10)
            if (position == 0) {
                textView.text = ""
                textView.text = cities[position].name
            } else {
                textView.text = cities[position].name

                textView.typeface = Typeface.createFromAsset(
                    context.assets,
                    "fonts/NoirProRegular.ttf"
                )
                textView.setTextColor(Color.parseColor("#093F89"))
            }
            textView.layoutParams = params
            return textView
        }

    }

    /**
     * Same rendering rules as CityAdapter, applied to states; its dropdown rows keep the default
     * typeface.
     */
    class StateAdapter(
        private val states: ArrayList<States> ,
        private val fragment: RegisterFragment?,
        activity: FragmentActivity
    ) :
        ArrayAdapter<States>(
            activity,
            android.R.layout.simple_list_item_1, states
        ) {
        override fun getCount(): Int {
            return states.size
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val inflater = fragment?.activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            return if (position == 0) {
                val view = inflater.inflate(R.layout.spinner_text_view, parent, false)
                view
            } else {
                val view = inflater.inflate(
                    android.R.layout.simple_spinner_dropdown_item,
                    parent, false
                )
                val textView = view.findViewById<TextView>(android.R.id.text1)!!
                textView.text = states[position].name
                textView.setTextColor(Color.parseColor("#093F89"))
                textView.textSize = 16f
                textView.setPadding(20, 0, 0, 10)
                view
            }
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            super.getView(position, convertView, parent)
            val textView = TextView(fragment?.activity).apply {
                setTextColor(Color.GRAY)
                typeface =
                    Typeface.createFromAsset(this@StateAdapter.context.assets, "fonts/NoirProRegular.ttf")
                textSize = 16f
            }
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            textView.setPadding(20, 0, 0, 10)
            if (position == 0) {
                textView.text = ""
                textView.text = states[position].name
            } else {
                textView.text = states[position].name
                textView.typeface = Typeface.createFromAsset(
                    context.assets,
                    "fonts/NoirProRegular.ttf"
                )
                textView.setTextColor(Color.parseColor("#093F89"))
            }
            textView.layoutParams = params
            return textView
        }

    }

    /**
     * Counts down the wait after the phone OTP is sent; on finish it hides label2, sets
     * emailOtpLoading true and enables secondButton again, labelled "Resend OTP".
     */
    inner class PhoneOtpTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            profileBinding?.label2?.setText("")
            profileBinding?.label2?.setVisibility(View.GONE)
            registerViewModel.emailOtpLoading.set(true)
            profileBinding?.secondButton?.isEnabled = true
            registerViewModel.emailSendOtpLabel.set("Resend OTP")
            cancel()
        }
        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds come from integer division, so a tick at 29,600 ms shows 29.
            profileBinding?.label2?.setText("Time Remaining : " + millisUntilFinished / 1000 + " Sec")
            Log.e("TIMER->>>", "onTick: Time Remaining : " + millisUntilFinished / 1000 + " Sec")
        }
    }

    /**
     * Shows label2, disables secondButton and clears emailOtpLoading, then cancels any running
     * phone countdown so only one is active; start() returns the timer, so the field keeps the
     * running instance.
     */
    private fun startPhoneOtpTimer(milliSecondsLeft: Long, countDownMills: Long) {
            profileBinding?.label2?.setVisibility(View.VISIBLE)
            profileBinding?.secondButton?.isEnabled = false
            registerViewModel.emailOtpLoading.set(false)
            phoneOtpTimer?.cancel()
            phoneOtpTimer = PhoneOtpTimer(milliSecondsLeft, countDownMills).start()
    }

    /**
     * Mirrors startPhoneOtpTimer for label3, firstButton and mobileOtpLoading using the
     * EmailOtpTimer.
     */
    private fun startEmailOtpTimer(milliSecondsLeft: Long, countDownMills: Long) {
            profileBinding?.label3?.setVisibility(View.VISIBLE)
            profileBinding?.firstButton?.isEnabled = false
            registerViewModel.mobileOtpLoading.set(false)
            emailOtpTimer?.cancel()
            emailOtpTimer = EmailOtpTimer(milliSecondsLeft, countDownMills).start()
    }



    /**
     * On finish it hides label3, sets mobileOtpLoading true and enables firstButton again, setting
     * mobileSendOtpLabel to "Resend OTP".
     */
    inner class EmailOtpTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            profileBinding?.label3?.setText("")
            profileBinding?.label3?.setVisibility(View.GONE)
            registerViewModel.mobileOtpLoading.set(true)
            profileBinding?.firstButton?.isEnabled = true
            registerViewModel.mobileSendOtpLabel.set("Resend OTP")
            cancel()
        }

        override fun onTick(millisUntilFinished: Long) {
            profileBinding?.label3?.setText("Time Remaining : " + millisUntilFinished / 1000 + " Sec")
            Log.e("TIMER->>>", "onTick: Time Remaining : " + millisUntilFinished / 1000 + " Sec")
        }
    }


    /**
     * Stores the selection first, because onDateSelected writes these fields, not the calendar,
     * into the view model.
     */
    private fun onDateSet(view: DatePicker?, selectedYear: Int, selectedMonth: Int, selectedDay: Int) {

        year = selectedYear
        month = selectedMonth
        day = selectedDay

        val calendar = Calendar.getInstance()
        // This is Calendar.set(year, month, day); the time of day stays at the current time.
        calendar[year, month] = day
        onDateSelected(calendar)
    }
    /**
     * Hands the view intent and a fallback message to CommentHelper.startActivitySafely together
     * with the fragment's context.
     */
    private fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

        CommentHelper.startActivitySafely(
            this.context,
            intent,
            "No Activity Found to Open Link"
        )
    }
}
