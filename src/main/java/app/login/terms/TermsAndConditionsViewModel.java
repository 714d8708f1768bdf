/*
 * Holds the state and logic of the terms dialog's phone login: bound fields for phone, OTP and
 * pincode, two consent toggles, and a chain of repository calls run on the io scheduler with
 * results handled on the ui scheduler. Sending an OTP first checks that the number exists, then
 * requests the OTP. Login validates the input, verifies the OTP and the pincode in parallel, and
 * only when both pass submits the terms payload and stores the returned user identifiers. Each
 * step reports to the fragment through ScreenEvent values on the live event, and every
 * subscription is added to the base class's disposables.
 */
package app.login.terms;

import kotlin.text.StringsKt;

import androidx.databinding.ObservableField;

import app.base2.BaseViewModel;
import app.base2.ScreenEvent;
import app.base2.SingleLiveEvent;
import app.repository.RemoteRepositoryImpl;

import com.telvora.repository.models.api.login.socialLogin.SocialLoginResponse;
import com.telvora.repository.models.api.otp.OtpResponse;
import com.telvora.repository.models.api.pincode.PincodeResponse;
import com.telvora.repository.models.mapped.payloads.SendOtpPayload;
import com.telvora.repository.models.mapped.payloads.TermsAndConditionsPayload;
import com.telvora.repository.models.mapped.payloads.VerifyOtpPayload;

import io.reactivex.Observable;

import logging.Logger;

import schedulers.SchedulerProvider;

public final class TermsAndConditionsViewModel extends BaseViewModel {

    /**
     * Set from the fragment's arguments; the login flow does not read it and takes the email from
     * the repository instead.
     */
    private final ObservableField<String> emailId = new ObservableField<>("");
    /**
     * Fired by emitCloseEvent; the fragment answers it by opening the terms URL from remote
     * config.
     */
    private final SingleLiveEvent closeEvent = new SingleLiveEvent();
    /**
     * Starts false; onLoginClicked refuses to verify until it is true.
     */
    private final ObservableField<Boolean> termsAccepted = new ObservableField<>(false);
    /**
     * The consent flag is added to the terms payload only when this is true; false leaves that
     * flag unset.
     */
    private final ObservableField<Boolean> whatsappConsent = new ObservableField<>(false);
    private final ObservableField<String> phoneNumber = new ObservableField<>("");
    /**
     * Switched to "Resend OTP" after the first successful send and never switched back.
     */
    private final ObservableField<String> sendOtpText = new ObservableField<>("Send OTP");
    private final ObservableField<String> otp = new ObservableField<>("");
    private final ObservableField<String> pincode = new ObservableField<>("");

    public TermsAndConditionsViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }
    public void emitDismissEvent(){
        getLiveEvent().setValue(new ScreenEvent.ClickedOnDialogDismiss(true));
    }
    public ObservableField<String> getEmailId() {
        return emailId;
    }

    public ObservableField<String> getPhoneNumber() {
        return phoneNumber;
    }
    public ObservableField<String> getOtp() {
        return otp;
    }

    public ObservableField<String> getPincode() {
        return pincode;
    }

    public ObservableField<String> getSendOtpText() {
        return sendOtpText;
    }
    public SingleLiveEvent getCloseEvent() {
        return closeEvent;
    }

    /**
     * A null value counts as not accepted, so the toggle then sets it to true.
     */
    public void toggleTermsAccepted() {
        if (Boolean.TRUE.equals(termsAccepted.get())) {
            termsAccepted.set(false);
        } else {
            termsAccepted.set(true);
        }
    }

    public void onSendOtpClicked() {
        // Only the length is checked: "9876543210" passes, while "98765" or an 11-digit number
        // shows the error without making any request.
        if (phoneNumber.get() != null && phoneNumber.get().length() == 10) {
            requestOtp();
        } else {
            getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Phone Number is not valid"));
        }
    }

    public void onLoginClicked() {
        // The checks run in a fixed order and stop at the first failure: phone length 10,
        // non-blank OTP, pincode length 6, terms accepted; only then does verification start. For
        // example, a 10-digit phone with OTP "1234" and pincode "5600" stops at the pincode
        // message.
        if (phoneNumber.get() != null && phoneNumber.get().length() == 10) {
            if (otp.get() != null && StringsKt.isBlank(otp.get())) {
                getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Please enter valid OTP"));
            } else if (pincode.get() == null || pincode.get().length() != 6) {
                getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Please enter valid 6 digit pincode"));
            } else if (Boolean.FALSE.equals(termsAccepted.get())) {
                getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Please accept our terms and conditions"));
            } else {
                verifyOtp();
            }
        } else {
            getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Please enter 10 digit mobile number"));
        }
    }
    public void emitCloseEvent(){
       // Consumed by the fragment's closeEvent observer, which ignores the value itself.
       closeEvent.setValue(true);
    }
    public void toggleWhatsappConsent() {
        if (Boolean.TRUE.equals(whatsappConsent.get())) {
            whatsappConsent.set(false);
        } else {
            whatsappConsent.set(true);
        }
    }

    private void requestOtp() {
        // Loading goes true before the existence check and back to false in both callbacks;
        // sendOtpRequest then raises it again for the second call.
        getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
        String mobileNumber = String.valueOf(phoneNumber.get());
        getDisposables().add(((Observable<OtpResponse>) getDataManager().checkMobileExists(mobileNumber)).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe(response -> {
            getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
            // Only status "1" moves on to sending the OTP; any other status shows the server's
            // message instead.
            if (response != null && response.getData() != null && "1".equals(response.getData().getStatus())) {
                sendOtpRequest(buildSendOtpPayload(mobileNumber));
            } else {
                getLiveEvent().setValue(new ScreenEvent.DisplayMessages(String.valueOf(response != null && response.getData() != null ? response.getData().getMessage() : null)));
            }
        }, throwable -> {
            // Errors clear loading, go to the base class's handleError and are logged.
            getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
            handleError(throwable);
            Logger.log(throwable);
        }));
    }

    private void sendOtpRequest(SendOtpPayload payload) {
        getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
        getDisposables().add(((Observable<OtpResponse>) getDataManager().sendOtp(payload)).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe(response -> {
            getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
            if (response != null && response.getData() != null && "1".equals(response.getData().getStatus())) {
                // Changing the button text is the only lasting state change here; the OTP itself
                // is not stored.
                sendOtpText.set("Resend OTP");
                getLiveEvent().setValue(new ScreenEvent.DisplayMessages("OTP has been sent to your registered mobile number"));
            } else {
                getLiveEvent().setValue(new ScreenEvent.DisplayMessages("OTP request failed"));
            }
        }, throwable -> {
            getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
            handleError(throwable);
            Logger.log(throwable);
        }));
    }

    private void verifyOtp() {
        // The user guid in the final payload is this stored repository email, captured now before
        // the async calls start.
        String email = getDataManager().getEmail();
        String mobileNumberField = phoneNumber.get();
        // Null fields become empty strings, so the verify payload gets no null phone or OTP.
        String mobileNumber = mobileNumberField != null ? mobileNumberField : "";
        String otpField = otp.get();
        String otpValue = otpField != null ? otpField : "";
        // The pincode is non-null and six characters long here because onLoginClicked checked it
        // first.
        String pincodeValue = String.valueOf(pincode.get());
        VerifyOtpPayload payload = buildVerifyOtpPayload(mobileNumber, otpValue);

        // Loading stays true through the whole zip and, on success, through the terms submission;
        // every other outcome clears it in handleVerificationResult or in the error handler.
        getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
        // zip waits for one item from each call and combines them; both calls are subscribed on io
        // so they run concurrently. An error from either call skips the result handler and goes to
        // the error callback.
        getDisposables().add(Observable.zip(((Observable<OtpResponse>) getDataManager().verifyOtp(payload)).subscribeOn(getSchedulerProvider().io()),
                ((Observable<PincodeResponse>) getDataManager().checkPincodeExists(pincodeValue)).subscribeOn(getSchedulerProvider().io()),
                (otpResponse, pincodeResponse) -> resolveVerificationResult(pincodeValue, otpResponse, pincodeResponse))
                .observeOn(getSchedulerProvider().ui()).subscribe(result -> handleVerificationResult(email, otpValue, mobileNumber, pincodeValue, result),
                throwable -> {
                    getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
                    handleError(throwable);
                }));
    }

    /**
     * Traced: OTP status "1", entered "560001", returned "560001" gives PincodeValid. The same OTP
     * with returned "110001", or with no pincode data, gives PincodeInvalid. OTP status "0" gives
     * OtpInvalid whatever the pincode.
     */
    private VerificationResult resolveVerificationResult(String enteredPincode, OtpResponse otpResponse, PincodeResponse pincodeResponse) {
        if ("1".equals(otpResponse.getData() != null ? otpResponse.getData().getStatus() : null)) {
            String responsePincode = pincodeResponse.getContent() != null && pincodeResponse.getContent().getPincodedata() != null ? pincodeResponse.getContent().getPincodedata().getPincode() : null;
            if (enteredPincode.equals(responsePincode)) {
                return VerificationResult.PincodeValid.INSTANCE;
            }
        }

        // Reached only when the first check failed, so either the OTP status is not "1" or the
        // pincode does not match.
        if (!"1".equals(otpResponse.getData() != null ? otpResponse.getData().getStatus() : null)) {
            return VerificationResult.OtpInvalid.INSTANCE;

        } else if (!enteredPincode.equals(pincodeResponse.getContent() != null && pincodeResponse.getContent().getPincodedata() != null ? pincodeResponse.getContent().getPincodedata().getPincode() : null)) {
            return VerificationResult.PincodeInvalid.INSTANCE;

        } else {
            return VerificationResult.Verified.INSTANCE;
        }
    }

    private void handleVerificationResult(String email, String otpValue, String mobileNumber, String pincodeValue, VerificationResult result) {
        // PincodeValid is the only success outcome, and it leaves loading on because
        // submitTermsAndConditions clears it when it finishes.
        if (result instanceof VerificationResult.PincodeValid) {
            TermsAndConditionsPayload payload = buildTermsPayload(email, otpValue, mobileNumber, pincodeValue);
            submitTermsAndConditions(payload);
        } else if (result instanceof VerificationResult.PincodeInvalid) {
            getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
            getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Enter valid pincode"));
        } else if (result instanceof VerificationResult.OtpInvalid) {
            getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
            getLiveEvent().setValue(new ScreenEvent.DisplayMessages("OTP verification failed"));
        } else {
            getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
            getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Something went wrong"));
        }
    }

    private void submitTermsAndConditions(TermsAndConditionsPayload payload) {
        getDisposables().add(((Observable<SocialLoginResponse>) getDataManager().updateTermsAndConditions(payload)).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe(response -> {
            getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
            // Status "1" and status "1000" are both treated as success; && binds tighter than ||,
            // so each side does its own null checks.
            if (response != null && response.getData() != null && "1".equals(response.getData().getStatus()) || response != null && response.getData() != null && "1000".equals(response.getData().getStatus())) {
                // Identifiers are stored through the repository before the navigation event, so
                // the main screen the fragment launches can read them.
                getDataManager().setUserGuid(String.valueOf(response.getData().getUserGuid()));
                getDataManager().setWafUserGuid(String.valueOf(response.getData().getWafUserGuid()));
                getDataManager().setImageUrl(String.valueOf(response.getData().getUser() != null ? response.getData().getUser().getSocialUserImage() : null));
                getDataManager().setFirstLaunch(true);
                getLiveEvent().setValue(new ScreenEvent.GoBackToNextScreen(true));
            } else {
                getLiveEvent().setValue(new ScreenEvent.DisplayMessages(String.valueOf(response != null && response.getData() != null ? response.getData().getMessage() : null)));
            }
        }, throwable -> {
            getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
            handleError(throwable);
            Logger.log(throwable);
        }));
    }

    private TermsAndConditionsPayload buildTermsPayload(String email, String otpValue, String mobileNumber, String pincodeValue) {
        TermsAndConditionsPayload payload = new TermsAndConditionsPayload();
        TermsAndConditionsPayload.Data data = new TermsAndConditionsPayload.Data();
        data.setUserGuid(email);
        data.setOtp(otpValue);
        // Fixed "1" values sent on every submission, independent of user input.
        data.setActive("1");
        data.setApp("1");
        data.setCampaignId("1");
        data.setPincode(pincodeValue);
        if (Boolean.TRUE.equals(whatsappConsent.get())) {
            data.setWhatsappConsent("1");
        }

        TermsAndConditionsPayload.Data.User user = new TermsAndConditionsPayload.Data.User();
        user.setMobileNumber(mobileNumber);
        data.setUser(user);

        payload.setData(data);
        return payload;
    }

    private SendOtpPayload buildSendOtpPayload(String mobileNumber) {
        SendOtpPayload payload = new SendOtpPayload();
        SendOtpPayload.Data data = new SendOtpPayload.Data();
        // The send and verify payloads carry the same type value 2.
        data.setType(2);
        data.setMobileNumber(mobileNumber);
        payload.setData(data);
        return payload;
    }

    private VerifyOtpPayload buildVerifyOtpPayload(String mobileNumber, String otpValue) {
        VerifyOtpPayload payload = new VerifyOtpPayload();
        VerifyOtpPayload.Data data = new VerifyOtpPayload.Data();
        data.setType(2);
        data.setMobileNumber(mobileNumber);
        data.setOtp(otpValue);
        payload.setData(data);
        return payload;
    }

    /**
     * The private constructor limits subclasses to the four nested ones, each a singleton
     * INSTANCE, so results carry no data and are checked with instanceof.
     */
    public abstract static class VerificationResult {
        private VerificationResult() {
            // sealed type
        }

        public static final class PincodeValid extends VerificationResult {
            public static final PincodeValid INSTANCE = new PincodeValid();

            private PincodeValid() {
                super();
            }
        }

        public static final class PincodeInvalid extends VerificationResult {
            public static final PincodeInvalid INSTANCE = new PincodeInvalid();

            private PincodeInvalid() {
                super();
            }
        }

        public static final class OtpInvalid extends VerificationResult {
            public static final OtpInvalid INSTANCE = new OtpInvalid();

            private OtpInvalid() {
                super();
            }
        }

        public static final class Verified extends VerificationResult {
            public static final Verified INSTANCE = new Verified();

            private Verified() {
                super();
            }
        }
    }
    /**
     * Lets callers set the email directly, the same way the fragment does through getEmailId().
     */
    public void setEmailId(String emailSetter) {
        this.emailId.set(emailSetter);
    }

}
