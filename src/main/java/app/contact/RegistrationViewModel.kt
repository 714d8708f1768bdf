/*
 * Drives a sign-up screen whose inputs are bound through data binding. It checks the form,
 * confirms the email address and mobile number by sending and verifying one-time codes, and posts
 * a registration request to the repository. A successful registration stores the returned guid and
 * logs in again with the same mobile code. The login status is handled by one dispatcher, which
 * may load the user profile and, when discounts are enabled, the membership listing. The verified
 * flags set by the verify calls gate submitRegistration, so sending and verifying must succeed
 * first. Results reach the screen as UiEvent values on the inherited messageEvent.
 */
package app.contact

import analytics.CardType as BlueCardProduct
import android.os.Handler
import android.os.Looper
import android.util.Patterns
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.base.UiEvent
import com.telvora.repository.models.api.login.socialLogin.SocialLoginResponse
import com.telvora.repository.models.api.login.updateProfile.UpdateProfileResponse
import com.telvora.repository.models.api.login.userprofile.UserProfileResponse
import com.telvora.repository.models.api.membership.MembershipResponse
import com.telvora.repository.models.mapped.Cities
import com.telvora.repository.models.mapped.MembershipItem
import com.telvora.repository.models.mapped.MembershipMapper
import com.telvora.repository.models.mapped.States
import com.telvora.repository.models.mapped.payloads.MobileLoginPayload
import com.telvora.repository.models.mapped.payloads.RegisterPayload
import com.telvora.repository.models.mapped.payloads.SendOtpPayload
import com.telvora.repository.models.mapped.payloads.VerifyOtpPayload
import app.concurrent.dispatchers.Dispatchers
import logging.Logger
import app.repository.AppRepository
import unnamed.DeviceInfo

/**
 * Each repository call here adds its subscription to the inherited disposables, and feedback to
 * the screen goes through messageEvent rather than through return values.
 */
class RegistrationViewModel(dataManager: AppRepository, schedulerProvider: Dispatchers) : BaseViewModel(dataManager, schedulerProvider) {

    /**
     * Filled by fetchCities, which loads dataManager.getStates; the LiveData itself is created
     * lazily on first access.
     */
    val statesLiveData: MutableLiveData<List<States>> by lazy { MutableLiveData() }
    /**
     * Filled by fetchStates, which loads dataManager.getCities.
     */
    val citiesLiveData: MutableLiveData<List<Cities>> by lazy { MutableLiveData() }
    val captchaEvent: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    private val termsEvent: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    /**
     * These are two-way bound text inputs. submitRegistration reads fullName, email, mobileNumber
     * and pincode, and onUserProfileLoaded overwrites fullName and email with the profile values.
     */
    val fullName = ObservableField("")
    val email = ObservableField("")
    val pincode = ObservableField("")
    val countryCode = ObservableField("")
    val city = ObservableField("")
    val favouritePlayer = ObservableField("")
    val state = ObservableField("")
    val jerseyNumber = ObservableField("")
    val emailOtpInput = ObservableField("")
    val mobileNumber = ObservableField("")
    /**
     * verifyOtp switches the matching verify label to "VERIFIED" on a successful check.
     */
    val verifyEmailLabel = ObservableField("VERIFY")
    val verifyMobileLabel = ObservableField("VERIFY")
    val sendEmailOtpLabel = ObservableField("Send OTP")
    val sendMobileOtpLabel = ObservableField("Send OTP")
    /**
     * This default is sent if the user picks no gender; the select methods replace it with one of
     * four fixed strings.
     */
    val gender = ObservableField("Female")
    /**
     * The placeholder texts double as "not chosen" markers: submitRegistration rejects the form
     * while any date part still equals its placeholder.
     */
    val dobDay = ObservableField("DD")
    val dobMonth = ObservableField("MM")
    val dobYear = ObservableField("YYYY")
    private val otpEntry = ObservableField("")
    private val socialLoginInput = ObservableField("")
    private val profileUpdated = ObservableBoolean(false)
    /**
     * Set only by verifyOtp on a "1" status; both flags must be true before submitRegistration
     * builds a payload.
     */
    val emailVerified = ObservableBoolean(false)
    val mobileVerified = ObservableBoolean(false)
    /**
     * Flipped by toggleTerms; submitRegistration refuses to continue unless it is exactly true.
     */
    private val termsAccepted = ObservableField(false)
    private val subscribed = ObservableField(false)
    private val mobileLoginEnabled = ObservableField(false)
    val proceedEvent = SingleLiveEvent<Boolean>()
    /**
     * Set to true by sendOtp when a send succeeds for that channel.
     */
    val emailResendBlocked = ObservableField(false)
    /**
     * Set to false on a successful send and back to true by a main-looper task that sendOtp posts.
     */
    private val emailResendAllowed = ObservableField(false)
    private val mobileResendAllowed = ObservableField(false)
    val mobileResendBlocked = ObservableField(false)
    val genderChanged = SingleLiveEvent<String>()
    val stateSelected = SingleLiveEvent<String>()
    val citySelected = SingleLiveEvent<String>()
    /**
     * Holds the code typed for each channel. It is cleared before a resend, checked for non-blank
     * by submitRegistration and sent in the verify and register payloads; registerUser later
     * reuses mobileOtp to log in.
     */
    val mobileOtp = ObservableField("")
    val emailOtp = ObservableField("")
    /**
     * Written by setMembership, which stores isMember as given, including null.
     */
    private var selectedMembership : MembershipItem ?= null
    private var selectedProductId = "0"
    private var membershipStatus: Boolean? = false
    /**
     * Holds the result of the last checkPincode call. It is reset to false on a mismatch or an
     * error, and submitRegistration requires it to be true.
     */
    val pincodeValid = ObservableBoolean(false)
    val navigateEvent = SingleLiveEvent<Boolean>()
    /**
     * The observable flags stay true after a successful send for the channel, while the
     * SingleLiveEvent pair emits true once per success for one-shot UI reactions.
     */
    val mobileOtpSent = ObservableBoolean(false)
    val emailOtpSent = ObservableBoolean(false)
    val mobileOtpSentEvent = SingleLiveEvent<Boolean>()
    val emailOtpSentEvent = SingleLiveEvent<Boolean>()

    /**
     * Returns the repository's getAllowedAge value unchanged.
     */
    fun getUserTypeId() =dataManager.getAllowedAge()
    /**
     * Stores both values as given, including nulls, and overwrites any earlier choice.
     */
    fun setMembership(isMember: Boolean?, selectedMembership: MembershipItem?) {
        this.membershipStatus = isMember
        this.selectedMembership = selectedMembership
    }

    /**
     * Logs in with a mobile number and its code; registerUser calls this after a successful
     * registration, passing the same number and mobile OTP.
     */
    fun loginWithMobileOtp(mobileNUmber: String, otp: String) {
        val deviceName = DeviceInfo.instance.deviceName()
        // The captcha is left empty, and the remaining fields are fixed values copied as strings
        // and ints into MobileLoginPayload.
        val payload = buildLoginPayload(
            mobileNo = mobileNUmber,
            otp = otp,
            captcha = "",
            app = "1",
            platformVersion = "4.34",
            platformType = "2",
            deviceName = deviceName,
            optType = 1,
            campaignId = 1
        )
        // Sends the request; the outcome arrives through the subscriber in submitMobileLogin.
        submitMobileLogin(payload)
    }

    /**
     * The checks run in a fixed order, and the first one that fails posts its message and returns,
     * so the user sees one error at a time. Only when all checks pass is the payload built and
     * posted.
     */
    fun submitRegistration() {
        val name = fullName.get()
        if (name.isNullOrBlank()) {
            messageEvent.setValue(UiEvent.MessageEvent("Name is a mandatory field, in order to sign up"))
            return
        }
        val emailValue = email.get()
        if (emailValue.isNullOrBlank()) {
            messageEvent.setValue(UiEvent.MessageEvent("Email is a mandatory field, in order to sign up"))
            return
        }
        // Blank input has already returned above, so only the pattern check in isValidEmail can
        // fail here.
        if (!isValidEmail(emailValue)) {
            messageEvent.setValue(UiEvent.MessageEvent("Please enter valid Email Id"))
            return
        }
        val mobileValue = mobileNumber.get()
        // Only a length of exactly 10 characters passes; the characters themselves are not checked
        // here.
        if (mobileValue == null || mobileValue.length != 10) {
            messageEvent.setValue(UiEvent.MessageEvent("Phone number is not valid"))
            return
        }
        // The presence of each code is checked before the verified flags, so a code that was
        // entered but not verified still reaches the verified checks further down.
        val otpValue = mobileOtp.get()
        if (otpValue.isNullOrBlank()) {
            messageEvent.setValue(UiEvent.MessageEvent("Please verify your mobile number"))
            return
        }
        val emailOtpValue = emailOtp.get()
        if (emailOtpValue.isNullOrBlank()) {
            messageEvent.setValue(UiEvent.MessageEvent("Please verify your email"))
            return
        }
        val pincodeValue = pincode.get()
        if (pincodeValue.isNullOrBlank() && pincodeValue?.length != 6) {
            messageEvent.setValue(UiEvent.MessageEvent("Please enter 6 digit pincode"))
            return
        }
        // Depends on checkPincode having been run beforehand and having matched the server's
        // pincode.
        if (!pincodeValid.get()) {
            messageEvent.setValue(UiEvent.MessageEvent("Please enter valid pincode"))
            return
        }
        if (dobYear.get() == "YYYY" || dobMonth.get() == "MM" || dobDay.get() == "DD") {
            messageEvent.setValue(UiEvent.MessageEvent("Please select date of birth"))
            return
        }
        // A single-digit day or month gets a leading zero, so day "5", month "3" and year "1998"
        // become "1998-03-05".
        val day = dobDay.get()?.let { if (it.length == 1) "0$it" else it }
        val month = dobMonth.get()?.let { if (it.length == 1) "0$it" else it }
        val dobValue = "${dobYear.get()}-${month}-${day}"

        // Compared with true because the field holds a nullable Boolean.
        if (termsAccepted.get() != true) {
            messageEvent.setValue(UiEvent.MessageEvent("Please accept terms and conditions"))
            return
        }
        val genderValue = gender.get()
        // Only verifyOtp sets these flags, so both the email code and the mobile code must have
        // passed verification.
        if (!emailVerified.get()) {
            messageEvent.setValue(UiEvent.MessageEvent("Please verify Email"))
            return
        }
        if (!mobileVerified.get()) {
            messageEvent.setValue(UiEvent.MessageEvent("Please verify Mobile number"))
            return
        }
        // The version string is parsed to Double for the register payload, whereas the login
        // payload keeps the same value as a string.
        val deviceName = DeviceInfo.instance.deviceName()
        val platformVersion = "4.34"
        // Fields this form does not collect are sent as empty strings or nulls.
        val payload = buildRegisterPayload(
            email = emailValue,
            app = "1",
            deviceName = deviceName,
            platformVersion = platformVersion.toDouble(),
            platformType = "2",
            captcha = "",
            sharedData = "",
            otp = otpValue,
            usedData = "",
            emailOtp = emailOtpValue,
            favouritePlayerId = "",
            favouritePlayerName = "",
            pincode = pincodeValue.toString(),
            gender = genderValue,
            city = "",
            mobileNo = mobileValue,
            jerseyName = "",
            countryCode = "",
            dob = dobValue,
            name = name,
            subscribeForEmail = null,
            jerseyNumber = null,
            countryId = ""
        )
        // Loading is switched on inside registerUser, and the follow-up login happens there on
        // success.
        registerUser(payload)
    }

    /**
     * Asks the repository to check a captcha token and response. On success it starts the
     * mobile-number check; a false result and an error both post the same failure message. No
     * schedulers are applied here, and postValue is used because LiveData accepts it from any
     * thread.
     */
    fun submitCaptcha(token: String, respose: String) {
        disposables.add(
            dataManager.verifyCaptcha(token, respose)
                .subscribe({ success ->
                    if (success) {
                        sendMobileOtpIfValid()
                    } else {
                        messageEvent.postValue(UiEvent.MessageEvent("Captcha validation failed"))
                    }
                }, { error ->
                    messageEvent.postValue(UiEvent.MessageEvent("Captcha validation failed"))
                })
        )
    }

    /**
     * Validates the entered pincode against the server; it counts as valid only when the response
     * echoes the same string.
     */
    fun checkPincode() {
        messageEvent.setValue(UiEvent.LoadingEvent(true))
        val strPincode = pincode.get().toString()
        val chckPincodeObserver = dataManager.checkPincodeExists(strPincode)

        disposables.add(chckPincodeObserver.subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.computationDispatcher())
            .subscribe({ response ->
                messageEvent.setValue(UiEvent.LoadingEvent(false))
                // A missing response or pincode becomes "", which never equals a six-digit input.
                // For example, an input of "560001" with no pincode data sets pincodeValid to
                // false and shows "Pincode is invalid".
                val recievedPin = response?.content?.pincodedata?.pincode ?: ""
                if (recievedPin == strPincode) {
                    pincodeValid.set(true)
                }else{
                    pincodeValid.set(false)
                    messageEvent.setValue(UiEvent.MessageEvent("Pincode is invalid"))
                }
            }, { error ->
                pincodeValid.set(false)
                handleError(error)
                Logger.e(error)
                messageEvent.setValue(UiEvent.LoadingEvent(false))
            }))
    }

    /**
     * Loads the profile after a successful login. Statuses "403", "401", "0" and "-1" clear the
     * stored guid, token, login flag, name and email and then stop. Any other status goes on to
     * onUserProfileLoaded.
     */
    private fun fetchUserProfile() {
        disposables.add(dataManager.getUserProfile()
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.computationDispatcher())
            .subscribe({ userProfileData ->
                messageEvent.setValue(UiEvent.LoadingEvent(false))
                // Statuses are compared as strings; for "-1" a fixed text replaces the server's
                // message.
                if (userProfileData?.data?.status == "403" || userProfileData.data?.status == "401") {
                    messageEvent.setValue(UiEvent.MessageEvent(userProfileData.data?.message.toString()))
                    dataManager.setUserGuid("")
                    dataManager.setSocialToken("")
                    dataManager.setLoggedIn(false)
                    dataManager.setUserName("")
                    dataManager.setUserEmail("")
                    return@subscribe
                } else if (userProfileData.data?.status == "0") {
                    messageEvent.setValue(UiEvent.MessageEvent(userProfileData.data?.message.toString()))
                    dataManager.setUserGuid("")
                    socialLoginInput.set("")
                    dataManager.setSocialToken("")
                    dataManager.setLoggedIn(false)
                    dataManager.setUserName("")
                    dataManager.setUserEmail("")
                    return@subscribe
                } else if (userProfileData.data?.status == "-1") {
                    messageEvent.setValue(UiEvent.MessageEvent("something went wrong"))
                    dataManager.setUserGuid("")
                    socialLoginInput.set("")
                    dataManager.setSocialToken("")
                    dataManager.setLoggedIn(false)
                    dataManager.setUserName("")
                    dataManager.setUserEmail("")
                    return@subscribe
                }
                // Reached for every other status, including a missing one.
                onUserProfileLoaded(userProfileData)
            }, { error ->
                messageEvent.setValue(UiEvent.LoadingEvent(false))
                handleError(error)
            }))
    }

    /**
     * Called after a captcha passes; asks checkMobileNumberExists whether the ten-character number
     * is accepted.
     */
    private fun sendMobileOtpIfValid() {
        if (mobileNumber.get() != null && mobileNumber.get()!!.length == 10) {
            disposables.add(dataManager.checkMobileNumberExists(mobileNumber.get().toString())
                .subscribeOn(schedulerProvider.ioDispatcher())
                .observeOn(schedulerProvider.computationDispatcher())
                .subscribe({ response ->
                    messageEvent.setValue(UiEvent.LoadingEvent(false))
                    // Status "1" keeps the number as typed; any other status clears it and shows
                    // the server's message, so the user has to enter it again.
                    if (response?.data?.status == "1") {
                        val checkedMobile = mobileNumber.get()
                    } else {
                        mobileNumber.set("")
                        messageEvent.setValue(UiEvent.MessageEvent(response?.data?.message.toString()))
                    }
                }, { error ->
                    handleError(error)
                    Logger.e(error)
                }))
        } else {
            // Numbers of any other length never reach the repository.
            messageEvent.setValue(UiEvent.MessageEvent("Phone Number is not valid"))
        }
    }

    /**
     * Wraps an email address in a SendOtpPayload with type 1; buildMobileOtpPayload differs only
     * in filling mobileNumber instead.
     */
    private fun buildEmailOtpPayload(emailId: String): SendOtpPayload {
        val payload = SendOtpPayload()
        val data = SendOtpPayload.Data().apply {
            type = 1
            this.emailId = emailId
        }
        payload.data = data
        return payload
    }

    private fun buildMobileOtpPayload(mobileNo: String): SendOtpPayload {
        val payload = SendOtpPayload()
        val data = SendOtpPayload.Data().apply {
            type = 1
            mobileNumber = mobileNo
        }
        payload.data = data
        return payload
    }

    /**
     * Builds the verify body for the mobile channel; buildVerifyEmailPayload mirrors it with
     * emailId, and both use type 1.
     */
    private fun buildVerifyMobilePayload(mobileNo: String, otp: String): VerifyOtpPayload {
        val payload = VerifyOtpPayload()
        val data = VerifyOtpPayload.Data().apply {
            mobileNumber = mobileNo
            type = 1
            this.otp = otp
        }
        payload.data = data
        return payload
    }

    private fun buildVerifyEmailPayload(emailId: String, otp: String): VerifyOtpPayload {
        val payload = VerifyOtpPayload()
        val data = VerifyOtpPayload.Data().apply {
            this.emailId = emailId
            type = 1
            this.otp = otp
        }
        payload.data = data
        return payload
    }

    /**
     * Dispatches on the login response status. "0", "-1" and "3" clear the social token and the
     * login flag, each with different extra resets, and show a message. "7" stores the guid and
     * emits RestoreUserState. "999" stores the guid, name and email, leaves the user logged out
     * and emits SocialLoginState. Any other status counts as success only if a guid is present.
     */
    private fun handleSocialLoginStatus(response: SocialLoginResponse?) {
        if (response?.data?.status == "0") {
            socialLoginInput.set("")
            dataManager.setSocialToken("")
            dataManager.setLoggedIn(false)
            messageEvent.setValue(UiEvent.MessageEvent(response.data.message.toString()))
        } else if (response?.data?.status == "-1") {
            socialLoginInput.set("")
            dataManager.setSocialToken("")
            dataManager.setUserName("")
            dataManager.setUserEmail("")
            dataManager.setLoggedIn(false)
            messageEvent.setValue(UiEvent.MessageEvent("something went wrong"))
        } else if (response?.data?.status == "3") {
            dataManager.setUserGuid("")
            socialLoginInput.set("")
            dataManager.setUserName("")
            dataManager.setUserEmail("")
            dataManager.setSocialToken("")
            dataManager.setLoggedIn(false)
            messageEvent.setValue(UiEvent.MessageEvent(response?.data?.message.toString()))
        } else if (response?.data?.status == "7") {
            dataManager.setUserGuid(response.data.userGuid.toString())
            messageEvent.setValue(UiEvent.RestoreUserState(response.data?.message.toString()))
        } else if (response?.data?.status == "999") {
            socialLoginInput.set("")
            dataManager.setSocialToken("")
            dataManager.setLoggedIn(false)
            dataManager.setUserGuid(response.data.userGuid.toString())
            val name = response.data.user?.name ?: ""
            val email = response.data.emailId ?: ""
            dataManager.setUserName(name)
            dataManager.setUserEmail(email)
            messageEvent.setValue(UiEvent.SocialLoginState(name, email))
        } else {
            // With a guid, the user is marked logged in, the image is stored and the profile is
            // loaded; without one, only the server's message is shown.
            if (!response?.data?.userGuid?.toString().isNullOrEmpty()) {
                dataManager.setUserGuid(response?.data?.userGuid.toString())
                dataManager.setLoggedIn(true)
                dataManager.setUserImage(response?.data?.user?.socialUserImage.toString())
                fetchUserProfile()
            } else {
                messageEvent.setValue(UiEvent.MessageEvent(response?.data?.message.toString()))
            }
        }
    }

    /**
     * Copies its arguments one to one into MobileLoginPayload.Data and does no validation.
     */
    private fun buildLoginPayload(
        mobileNo: String,
        otp: String,
        captcha: String,
        app: String,
        platformVersion: String,
        platformType: String,
        deviceName: String,
        optType: Int?,
        campaignId: Int?
    ): MobileLoginPayload {
        val payload = MobileLoginPayload()
        val data = MobileLoginPayload.Data().apply {
            mobile_no = mobileNo
            this.otp = otp
            this.captcha = captcha
            _app = app
            this.platform_version = platformVersion
            this.platform_type = platformType
            this.device_name = deviceName
            opt_type = optType
            campaign_id = campaignId
        }
        payload.data = data
        return payload
    }

    /**
     * Uses the platform's EMAIL_ADDRESS pattern; the empty check short-circuits before matching.
     */
    private fun isValidEmail(email: String): Boolean {
        return email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Stores the profile's name, email and mobile number in the repository and the form. It then
     * decides whether a discount lookup is needed before emitting OtpVerifiedState.
     */
    private fun onUserProfileLoaded(response: UserProfileResponse) {
        // Missing values get defaults: status "-1", empty strings for the text fields, product "1"
        // and old product "0".
        val status = response.data?.status ?: "-1"
        val fullName = response.data?.user?.name ?: ""
        val mobileNo = response.data?.user?.mobileNo ?: ""
        val emailId = response.data?.emailId ?: ""
        val productId = response.data?.user?.productId ?: "1"
        val oldProductIdStr = response.data?.user?.campaignJson?.oldProductId ?: "0"
        dataManager.setUserName(fullName)
        dataManager.setUserEmail(emailId)
        this.fullName.set(fullName)
        email.set(emailId)
        dataManager.setUserMobile(mobileNo)
        // Non-numeric ids fall back to the same defaults, so a product id of "abc" becomes 1 and
        // an old product id of "" becomes 0.
        val parsedProductId = productId.toIntOrNull() ?: 1
        val oldProductId = oldProductIdStr.toIntOrNull() ?: 0
        // A product id of 0 counts as the blue card for the discount check
        val effectiveProductId = if (parsedProductId == 0) BlueCardProduct.BLUE_CARD_ID.id else parsedProductId
        // The lookup runs only when discounts are enabled and the effective id is at most
        // BLUE_CARD_ID.id. For example, product "0" maps to BLUE_CARD_ID.id itself and qualifies,
        // as does any smaller id.
        if (dataManager.isDiscountEnabled() && effectiveProductId <= BlueCardProduct.BLUE_CARD_ID.id) {
            messageEvent.setValue(UiEvent.LoadingEvent(true))
            // The new product id passed on is -1, and the raw productId string is forwarded rather
            // than the parsed number.
            disposables.add(dataManager.getMembershipListing()
                .subscribeOn(schedulerProvider.ioDispatcher())
                .observeOn(schedulerProvider.computationDispatcher())
                .subscribe({ membership ->
                    onMembershipResponse(
                        oldProductId, -1,
                        status,
                        fullName,
                        emailId,
                        mobileNo,
                        productId,
                        membership
                    )
                }, { error ->
                    messageEvent.setValue(UiEvent.LoadingEvent(false))
                    // If the listing fails, the same state is emitted without a discount, so the
                    // flow still moves on.
                    messageEvent.setValue(
                        UiEvent.OtpVerifiedState(
                            status,
                            fullName,
                            emailId,
                            mobileNo,
                            productId
                        )
                    )
                    handleError(error)
                }))
        } else {
            // Without the lookup, OtpVerifiedState is built without a discount argument.
            messageEvent.setValue(UiEvent.OtpVerifiedState(status, fullName, emailId, mobileNo, productId))
        }
    }

    /**
     * Turns the membership listing into a discount through MembershipMapper.getDiscount, then
     * emits OtpVerifiedState with that discount.
     */
    private fun onMembershipResponse(
        oldProductId: Int,
        newProductId: Int,
        status: String,
        fullName: String,
        emailId: String,
        mobileNo: String,
        productId: String,
        membership: MembershipResponse?
    ) {
        messageEvent.setValue(UiEvent.LoadingEvent(false))
        // membership?.content?.discount may be null; what is returned in that case is decided by
        // MembershipMapper.
        val discount = MembershipMapper.getDiscount(membership?.content?.discount, oldProductId, newProductId)
        messageEvent.setValue(
            UiEvent.OtpVerifiedState(
                status,
                fullName,
                emailId,
                mobileNo,
                productId,
                discount
            )
        )
    }

    /**
     * Posts an OTP request for one channel; the isEmail flag selects which set of observables
     * changes on success.
     */
    private fun sendOtp(payload: SendOtpPayload, isEmail: Boolean) {
        messageEvent.setValue(UiEvent.LoadingEvent(true))
        disposables.add(
            dataManager.postSendOtp(payload)
                .subscribeOn(schedulerProvider.ioDispatcher())
                .observeOn(schedulerProvider.computationDispatcher())
                .subscribe({ response ->
                    messageEvent.setValue(UiEvent.LoadingEvent(false))
                    if (response?.data?.status == "1") {
                        // Resend is allowed again after 5 minutes
                        if (isEmail) {
                            emailResendBlocked.set(true)
                            emailOtpSent.set(true)
                            emailOtpSentEvent.setValue(true)
                            emailResendAllowed.set(false)
                            // The delayed task runs on the main looper and re-enables resending
                            // for the same channel that was just blocked.
                            Handler(Looper.getMainLooper()).postDelayed({ emailResendAllowed.set(true) }, 300000L)
                        } else {
                            mobileResendBlocked.set(true)
                            mobileOtpSent.set(true)
                            mobileOtpSentEvent.setValue(true)
                            mobileResendAllowed.set(false)
                            Handler(Looper.getMainLooper()).postDelayed({ mobileResendAllowed.set(true) }, 300000L)
                        }
                        messageEvent.setValue(UiEvent.MessageEvent("OTP has been sent please verify OTP"))
                    } else {
                        // A status other than "1" leaves all send flags for both channels
                        // unchanged.
                        messageEvent.setValue(UiEvent.MessageEvent(response?.data?.message.toString()))
                    }
                }, { error ->
                    handleError(error)
                    Logger.e(error)
                }))
    }

    /**
     * Posts the registration and reads the raw HTTP response, so a user_token header, when
     * present, is saved as the auth key before the body is examined.
     */
    private fun registerUser(payload: RegisterPayload) {
        messageEvent.setValue(UiEvent.LoadingEvent(true))
        disposables.add(
            dataManager.postRegisterProfile(payload)
                .subscribeOn(schedulerProvider.ioDispatcher())
                .observeOn(schedulerProvider.computationDispatcher())
                .subscribe({ response ->
                    messageEvent.setValue(UiEvent.LoadingEvent(false))
                    val headers = response.headers()
                    // A null body skips all status handling; only the token header may have been
                    // saved.
                    val body = response.body() as UpdateProfileResponse?
                    headers.get("user_token")?.let { token -> dataManager.setAuthKey(token) }
                    if (body != null) {
                        // Status "1" with a guid string stores the login state, marks the profile
                        // complete and then logs in at once with the typed mobile number and code.
                        if (body.data?.status == "1") {
                            if (body.data?.userGuid.toString().isNotEmpty()) {
                                dataManager.setUserGuid(body.data?.userGuid.toString())
                                dataManager.setLoggedIn(true)
                                messageEvent.setValue(UiEvent.MessageEvent(body.data?.message.toString()))
                                dataManager.setProfileCompleted(true)
                                dataManager.setUserImage(body.data?.user?.socialUserImage.toString())
                                // Reads the current field values, so the login uses whatever
                                // number and code are still in the form.
                                loginWithMobileOtp(mobileNumber.get().toString(), mobileOtp.get().toString())
                            } else {
                                messageEvent.setValue(UiEvent.MessageEvent(body.data?.message.toString()))
                            }
                        } else if (body.data?.status == "3") {
                            messageEvent.setValue(UiEvent.MessageEvent(body.data?.message.toString()))
                            messageEvent.setValue(UiEvent.LoginPromptEvent(true))
                        }
                        // After the status branches, every non-null body posts one more message;
                        // for "-1" and "0" a fallback text is used when the server sends none.
                        if (body.data?.status == "-1" || body.data?.status == "0") {
                            messageEvent.setValue(UiEvent.MessageEvent(body.data?.message ?: "Something went wrong"))
                        } else {
                            messageEvent.setValue(UiEvent.MessageEvent(body.data?.message ?: "" + body.message))
                        }
                    }
                }, { error -> handleError(error) }))
    }

    /**
     * Verifies one channel's code. On "1" it sets the verified flag and label that
     * submitRegistration checks later; any other result leaves them as they were.
     */
    private fun verifyOtp(payload: VerifyOtpPayload, isEmail: Boolean) {
        messageEvent.setValue(UiEvent.LoadingEvent(true))
        disposables.add(
            dataManager.postVerifyOtp(payload)
                .subscribeOn(schedulerProvider.ioDispatcher())
                .observeOn(schedulerProvider.computationDispatcher())
                .subscribe({ response ->
                    messageEvent.setValue(UiEvent.LoadingEvent(false))
                    if (response?.data?.status == "1") {
                        if (isEmail) {
                            emailVerified.set(true)
                            verifyEmailLabel.set("VERIFIED")
                            messageEvent.setValue(UiEvent.MessageEvent("Email OTP verification success"))
                        } else {
                            mobileVerified.set(true)
                            verifyMobileLabel.set("VERIFIED")
                            messageEvent.setValue(UiEvent.MessageEvent("Mobile OTP verification success"))
                        }
                    } else {
                        messageEvent.setValue(UiEvent.MessageEvent("OTP verification failed"))
                    }
                }, { error ->
                    messageEvent.setValue(UiEvent.MessageEvent("OTP verification failed"))
                    handleError(error)
                    Logger.e(error)
                }))
    }

    /**
     * Posts the mobile login. Like registerUser, it saves a user_token header first, then passes
     * the body to handleSocialLoginStatus.
     */
    private fun submitMobileLogin(payload: MobileLoginPayload) {
        messageEvent.setValue(UiEvent.LoadingEvent(true))
        disposables.add(dataManager.postMobileLogin(payload)
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.computationDispatcher())
            .subscribe({ response ->
                messageEvent.setValue(UiEvent.LoadingEvent(false))
                val headers = response.headers()
                // The cast allows a null body, which has no data and so falls into the message
                // branch below.
                val body = response.body() as SocialLoginResponse?
                headers.get("user_token")?.let { token -> dataManager.setAuthKey(token) }
                // Only a body whose data carries a message is dispatched; any other body just
                // produces a message event.
                if (body?.data?.message != null) {
                    handleSocialLoginStatus(body)
                } else {
                    messageEvent.setValue(UiEvent.MessageEvent(body?.data?.message.toString()))
                }
            }, { error -> handleError(error) }))
    }

    /**
     * Checks the address with checkEmailExists before sending. Status "1" leads to sendOtp on the
     * email channel; any other status clears the email field and shows the server's message.
     */
    fun sendEmailOtp() {
        val emailValue = email.get()
        // A null or invalid address returns here without posting any message.
        if (emailValue != null && isValidEmail(emailValue)) {
            messageEvent.setValue(UiEvent.LoadingEvent(false))
            disposables.add(dataManager.checkEmailExists(emailValue)
                .subscribeOn(schedulerProvider.ioDispatcher())
                .observeOn(schedulerProvider.computationDispatcher())
                .subscribe({ response ->
                    messageEvent.setValue(UiEvent.LoadingEvent(false))
                    if (response?.data?.status == "1") {
                        sendOtp(buildEmailOtpPayload(emailValue), true)
                    } else {
                        email.set("")
                        messageEvent.setValue(UiEvent.MessageEvent(response?.data?.message.toString()))
                    }
                }, { error ->
                    handleError(error)
                    Logger.e(error)
                }))
        }
    }

    /**
     * Lets the screen open the login prompt directly.
     */
    fun showLoginPrompt() {
        messageEvent.setValue(UiEvent.LoginPromptEvent(true))
    }

    /**
     * Loads dataManager.getCities with the given value, publishes the list to citiesLiveData and
     * fires citySelected with "true". Loading is switched off on both success and error.
     */
    fun fetchStates(gender: Int?) {
        messageEvent.setValue(UiEvent.LoadingEvent(true))
        disposables.add(dataManager.getCities(gender)
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.computationDispatcher())
            .subscribe({ response ->
                citiesLiveData.setValue(response)
                citySelected.setValue("true")
                messageEvent.setValue(UiEvent.LoadingEvent(false))
            }, { error ->
                handleError(error)
                Logger.e(error)
                messageEvent.setValue(UiEvent.LoadingEvent(false))
            }))
    }

    /**
     * Loads dataManager.getStates with the given value into statesLiveData, with the same loading
     * handling as fetchStates.
     */
    fun fetchCities(gender: Int) {
        messageEvent.setValue(UiEvent.LoadingEvent(true))
        disposables.add(dataManager.getStates(gender)
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.computationDispatcher())
            .subscribe({ response ->
                statesLiveData.setValue(response)
                messageEvent.setValue(UiEvent.LoadingEvent(false))
            }, { error ->
                handleError(error)
                Logger.e(error)
                messageEvent.setValue(UiEvent.LoadingEvent(false))
            }))
    }

    /**
     * Each gender selector stores its fixed string and fires genderChanged with "true";
     * submitRegistration sends the stored string as it is.
     */
    fun selectFemale() {
        gender.set("Female")
        genderChanged.setValue("true")
    }

    fun selectMale() {
        gender.set("Male")
        genderChanged.setValue("true")
    }

    fun selectOther() {
        gender.set("Other")
        genderChanged.setValue("true")
    }

    /**
     * This option's stored value is lower-case and hyphenated, unlike the other three.
     */
    fun selectPreferNotToDisclose() {
        gender.set("prefer-not-to-disclose")
        genderChanged.setValue("true")
    }

    /**
     * Flips termsAccepted; a null value counts as not accepted and becomes true.
     */
    fun toggleTerms() {
        if (termsAccepted.get() == true) {
            termsAccepted.set(false)
        } else {
            termsAccepted.set(true)
        }
    }

    /**
     * Clears the previously typed email code before requesting a new one, so the old code is not
     * left in the field.
     */
    fun validateEmailAndResend() {
        if (email.get() != null && !isValidEmail(email.get()!!)) {
            messageEvent.setValue(UiEvent.MessageEvent("Please enter valid email id"))
            return
        }
        emailOtp.set("")
        sendEmailOtp()
    }

    /**
     * Requests a mobile OTP directly, without the captcha and number check that submitCaptcha
     * runs, after the same ten-character length check.
     */
    fun sendMobileOtpForLogin() {
        if (mobileNumber.get() == null || mobileNumber.get()!!.length != 10) {
            messageEvent.setValue(UiEvent.MessageEvent("Phone Number is not valid"))
            return
        }
        mobileOtp.set("")
        sendOtp(buildMobileOtpPayload(mobileNumber.get()!!), false)
    }

    /**
     * Emits true once on proceedEvent for the screen to act on.
     */
    fun enableProceed() {
        proceedEvent.setValue(true)
    }

    /**
     * Flips subscribed the same way toggleTerms flips termsAccepted.
     */
    fun toggleSubscribe() {
        if (subscribed.get() == true) {
            subscribed.set(false)
        } else {
            subscribed.set(true)
        }
    }

    /**
     * Checks the address and that a code was entered, then verifies the email code through
     * verifyOtp.
     */
    fun verifyEmailOtp() {
        val emailValue = email.get()
        if (emailValue != null && !isValidEmail(emailValue)) {
            messageEvent.setValue(UiEvent.MessageEvent("Please enter valid email id"))
            return
        }
        if (emailOtp.get() == null || emailOtp.get()!!.isBlank()) {
            messageEvent.setValue(UiEvent.MessageEvent("Otp is a mandatory field, in order to sign up"))
            return
        }
        verifyOtp(buildVerifyEmailPayload(emailValue!!, emailOtp.get().toString()), true)
    }

    /**
     * Applies the same ten-character check used when sending, then verifies the typed mobile code.
     */
    fun verifyMobileOtp() {
        if (mobileNumber.get() == null || mobileNumber.get()!!.length != 10) {
            messageEvent.setValue(UiEvent.MessageEvent("Phone number is not valid"))
            return
        }
        if (mobileOtp.get() == null || mobileOtp.get()!!.isBlank()) {
            messageEvent.setValue(UiEvent.MessageEvent("Otp is a mandatory field, in order to sign up"))
            return
        }
        verifyOtp(buildVerifyMobilePayload(mobileNumber.get().toString(), mobileOtp.get().toString()), false)
    }

    /**
     * Splits the flat arguments into RegisterPayload.Data, which holds request metadata and the
     * two codes, and a nested RegisterPayload.User, which holds the profile fields.
     */
    fun buildRegisterPayload(
        email: String?,
        app: String?,
        deviceName: String?,
        platformVersion: Double?,
        platformType: String?,
        captcha: String?,
        sharedData: String?,
        otp: String?,
        usedData: String?,
        emailOtp: String?,
        favouritePlayerId: String?,
        favouritePlayerName: Any?,
        pincode: String?,
        gender: String?,
        city: String?,
        mobileNo: String?,
        jerseyName: String?,
        countryCode: String?,
        dob: String?,
        name: String?,
        subscribeForEmail: Boolean?,
        jerseyNumber: Int?,
        countryId: String?
    ): RegisterPayload {
        val payload = RegisterPayload()
        val data = RegisterPayload.Data().apply {
            email_id = email
            _app = app
            device_name = deviceName
            platform_version = platformVersion
            platform_type = platformType
            this.captcha = captcha
            _shared_data = sharedData
            this.otp = otp
            _used_data = usedData
            email_otp = emailOtp
        }
        val user = RegisterPayload.User().apply {
            favourite_player_id = favouritePlayerId
            favourite_player_name = favouritePlayerName
            this.pincode = pincode
            this.gender = gender
            this.city = city
            mobile_no = mobileNo
            jersey_name = jerseyName
            country_code = countryCode
            this.dob = dob
            this.name = name
            subscribe_for_email = subscribeForEmail
            jersey_number = jerseyNumber
            country_id = countryId
        }
        // The user block is attached to data and data to the payload, so the nested structure is
        // complete when returned.
        data.user = user
        payload.data = data
        return payload
    }
}
