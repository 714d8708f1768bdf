/*
 * Drives a screen that sends a one-time code to a new e-mail address or mobile number and then
 * submits that code to change the user's contact details. setContactInfo must run first: it stores
 * the target value and the emailMode flag, which sendOtp, buildContactChangePayload and the
 * success handler all read. sendOtp picks the e-mail or mobile request from that flag. submitOtp
 * checks the typed code, raises the loading state through messageEvent and posts the change, and
 * the reply ends as either an EmailUpdated event or a MessageEvent text. Failures from every
 * request go to handleError and Logger.
 */
package app.contact

import androidx.databinding.ObservableField
import app.base.BaseViewModel
import app.base.UiEvent.Dismiss
import app.base.UiEvent.EmailUpdated
import app.base.UiEvent.LoadingEvent
import app.base.UiEvent.MessageEvent
import app.concurrent.dispatchers.Dispatchers
import app.repository.DataManager
import com.telvora.repository.models.api.changeContactInfo.ChangeContactInfoResponse
import com.telvora.repository.models.api.otp.OtpResponse
import com.telvora.repository.models.mapped.payloads.ChangeContactInfoPayload
import com.telvora.repository.models.mapped.payloads.SendOtpPayload
import logging.Logger

class OtpViewModel(
    dataManager: DataManager,
    schedulerProvider: Dispatchers
) : BaseViewModel(dataManager, schedulerProvider) {

    /**
     * Text shown to the user, filled in once setContactInfo names where the code was sent.
     */
    val statusMessage = ObservableField("")
    /**
     * Code typed by the user; submitOtp rejects it when it is null, empty or only whitespace.
     */
    val otp = ObservableField("")
    val password = ObservableField("")

    /**
     * Chooses the e-mail (true) or mobile (false) path in sendOtp, the change payload and the
     * EmailUpdated event. It stays false until setContactInfo is called, so earlier calls take the
     * mobile path.
     */
    private var emailMode: Boolean = false
    /**
     * The only source of the target value for both payloads and the success event; emailContact
     * and mobileContact just mirror it for each mode.
     */
    private val contactInfo = ObservableField("")
    private val emailContact = ObservableField("")
    private val mobileContact = ObservableField("")

    /**
     * Each call overwrites the previous target, but the other mode's field keeps its older value.
     * For example, calling first with an e-mail and then with a number leaves emailContact still
     * holding the e-mail.
     */
    fun setContactInfo(contactInfo: String, byEmail: Boolean) {
        statusMessage.set("Verification OTP has been sent to $contactInfo")
        emailMode = byEmail
        this.contactInfo.set(contactInfo)
        if (byEmail) {
            emailContact.set(contactInfo)
        } else {
            mobileContact.set(contactInfo)
        }
    }

    /**
     * Reads contactInfo at call time, so before setContactInfo it sends an empty string in a
     * mobile payload.
     */
    fun sendOtp() {
        if (emailMode) {
            requestEmailOtp(buildEmailOtpPayload(contactInfo.get()))
        } else {
            requestMobileOtp(buildMobileOtpPayload(contactInfo.get()))
        }
    }

    fun submitOtp() {
        // isNullOrBlank catches null, "" and "  ", so for these no request is made and no loading
        // event is raised.
        if (otp.get().isNullOrBlank()) {
            messageEvent.value = MessageEvent("Enter OTP")
        } else {
            // The payload carries an empty password together with the typed OTP and the stored
            // target value.
            submitContactChange(buildContactChangePayload("", otp.get(), contactInfo.get()))
        }
   }

    /**
     * Entry point for the click binding; it behaves exactly like submitOtp.
     */
    fun onSubmitClicked() {
        submitOtp()
    }

    fun showLoading() {
        messageEvent.value = Dismiss(true)
    }

    /**
     * Raises LoadingEvent(true) before the call. Both result handlers clear it with
     * LoadingEvent(false) first, so the loading state ends however the request finishes.
     */
    private fun submitContactChange(payload: ChangeContactInfoPayload) {
        messageEvent.value = LoadingEvent(true)
        disposables.a(
                dataManager.postContactInfo(payload)
                        .O(schedulerProvider.io())
                        .D(schedulerProvider.computation())
                        .L({ it -> onContactChangeSuccess(it) }, { it -> onContactChangeError(it) })
        )
    }

    private fun onContactChangeSuccess(response: ChangeContactInfoResponse) {
        messageEvent.value = LoadingEvent(false)
        // Success needs a non-null data block whose status equals the string "1"; any other status
        // falls to the else branch.
        if (response.data != null && response.data!!.status.equals("1")) {
            var message = response.data!!.message.orEmpty()
            var value = contactInfo.get().orEmpty()
            // Carries the server message (empty if null), the submitted value and the mode, so one
            // event type serves both e-mail and mobile changes.
            messageEvent.value = EmailUpdated(
               message,
               value,
                emailMode
            )
        } else {
            // When data exists with another status, its own message is shown. The fixed text is
            // used only when data or its message is null.
            messageEvent.value = MessageEvent(response.data?.message ?: "Unable to update contact details")
        }
    }

    /**
     * Handles the change request only; errors from sending the OTP go to the handlers below, which
     * do not touch the loading state.
     */
    private fun onContactChangeError(e: Throwable) {
        messageEvent.value = LoadingEvent(false)
        handleError(e)
        Logger.e(e)
    }

    /**
     * The mobile and e-mail sends use the same postSendOtp call and differ only in the payload and
     * in which handlers receive the result.
     */
    private fun requestMobileOtp(payload: SendOtpPayload) {
        disposables.a(
            dataManager.postSendOtp(payload)
                .O(schedulerProvider.io())
                .D(schedulerProvider.computation())
                .L({ it -> onMobileOtpSent(it) }, { it -> onMobileOtpError(it) })
        )
    }

    private fun onMobileOtpError(e: Throwable) {
        handleError(e)
        Logger.e(e)
    }

    private fun onMobileOtpSent(response: OtpResponse) {

    }

    private fun requestEmailOtp(payload: SendOtpPayload) {
        disposables.a(
            dataManager.postSendOtp(payload)
                .O(schedulerProvider.io())
                .D(schedulerProvider.computation())
                .L({ it -> onEmailOtpSent(it) }, { it -> onEmailOtpError(it) })
        )
    }

    private fun onEmailOtpError(e: Throwable) {
        handleError(e)
        Logger.e(e)
    }

    private fun onEmailOtpSent(response: OtpResponse) {

    }

    /**
     * Both OTP payloads use type 3. They differ only in whether emailId or mobileNumber is set
     * here.
     */
    private fun buildEmailOtpPayload(email: String?): SendOtpPayload {
        val sendOtpPayload = SendOtpPayload()
        val data = SendOtpPayload.Data()
        data.emailId = email
        data.type = 3
        sendOtpPayload.data = data
        return sendOtpPayload
    }

    private fun buildMobileOtpPayload(mobile: String?): SendOtpPayload {
        val sendOtpPayload = SendOtpPayload()
        val data = SendOtpPayload.Data()
        data.mobileNumber = mobile
        data.type = 3
        sendOtpPayload.data = data
        return sendOtpPayload
    }

    private fun buildContactChangePayload(password: String, otp: String?, contactInfo: String?): ChangeContactInfoPayload {
        val changeContactInfoPayload = ChangeContactInfoPayload()
        val data = ChangeContactInfoPayload.Data()
        // userGuid is read from dataManager each time a payload is built, not kept in this view
        // model.
        data.userGuid = dataManager.userGuid
        data.password = password
        data.otp = otp
        // "2" selects an e-mail change, "1" a mobile number change
        data.opt = if (emailMode) "2" else "1"
        // Every change request sends these same fixed appType and app values.
        data.appType = "2"
        data.app = "1"

        // The same emailMode test decides both opt and which field gets the value, so the two
        // always agree.
        if (emailMode) {
            data.emailId = contactInfo
        } else {
            data.mobileNumber = contactInfo
        }

        changeContactInfoPayload.data = data
        return changeContactInfoPayload
    }

}
