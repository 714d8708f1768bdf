/*
 * Drives a login screen that supports social login, mobile OTP login and password reset. UI-bound
 * ObservableField and ObservableBoolean values hold the input and visible state, and results go
 * out as UiEvent values on messageEvent plus a few SingleLiveEvents. Each public action builds a
 * payload and subscribes to an AppRepository call, running on the io dispatcher and observed on
 * the computation dispatcher. Login responses all pass through handleSocialLoginResponse; a
 * non-empty user guid there triggers fetchUserProfile, which may also load the membership listing
 * before emitting OtpVerifiedState. Sending an OTP starts a five-minute expiry timer, and
 * onVerifyOtpClicked refuses to log in once it fires.
 */
package login

import android.os.Handler
import android.os.Looper
import android.util.Patterns
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import analytics.CardType as BlueCardProduct
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.base.UiEvent
import app.concurrent.dispatchers.Dispatchers
import app.repository.AppRepository
import utils.Logger
import unnamed.DeviceInfo
import com.telvora.repository.models.api.login.socialLogin.SocialLoginResponse
import com.telvora.repository.models.api.login.userprofile.UserProfileResponse
import com.telvora.repository.models.api.membership.DiscountItem
import com.telvora.repository.models.api.membership.MembershipResponse
import com.telvora.repository.models.api.otp.OtpResponse
import com.telvora.repository.models.mapped.MembershipMapper
import com.telvora.repository.models.mapped.payloads.ForgotPasswordPayload
import com.telvora.repository.models.mapped.payloads.LoginPayload
import com.telvora.repository.models.mapped.payloads.MobileLoginPayload
import com.telvora.repository.models.mapped.payloads.SendOtpPayload
import io.reactivex.disposables.Disposable
import retrofit2.Response

/**
 * dataManager, schedulerProvider, disposables, messageEvent and handleError are not declared here
 * and are used from BaseViewModel; every subscription made below is added to disposables.
 */
class LoginViewModel(dataManager: AppRepository, schedulerProvider: Dispatchers) :
    BaseViewModel(dataManager, schedulerProvider) {
    private var socialLoginDisposable: Disposable? = null
    private var loginDisposable: Disposable? = null
    private var otpDisposable: Disposable? = null
    private var profileDisposable: Disposable? = null
    private val _savedCountryCode = ObservableField("")
    val loginEvents: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent<Boolean>() }

    /*input fields */
    private val _passwordInput = ObservableField("")

    /**
     * Read in two places: handleUserProfile fetches membership discounts only while this is true,
     * and loginWithOtp sends campaignId null when it is true and 1 when it is false.
     */
    var campaignActive = false

    private val _emailInput = ObservableField("")

    private val _fullNameInput = ObservableField("")
    /**
     * Set to the profile email together with _emailInput in handleUserProfile.
     */
    val emailIdField = ObservableField("")
    private val _mobileInput = ObservableField("")
    /**
     * checkMobileRegistered, onSendOtpClicked and onVerifyOtpClicked require exactly 10 characters
     * here, so "98765" is rejected before any request.
     */
    val mobileNumber = ObservableField("")

    private val _firstNameInput = ObservableField("")
    private val _dayInput = ObservableField("")
    private val _monthInput = ObservableField("")
    private val _yearInput = ObservableField("")
    private val _cityInput = ObservableField("")

    val submitLabel = ObservableField("Verify & Proceed")

    /**
     * Holds a nullable String; onVerifyOtpClicked rejects null or blank values before reading it.
     */
    val otpInput = ObservableField<String>()


    private val _countryIsoCode = ObservableField("")


    private val _hasStoredCountry = ObservableBoolean(false)

    private val _passwordVisible = ObservableField(false)

    /**
     * Carries the email text once validateEmail accepts it.
     */
    val emailValidatedEvent = SingleLiveEvent<String>()

    /**
     * Set to true only after a send-OTP response with status "1".
     */
    val otpSentEvent = SingleLiveEvent<Boolean>()

    /**
     * handleUserProfile parses this as an Int, so an empty or non-numeric value becomes -1, and
     * that value skips the membership lookup.
     */
    var userCountry: String = ""

    private val _isSubmitting = ObservableBoolean(false)

    /**
     * Set true or false from checkMobileRegistered results; enableMobileField turns it back on.
     */
    val mobileEnabled = ObservableBoolean(true)


    /**
     * Starts true and is only set to false, after a successful send; onSendOtpClicked clears
     * otpInput while it is still true.
     */
    val otpFieldHidden = ObservableBoolean(true)

    val isMobileVerified = ObservableBoolean(false)

    val isOtpSent = ObservableBoolean(false)

    val isTermsAccepted = ObservableBoolean(false)

    /**
     * Set true by the expiry timer and reset to false on each successful send; onVerifyOtpClicked
     * stops before logging in while it is true.
     */
    private val isOtpExpired = ObservableBoolean(false)

    /**
     * Tied to the main looper; onSendOtpResponse removes all of its callbacks before posting, so
     * at most one expiry timer is pending.
     */
    private val otpExpiryHandler = Handler(Looper.getMainLooper())

    private val isSocialLinked = ObservableBoolean(false)

    private val _isLoginInProgress = ObservableField(false)

    /**
     * Set to true by the response branches that end the local session, telling the screen to
     * leave.
     */
    private val navigateBackEvent = SingleLiveEvent<Boolean>()

    /**
     * True only after a login response with status "3"; every other status branch sets it back to
     * false.
     */
    private val isNewUserFlow = ObservableBoolean(false)


    /**
     * A character class that matches one ASCII letter or whitespace character, not a whole name.
     */
    private val nameRegex = "[A-Z\\sa-z]"

    /**
     * Mirrors dataManager.isNewUser through updateOtpAvailability; login responses also set it
     * directly.
     */
    private val isNewUser = ObservableBoolean(false)


    /**
     * Set by loginWithPayload and cleared only in the status "0" and "-1" branches of
     * handleSocialLoginResponse.
     */
    val isLoginLoading = ObservableBoolean(false)

    val savedCountry = ObservableField("")


    val messageEvents: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent<Boolean>() }

    /**
     * Reads stored values once at construction. For example, a stored getEraseProfileText of "in"
     * gives _countryIsoCode "IN" and _hasStoredCountry true, while an empty text gives "" and
     * false.
     */
    init {
        var value = dataManager.getEraseProfileText().uppercase()
        _countryIsoCode.set(value)
        _hasStoredCountry.set(dataManager.getEraseProfileText().isNotEmpty())
        _savedCountryCode.set(dataManager.getDisabledSocialLoginNote())
        savedCountry.set(dataManager.getResendEmailNote())
    }
    /**
     * Runs from the otpExpiryHandler callback 300000 ms after the latest successful send.
     */
    private fun markOtpExpired() {
        isOtpExpired.set(true)
    }
    /**
     * Clears only isOtpSent; otpFieldHidden and any pending expiry timer stay as they were.
     */
    private fun onOtpSendError(throwable: Throwable) {
        handleError(throwable)
        Logger.e(throwable)
        isOtpSent.set(false)
    }

    /**
     * Mobile OTP login shares onSocialLoginSuccess with social login, so the same status branches
     * apply to both.
     */
    private fun loginWithMobile(payload: MobileLoginPayload) {
        messageEvent.value = UiEvent.LoadingEvent(true)
        loginDisposable = dataManager
            .postMobileLogin(payload)
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.computationDispatcher())
            .subscribe({ result ->
                onSocialLoginSuccess(result)
            }) { throwable ->
                onSocialLoginError(throwable)
            }
        loginDisposable?.let { disposables.add(it) }
    }

    /**
     * The user_token header is stored before the body is examined, so a token the server sends is
     * kept even when the status branch then clears the session.
     */
    private fun onSocialLoginSuccess(response: Response<SocialLoginResponse>) {
        messageEvent.value = UiEvent.LoadingEvent(false)
        val headers = response.headers()
        val loginResponse = response.body()
        val userToken = headers["user_token"]
        if (userToken != null) dataManager.setUserToken(userToken)
        // The body goes through status handling whenever it is present. Otherwise only the
        // message text is shown and no session state is touched.
        if (loginResponse != null) {
            handleSocialLoginResponse(loginResponse)
        } else {
            val message = loginResponse?.data?.message
            val messageString: String = java.lang.String.valueOf(message)
            messageEvent.value = UiEvent.MessageEvent(messageString)
        }
    }
    private fun onSocialLoginError(throwable: Throwable) {
        handleError(throwable)
    }
    /**
     * Handles checkMobileRegistered results. Status "0" sets both flags true; any other status,
     * including a missing one, sets both false.
     */
    private fun onOtpVerifyResponse(otpResponse: OtpResponse) {
        messageEvent.value = UiEvent.LoadingEvent(false)
        val status = otpResponse.data?.status
        if (status == "0") {
            isMobileVerified.set(true)
            mobileEnabled.set(true)
        } else {
            isMobileVerified.set(false)
            mobileEnabled.set(false)
        }
    }

    /**
     * Leaves the same state as a non-"0" status, after reporting and logging the error.
     */
    private fun onOtpVerifyError(throwable: Throwable) {
        handleError(throwable)
        Logger.e(throwable)
        isMobileVerified.set(false)
        mobileEnabled.set(false)
    }

    /**
     * The app value is always "1"; the email is passed through without checks.
     */
    private fun buildForgotPasswordPayload(email: String): ForgotPasswordPayload {
        val forgotPasswordPayload = ForgotPasswordPayload()
        val data = ForgotPasswordPayload.Data()
        data.emailId = email
        data.app = "1"
        forgotPasswordPayload.data = data
        return forgotPasswordPayload
    }

    /**
     * Every argument defaults to null except emailId and password, which default to "". Top-level
     * fields go on Data and profile fields on the nested User. loginWithSocialAccount sets only
     * four of them.
     */
    private fun buildLoginPayload(
        userGuid: String? = null,
        emailId: String? = "",
        password: String? = "",
        clientId: String? = null,
        token: String? = null,
        epochTimestamp: String? = null,
        socialId: String? = null,
        mobileNo: String? = null,
        name: String? = null,
        socialUserName: String? = null,
        socialUserImage: String? = null,
        dob: String? = null,
        gender: String? = null,
        city: String? = null,
        favouriteClub: String? = null,
        edition: String? = null,
        isDeleted: String? = null,
        isActive: String? = null,
        ): LoginPayload {

        val loginPayload = LoginPayload()
        val data = LoginPayload.Data()
        val user = LoginPayload.User()

        data.user_guid = userGuid
        data.token = token
        data.epoch_timestamp = epochTimestamp
        data.social_id = socialId
        data.client_id = clientId
        data.email_id = emailId
        data.password = password
        data.is_active = isActive
        data.is_deleted = isDeleted

        user.city = city
        user.mobile_no = mobileNo
        user.name = name
        user.social_user_name = socialUserName
        user.social_user_image = socialUserImage
        user.dob = dob
        user.gender = gender
        user.city = city
        user.favourite_club = favouriteClub
        user.edition = edition

        data.user = user
        loginPayload.data = data
        return loginPayload
    }

    /**
     * Copies each argument one-to-one onto MobileLoginPayload.Data, with no defaults or checks.
     */
    private fun buildMobileLoginPayload(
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
        val mobileLoginPayload = MobileLoginPayload()
        val data = MobileLoginPayload.Data()
        data.mobile_no = mobileNo
        data.otp = otp
        data.captcha = captcha
        data._app = app
        data.platform_version = platformVersion
        data.platform_type = platformType
        data.device_name = deviceName
        data.opt_type = optType
        data.campaign_id = campaignId
        mobileLoginPayload.data = data
        return mobileLoginPayload
    }
    private fun hideLoginLoading() {
        isLoginLoading.set(false)
    }
    private fun showLoginLoading(){
        isLoginLoading.set(true)
    }
     /**
      * Stores the profile name, email and mobile, then chooses whether a membership discount
      * lookup must run before OtpVerifiedState is emitted. Missing fields fall back to status
      * "-1", product "1" and old product "0".
      */
     private fun handleUserProfile(profileResponse: UserProfileResponse)
    {

        val status: String = profileResponse.data?.status ?: "-1"
        val userName: String = profileResponse.data?.user?.name ?: ""
        val userMobile: String = profileResponse.data?.user?.mobileNo ?: ""
        var userEmail: String = profileResponse.data?.emailId ?: ""
        val currentProductId = profileResponse.data?.user?.productId ?: "1";
        val oldProductId = profileResponse.data?.user?.campaignJson?.oldProductId  ?: "0";

        dataManager.setUserName(userName);
        dataManager.setUserEmail(userEmail);
        _emailInput.set(userEmail)
        emailIdField.set(userEmail)

        dataManager.setUserMobile(userMobile);
        // Non-numeric ids fall back as well: a productId of "abc" gives 1 and an oldProductId of
        // "x" gives 0.
        val currentProduct = currentProductId.toIntOrNull() ?: 1
        val oldProduct = oldProductId.toIntOrNull() ?: 0;
       val userLocation = userCountry.toIntOrNull() ?: -1

        // A current product of 0 is treated as BlueCardProduct.BLUE_CARD_ID's id, so it always
        // passes the <= comparison below.
        val updatedCurrentProduct = if (currentProduct == 0) BlueCardProduct.BLUE_CARD_ID.id() else currentProduct;
        // All four conditions must hold. For example, if userCountry is "" then userLocation is
        // -1, and the else branch emits OtpVerifiedState at once with no discount.
        if (dataManager.isDiscountEnabled && updatedCurrentProduct <= BlueCardProduct.BLUE_CARD_ID.id() && campaignActive && userLocation != -1) {
            messageEvent.value = UiEvent.LoadingEvent(true);
            disposables.add(
                dataManager.getMembershipListing()
                    .subscribeOn(schedulerProvider.ioDispatcher())
                    .observeOn(schedulerProvider.computationDispatcher())
                    .subscribe(
                        { response ->
                            onMembershipSuccess(oldProduct, userLocation, status, userName, userEmail, userMobile, currentProductId, response)
                        },
                        {
                            onMembershipError(status, userName, userEmail, userMobile, currentProductId, it);
                        }
                    )
            );
        }
        else {
            messageEvent.value = UiEvent.OtpVerifiedState(
                status = status,
                userName = userName,
                userEmail = userEmail,
                userMobile = userMobile,
                productType = currentProductId);
        }
    }

    /**
     * MembershipMapper.getDiscount picks an entry from the discount content using the old product
     * id and location. The result may be null and is attached to OtpVerifiedState as it is.
     */
    private fun onMembershipSuccess(oldProductId: Int, userLocation: Int, status: String,
                                    userName: String, userEmail: String, userMobile: String,
                                    productType: String,response: MembershipResponse
    ) {
        messageEvent.value = UiEvent.LoadingEvent(false);
        val membershipContent = response.content?.discount;
        val discount: DiscountItem? = MembershipMapper.getDiscount(membershipContent,oldProductId,userLocation);
        messageEvent.value = UiEvent.OtpVerifiedState(status, userName, userEmail, userMobile, productType,discount);

    }

    /**
     * OtpVerifiedState is still emitted, without a discount, before the error is reported, so a
     * failed listing does not block the login from continuing.
     */
    private fun onMembershipError(status: String, userName: String, userEmail: String,
                                  userMobile: String, productType: String, throwable: Throwable
    )
    {
        messageEvent.value = UiEvent.LoadingEvent(false);
        messageEvent.value = UiEvent.OtpVerifiedState(status, userName, userEmail, userMobile, productType,);
        handleError(throwable)
    }

    /**
     * type is fixed at 1 and emailId at "", so only the mobile number varies.
     */
    private fun buildSendOtpPayload(mobile: String): SendOtpPayload {
        val sendOtpPayload = SendOtpPayload()
        val data = SendOtpPayload.Data()
        data.type = 1
        data.mobileNumber = mobile
        data.emailId = ""
        sendOtpPayload.data = data
        return sendOtpPayload
    }
        /**
         * Called only from handleSocialLoginResponse, after the user guid and logged-in flag have
         * been stored.
         */
        private fun fetchUserProfile()
        {
            disposables.add(
                dataManager.userProfile
                    .subscribeOn(schedulerProvider.ioDispatcher())
                    .observeOn(schedulerProvider.computationDispatcher())
                    .subscribe(
                        { profileResponse ->

                            onUserProfileResponse(profileResponse)
                        },
                        { throwable ->
                            onUserProfileError(throwable)
                        }))
        }
    /**
     * Status "401" or "403" clears the stored session and identity but keeps the password input
     * and does not navigate back. Status "0" and "-1" also clear the password and set
     * navigateBackEvent. Any other status, including a missing one, goes to handleUserProfile,
     * which then defaults the status to "-1".
     */
    private fun onUserProfileResponse(profileResponse: UserProfileResponse) {
            messageEvent.value = UiEvent.LoadingEvent(false);

            if(profileResponse.data?.status == "403" || profileResponse.data?.status == "401")
            {
                messageEvent.value = UiEvent.MessageEvent(message = profileResponse.data.message.toString())
                dataManager.setUserGuid("")
                dataManager.setSocialToken("")
                dataManager.setLoggedIn(false)
                dataManager.setUserName("")
                dataManager.setUserEmail("")
            }
            else if(profileResponse.data?.status == "0")
            {
                messageEvent.value = UiEvent.MessageEvent(message = profileResponse.data.message.toString())
                dataManager.setUserGuid("")
                _passwordInput.set("")
                dataManager.setSocialToken("")
                dataManager.setLoggedIn(false)
                dataManager.setUserName("")
                dataManager.setUserEmail("")
                navigateBackEvent.value = true
            }
            else if(profileResponse.data?.status == "-1")
            {
                messageEvent.value = UiEvent.MessageEvent(message = "something went wrong")
                dataManager.setUserGuid("")
                _passwordInput.set("")
                dataManager.setSocialToken("")
                dataManager.setLoggedIn(false)
                dataManager.setUserName("")
                dataManager.setUserEmail("")
                navigateBackEvent.value = true
            }
            else
            {
                handleUserProfile(profileResponse)
            }
    }

    private fun onUserProfileError(throwable: Throwable) {
        messageEvent.value = UiEvent.LoadingEvent(false)
        handleError(throwable);
    }



    /**
     * Shared by onSocialLoginSuccess, onLoginResponse and onSocialLogin, and branches on the
     * string status. A null response has a null status and falls into the final branch.
     */
    private fun handleSocialLoginResponse(response: SocialLoginResponse?) {
        val status = response?.data?.status

        // Ends the local session (empty social token, logged out), navigates back and shows the
        // server message.
        if (status == "0") {
            isNewUserFlow.set(false)
            _passwordInput.set("")
            dataManager.setSocialToken("")
            dataManager.setLoggedIn(false)
            isNewUser.set(false)
            navigateBackEvent.value = true
            val messageString: String = java.lang.String.valueOf(response!!.data.message)
            messageEvent.value = UiEvent.MessageEvent(messageString)
            hideLoginLoading()
        } else if (status == "-1") {
            isNewUserFlow.set(false)
            _passwordInput.set("")
            dataManager.setSocialToken("")
            dataManager.setUserName("")
            dataManager.setUserEmail("")
            dataManager.setLoggedIn(false)
            isNewUser.set(false)
            navigateBackEvent.value = true
            messageEvent.value = UiEvent.MessageEvent("something went wrong")
            hideLoginLoading()
        } else if (status == "3") {
            isNewUserFlow.set(true)
            dataManager.setUserGuid("")
            _passwordInput.set("")
            dataManager.setUserName("")
            dataManager.setUserEmail("")
            dataManager.setSocialToken("")
            dataManager.setLoggedIn(false)
            messageEvent.value =
                UiEvent.MessageEvent(java.lang.String.valueOf(response!!.data?.message))


        } else if (status == "7") {
            dataManager.setUserGuid(java.lang.String.valueOf(response!!.data.userGuid))
            messageEvent.value =
                UiEvent.RestoreUserState(java.lang.String.valueOf(response.data?.message));

        } else if (status == "999") {
            isNewUserFlow.set(false)
            _passwordInput.set("")
            dataManager.setSocialToken("")
            dataManager.setLoggedIn(false)
            isNewUser.set(false)
            dataManager.setUserGuid(java.lang.String.valueOf(response!!.data.userGuid))

            val username: String = response.data.user?.name ?: ""
            val email: String = response.data.emailId ?: ""

            dataManager.setUserName(username)
            dataManager.setUserEmail(email)
            messageEvent.value = UiEvent.SocialLoginState(username, email)
        } else {
            isNewUserFlow.set(false)
            val userGuid = response?.data?.userGuid
            if (userGuid != null && java.lang.String.valueOf(userGuid).isNotEmpty()) {
                dataManager.setUserGuid(java.lang.String.valueOf(response?.data?.userGuid))
                dataManager.setLoggedIn(true)
                isNewUser.set(true)
                val image = response?.data?.user?.socialUserImage
                dataManager.setUserImage(java.lang.String.valueOf(image));
                fetchUserProfile()
            } else {
                val message = response?.data?.message
                messageEvent.value = UiEvent.MessageEvent(java.lang.String.valueOf(message))
            }
        }
    }

    private fun isValidEmail(email: String): Boolean {
        return email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    private fun requestPasswordReset(payload: ForgotPasswordPayload) {
        messageEvent.value = UiEvent.LoadingEvent(true)

        // This request shares loginDisposable with both login calls. Each call replaces the
        // reference, and every subscription is also held in disposables.
        loginDisposable =
            dataManager
                .postForgotPassword(payload)
                .subscribeOn(schedulerProvider.ioDispatcher())
                .observeOn(schedulerProvider.computationDispatcher())
                .subscribe({ response ->
                    onPasswordResetResponse(response)
                }) { throwable ->
                    onPasswordResetError(throwable)
                }
        loginDisposable?.let { disposables.add(it) }
    }

    /**
     * Only status "3" shows the server message; the loading state is cleared for every status.
     */
    private fun onPasswordResetResponse(response: SocialLoginResponse) {
        if (response.data?.status == "3") {
            messageEvent.value = UiEvent.MessageEvent(java.lang.String.valueOf(response.data?.message))
        }
        messageEvent.value = UiEvent.LoadingEvent(false)
    }

    private fun onPasswordResetError(throwable: Throwable) {
        handleError(throwable)
    }

    /**
     * Raises both the base LoadingEvent and isLoginLoading; the response clears only the former,
     * and the latter only in some status branches.
     */
    private fun loginWithPayload(payload: LoginPayload) {
        messageEvent.value = UiEvent.LoadingEvent(true)
        showLoginLoading()
        loginDisposable = dataManager
            .postSocialLogin(payload)
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.computationDispatcher())
            .subscribe({ result ->
                onLoginResponse(result)
            }) { throwable ->
                onLoginError(throwable)
            }
        loginDisposable?.let { disposables.add(it) }
    }
    /**
     * Unlike onSocialLoginSuccess, the body is passed on even when it is null, which leads to the
     * final status branch.
     */
    private fun onLoginResponse(response: Response<SocialLoginResponse>) {
        messageEvent.value = UiEvent.LoadingEvent(false)
        val userToken = response.headers()["user_token"]
        if (userToken != null) dataManager.setUserToken(userToken)
        handleSocialLoginResponse(response.body())
    }

    private fun onLoginError(throwable: Throwable) {
        handleError(throwable)
    }

    /**
     * The response goes to onSendOtpResponse and errors go to onOtpSendError.
     */
    private fun sendOtp(payload: SendOtpPayload) {
        messageEvent.value = UiEvent.LoadingEvent(true)
        disposables.add(
            dataManager
                .postSendOtp(payload)
                .subscribeOn(schedulerProvider.ioDispatcher())
                .observeOn(schedulerProvider.computationDispatcher())
                .subscribe({
                    onSendOtpResponse(it)
                }) { throwable ->
                    onOtpSendError(throwable)
                })
    }


    /**
     * Only status "1" counts as sent. Any other status shows the server message and leaves the OTP
     * state unchanged.
     */
    private fun onSendOtpResponse(response: OtpResponse) {
        messageEvent.value = UiEvent.LoadingEvent(false)
        val status = response.data?.status
        if (status == "1") {
            isOtpSent.set(true)
            otpFieldHidden.set(false)
            otpSentEvent.value = true
            isOtpExpired.set(false)
        val handler = otpExpiryHandler
            // Clearing pending callbacks first restarts the timer on a resend, so a timer left
            // from an earlier send cannot mark the new OTP as expired.
            handler.removeCallbacksAndMessages(null)
            // the OTP counts as expired five minutes after it was sent
            handler.postDelayed({
                markOtpExpired()
            }, 300000)
            messageEvent.value =
                UiEvent.MessageEvent("OTP has been sent to your registered mobile number")
        } else {
            messageEvent.value =
                UiEvent.MessageEvent(java.lang.String.valueOf(response.data?.message))
        }
    }

    fun updateOtpAvailability() {
        if (dataManager.isNewUser()) {
            isNewUser.set(true)
        } else {
            isNewUser.set(false)
        }
    }

    /**
     * The email is not validated here; validateEmail is a separate step.
     */
    fun forgotPassword(email: String) {
        requestPasswordReset(buildForgotPasswordPayload(email))
    }

    /**
     * Checks only that the number is 10 characters long. The server reply is handled by
     * onOtpVerifyResponse, which sets isMobileVerified and mobileEnabled.
     */
    fun checkMobileRegistered() {
        if (mobileNumber.get()?.length == 10) {
            messageEvent.value = UiEvent.LoadingEvent(true)
            disposables.add(
                dataManager
                    .checkMobileNumberExists(java.lang.String.valueOf(mobileNumber.get()))
                    .subscribeOn(schedulerProvider.ioDispatcher())
                    .observeOn(schedulerProvider.computationDispatcher())
                    .subscribe({
                        onOtpVerifyResponse(it)
                    }) { throwable ->
                        onOtpVerifyError(throwable)
                    })
        } else {
            messageEvent.value = UiEvent.MessageEvent("Phone Number is not valid")
        }
    }

    /**
     * Sends only name, email, social id and client id; password goes as "" and userGuid as null
     * through the builder defaults.
     */
    fun loginWithSocialAccount(name: String, email: String, socialId: String, clientId: String) {
        loginWithPayload(
            buildLoginPayload(
                emailId = email,
                clientId = clientId,
                socialId = socialId,
                name = name

            )
        )
    }

    /**
     * captcha, app, platformVersion, platformType and optType are fixed values. Only the number,
     * the OTP, the device name and the campaign choice vary.
     */
    fun loginWithOtp(mobileNUmber: String, otp: String) {
        val buildMobileLoginPayload = buildMobileLoginPayload(
            mobileNo = mobileNUmber,
            otp = otp,
            captcha = "",
            app = "1",
            platformVersion = "4.34",
            platformType = "2",
            deviceName = DeviceInfo.deviceName(),
            optType = 1,
            campaignId = if (campaignActive) null else 1
        )
        loginWithMobile(buildMobileLoginPayload)
    }

    /**
     * The !! throws if mobileNumber is null, and no length check is done here; onSendOtpClicked
     * performs both checks before calling this.
     */
    fun sendOtpToMobile() {
        sendOtp(buildSendOtpPayload(mobileNumber.get()!!))
    }

    fun enableMobileField() {
        mobileEnabled.set(true)
    }

    /**
     * Validates the number before sending, so an invalid number never reaches the request.
     */
    fun onSendOtpClicked() {
        val mobile = mobileNumber.get()
        if (mobile == null || mobile.length != 10) {
            messageEvent.value = UiEvent.MessageEvent("Phone Number is not valid")
            return
        }

        // Clears the OTP text only before the first successful send; once the field is visible, a
        // resend keeps whatever the user typed.
        if (otpFieldHidden.get()) {
            otpInput.set("")
        }

         sendOtpToMobile()
    }
    /**
     * Stores the three parts unchanged in separate fields, without combining or validating them.
     */
    fun setDateOfBirth(day: String, month: String, year: String)
    {
        _dayInput.set(day)
        _monthInput.set(month)
        _yearInput.set(year)
    }

    /**
     * The checks run in order (blank OTP, then number length, then expiry), and only the first
     * failing check shows its message.
     */
    fun onVerifyOtpClicked() {
        val otp = otpInput.get()

        if (otp.isNullOrBlank()) {
            messageEvent.value = UiEvent.MessageEvent("Otp is a mandatory field, in order to sign in")
            return
        }

        val otpLegacy = java.lang.String.valueOf(otpInput.get())

        if (mobileNumber.get()?.length != 10) {
            messageEvent.value = UiEvent.MessageEvent("Phone number is not valid")
            return
        }


        val mobile = mobileNumber.get().toString()

        if (isOtpExpired.get()) {
            messageEvent.value = UiEvent.MessageEvent("Your OTP has been expired, Please resend OTP")
            return
        }

        loginWithOtp(mobile, otpLegacy)

    }



    /**
     * A null value counts as not visible, so the first toggle shows the password.
     */
    fun togglePasswordVisibility() {
        if (_passwordVisible.get() == true) {
            _passwordVisible.set(false)
        } else {
            _passwordVisible.set(true)
        }
    }

    /**
     * A local check only; on success the email is emitted through emailValidatedEvent and no
     * request is made.
     */
    fun validateEmail() {
        if (_emailInput.get().isNullOrBlank() || !isValidEmail(_emailInput.get()!!)) {
            messageEvent.value = UiEvent.MessageEvent("Please enter valid email id")
            return
        }
        emailValidatedEvent.value = java.lang.String.valueOf(_emailInput.get())
    }

    /**
     * Passes a response obtained elsewhere through the same status handling; no user_token header
     * is read on this path.
     */
    fun onSocialLogin(response: SocialLoginResponse?) {
        handleSocialLoginResponse(response)
    }

    /**
     * loginDisposable points only to the last login, mobile login or reset request; the other
     * subscriptions are reached through disposables.
     */
    override fun onCleared() {
        super.onCleared()
        socialLoginDisposable?.dispose()
        loginDisposable?.dispose()
        otpDisposable?.dispose()
        profileDisposable?.dispose()
    }
}
