/*
 * Runs a phone-and-OTP signup that ends with accepting the terms and logging the user in. Phone,
 * OTP, pincode and two consent flags are observable fields bound to the form. onResendClicked
 * checks the number, then requests an OTP. onSubmitClicked validates the form, checks the OTP and
 * the pincode in parallel, and on success posts the terms payload. Each call runs on the IO
 * scheduler, is added to disposables and reports back through messageEvent as loading, message or
 * login-success events, which the dialog acts on.
 */
package app.terms.ui

import androidx.databinding.ObservableField
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.base.UiEvent
import app.concurrent.dispatchers.Dispatchers
import app.logger.Logger
import app.repository.AppRepository
import com.telvora.repository.models.api.login.socialLogin.SocialLoginResponse
import com.telvora.repository.models.api.otp.OtpResponse
import com.telvora.repository.models.api.pincode.PincodeResponse
import com.telvora.repository.models.mapped.payloads.SendOtpPayload
import com.telvora.repository.models.mapped.payloads.TermsAndConditionsPayload
import com.telvora.repository.models.mapped.payloads.VerifyOtpPayload
import io.reactivex.Observable

class TermsAndConditionsViewModel(
    dataManager: AppRepository,
    schedulerProvider: Dispatchers
) : BaseViewModel(dataManager, schedulerProvider) {

    val email = ObservableField<String>("")

    /**
     * Fired by dismiss; the dialog answers it by opening the terms URL from remote config.
     */
    val dismissEvent = SingleLiveEvent<Boolean>()

    /**
     * Private, so these change only through toggleTerms and toggleWhatsappConsent.
     */
    private val termsChecked = ObservableField<Boolean>(false)
    private val whatsappConsent = ObservableField<Boolean>(false)
    val mobileNumber = ObservableField<String>("")
    /**
     * Becomes Resend OTP after the first confirmed send and is never set back.
     */
    val sendOtpText = ObservableField<String>("Send OTP")
    val otp = ObservableField<String>("")
    val pincode = ObservableField<String>("")


    fun showLoader() {
        messageEvent.value = UiEvent.Dismiss(true)
    }

    fun toggleTerms() {
        if (termsChecked.get() == true) {
            termsChecked.set(false)
        } else {
            termsChecked.set(true)
        }
    }

    fun onResendClicked() {
        // Only the length is tested: "98765 43210" has 11 characters and is rejected, while any
        // ten characters reach requestOtp; a null field is rejected because null is not 10.
        if (mobileNumber.get()?.length == 10) {
            requestOtp()
        } else {
            messageEvent.value = UiEvent.MessageEvent("Phone Number is not valid")
        }
    }

    fun onSubmitClicked() {
        // Checks run in order and stop at the first failure, so a 9-character number with a blank
        // OTP reports only the mobile-number message.
        if (mobileNumber.get()?.length != 10) {
            messageEvent.value = UiEvent.MessageEvent("Please enter 10 digit mobile number")
        } else if (otp.get()?.isBlank() == true) {
            messageEvent.value = UiEvent.MessageEvent("Please enter valid OTP")
        }  else if (pincode.get()?.length != 6) {
            messageEvent.value = UiEvent.MessageEvent("Please enter valid 6 digit pincode")
        } else if (termsChecked.get() == false) {
            messageEvent.value = UiEvent.MessageEvent("Please accept our terms and conditions")
        } else {
            verifyOtp()
        }
    }

    fun dismiss(){
        dismissEvent.value=true
    }
    private fun verifyOtp(){
        // All values are captured before the calls start, so edits to the form made while they run
        // do not change the terms payload.
        val userGuid = dataManager.getUserGuid()
        val mobileNumber = mobileNumber.get()?: ""
        val otp = otp.get()?: ""
        // toString turns a null pincode into the text "null", but onSubmitClicked has already
        // required six characters.
        val pincode = pincode.get().toString()
        val verifyOtpPayload = buildVerifyOtpPayload(mobileNumber, otp)

        // handleVerifyResult turns loading off for every result except VerifiedResult; for that
        // result handleTermsResponse or handleTermsError does it. handleVerifyError sends no
        // loading event of its own.
        messageEvent.value = UiEvent.LoadingEvent(true)
        // zip pairs the first response from each call and emits once both have arrived; if either
        // call errors, no pair is formed and the error goes to handleVerifyError.
        disposables.add(
            // Execute both API calls
            Observable.zip(
                dataManager.postVerifyOtp(verifyOtpPayload)
                    .subscribeOn(schedulerProvider.ioDispatcher()),

                dataManager.checkPincodeExists(pincode)
                    .subscribeOn(schedulerProvider.ioDispatcher()),

                { otpResponse: OtpResponse, pincodeResponse: PincodeResponse ->
                    checkPincode(pincode, otpResponse, pincodeResponse)
                }
            )
                .observeOn(schedulerProvider.computationDispatcher())
                .subscribe(
                    {
                        handleVerifyResult(userGuid,otp,mobileNumber,pincode,it)
                    },
                    {
                        handleVerifyError(it)
                    }
                )
        )

    }
    private fun checkPincode(pincode:String, otpResponse: OtpResponse, pincodeResponse: PincodeResponse): PincodeResult {
        // The order decides ties: status "0" with a pincode mismatch gives OtpFailedResult. A null
        // data counts as a failed OTP, and a null content with pincode 560001 compares null to
        // 560001 and gives PincodeMismatchResult.
        return when {
            otpResponse.data?.status == "1" && pincodeResponse.content?.pincodedata?.pincode == pincode -> {
                PincodeResult.VerifiedResult
            }
            otpResponse.data?.status != "1" -> {
                PincodeResult.OtpFailedResult
            }
            pincodeResponse.content?.pincodedata?.pincode != pincode -> {
                PincodeResult.PincodeMismatchResult
            }
            else -> {
                PincodeResult.PincodeMatchedResult
            }
        }
    }


    private fun handleVerifyResult(
        userGuid: String,
        otp: String,
        mobileNumber: String,
        pincode: String,
        result: PincodeResult
    ) {
        // Only VerifiedResult goes on to the terms call; any other result clears loading and shows
        // a message.
        when (result) {
            PincodeResult.VerifiedResult -> {
                // Loading stays on through the terms call.
                val termsPayload = buildTermsPayload(userGuid, otp, mobileNumber, pincode)
                acceptTerms(termsPayload)
            }
            PincodeResult.PincodeMismatchResult -> {
                messageEvent.value = UiEvent.LoadingEvent(false)
                messageEvent.value = UiEvent.MessageEvent("Enter valid pincode")
            }
            PincodeResult.OtpFailedResult -> {
                messageEvent.value = UiEvent.LoadingEvent(false)
                messageEvent.value = UiEvent.MessageEvent("OTP verification failed")
            }
            else -> {
                messageEvent.value = UiEvent.LoadingEvent(false)
                messageEvent.value = UiEvent.MessageEvent("Something went wrong")
            }
        }
    }

    private fun handleVerifyError(error: Throwable) {
        handleError(error)
    }

    sealed class PincodeResult {
        object VerifiedResult  : PincodeResult()
        object PincodeMatchedResult  : PincodeResult()

        object PincodeMismatchResult  : PincodeResult()
        object OtpFailedResult  : PincodeResult()
    }

    fun setEmail(email: String) {
        this.email.set(email)
    }
    private fun requestOtp() {
        messageEvent.value = UiEvent.LoadingEvent(true)
        val mobileNumber = mobileNumber.get().toString()
        disposables.add(
            dataManager.checkMobileNumberExists(mobileNumber)
                .subscribeOn(schedulerProvider.ioDispatcher())
                .observeOn(schedulerProvider.computationDispatcher())
                .subscribe(
                    { response ->
                        handleSendOtpResponse(mobileNumber, response)
                    },
                    { error ->
                        handleSendOtpError(error)
                    }
                )
        )
    }
    private fun handleSendOtpResponse(mobileNumber: String, response: OtpResponse?) {
        // Loading is switched off even on success; sendOtp switches it straight back on for the
        // second request.
        messageEvent.value = UiEvent.LoadingEvent(false)
        // Only status "1" from the number check leads to sending the OTP. Anything else, including
        // a null response or data, shows the server's message, which becomes the text "null" when
        // absent.
        if (response?.data?.status == "1") {
            val sendOtpPayload = buildSendOtpPayload(mobileNumber)
           sendOtp(sendOtpPayload)
        } else {
            messageEvent.value = UiEvent.MessageEvent(response?.data?.message.toString())
        }
    }
    private fun handleSendOtpError(error: Throwable) {
        handleError(error)
        Logger.e(error)
    }
    private fun buildSendOtpPayload(mobileNumber: String): SendOtpPayload {
        return SendOtpPayload().apply {
            data = SendOtpPayload.Data().apply {
                type = 2
                this.mobileNumber = mobileNumber
            }
        }
    }
    private fun buildTermsPayload(userGuid:String,otp:String, mobileNumber: String,pincode:String): TermsAndConditionsPayload {
        return TermsAndConditionsPayload().apply {
            data = TermsAndConditionsPayload.Data().apply {
                this.userGuid = userGuid
                this.otp = otp
                // active, app and campaignId are fixed to "1" for every request from this screen.
                this.active = "1"
                this.app = "1"
                this.campaignId = "1"
                this.pincode = pincode
                // The qualified this is needed because Data has its own whatsappConsent, which
                // would otherwise shadow the view model's field. It is assigned only when the user
                // opted in; otherwise Data keeps its own value.
                if (this@TermsAndConditionsViewModel.whatsappConsent.get() == true){
                    this.whatsappConsent = "1"
                }
                this.user = TermsAndConditionsPayload.Data.User().apply {
                    this.mobileNumber = mobileNumber
                }
            }
        }
    }

    private fun buildVerifyOtpPayload(mobileNumber: String, otp: String): VerifyOtpPayload {
        return VerifyOtpPayload().apply {
            data = VerifyOtpPayload.Data().apply {
                type = 2
                this.mobileNumber = mobileNumber
                this.otp = otp
            }
        }
    }

    private fun sendOtp(sendOtpPayload: SendOtpPayload){
        messageEvent.value = UiEvent.LoadingEvent(true)

        disposables.add(
            dataManager.postSendOtp(sendOtpPayload)
                .subscribeOn(schedulerProvider.ioDispatcher())
                .observeOn(schedulerProvider.computationDispatcher())
                .subscribe(
                    { response ->
                        handleResendOtpResponse(response)
                    },
                    { error ->
                        handleResendOtpError(error)
                    }
                )
        )
    }
    private fun handleResendOtpResponse(response: OtpResponse?) {
        messageEvent.value = UiEvent.LoadingEvent(false)
        if (response?.data?.status == "1") {
            // A failed first request leaves the Send OTP text in place.
            sendOtpText.set("Resend OTP")
            messageEvent.value = UiEvent.MessageEvent("OTP has been sent to your registered mobile number")
        } else {
            messageEvent.value = UiEvent.MessageEvent("OTP request failed")
        }
    }
    private fun handleResendOtpError(error: Throwable) {
        messageEvent.value = UiEvent.LoadingEvent(false)
        handleError(error)
        Logger.e(error)
    }

    private fun acceptTerms(payload: TermsAndConditionsPayload) {
        disposables.add(
            dataManager.postTermsConditions(payload)
                .subscribeOn(schedulerProvider.ioDispatcher())
                .observeOn(schedulerProvider.computationDispatcher())
                .subscribe(
                    { response ->
                        handleTermsResponse(response)
                    },
                    { error ->
                        handleTermsError(error)
                    }
                )
        )
    }

    private fun handleTermsResponse(response: SocialLoginResponse?) {
        messageEvent.value = UiEvent.LoadingEvent(false)
        // Either status counts as success. The returned GUID and image are stored and the user is
        // marked logged in before LoginSuccess makes the dialog close and open the main screen.
        // toString stores any missing field as "null".
        if (response?.data?.status == "1" || response?.data?.status == "1000") {
            dataManager.setUserGuid(response.data?.userGuid.toString())
            dataManager.setSocialUserImage(response.data?.user?.socialUserImage.toString())
            dataManager.setLoggedIn(true)
            messageEvent.value = UiEvent.LoginSuccess(true)
        }  else {
            messageEvent.value = UiEvent.MessageEvent(response?.data?.message.toString())
        }
    }
    private fun handleTermsError(error: Throwable) {
        messageEvent.value = UiEvent.LoadingEvent(false)
        handleError(error)
        Logger.e(error)
    }
    /**
     * Same flip as toggleTerms; the flag is read only when buildTermsPayload runs after a verified
     * OTP.
     */
    fun toggleWhatsappConsent() {
        if (whatsappConsent.get() == true) {
            whatsappConsent.set(false)
        } else {
            whatsappConsent.set(true)
        }
    }
}
