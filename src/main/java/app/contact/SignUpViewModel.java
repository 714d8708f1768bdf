/*
 * Runs a sign-up and mobile-OTP login form: data-binding fields hold what the user typed, and
 * public methods check that input, call the repository on the io scheduler, and report back on the
 * ui scheduler through getLiveEvent() ScreenEvent values and several SingleLiveEvent streams. The
 * email path is requestEmailOtp, then checkEmailRegistration, then sendOtp, and the mobile path is
 * requestMobileOtp, then sendOtp; verifyEmailOtp and verifyMobileOtp then call verifyOtp, which
 * sets the verified flags that submitRegistration requires. A successful registerUser logs in with
 * loginWithMobileOtp, whose response goes through handleSocialLoginData, then fetchUserProfile and
 * applyUserProfile, ending in an OnLoginSuccess event. Each subscription is added to the
 * CompositeDisposable from getDisposables(), and session values such as guids, name, email and the
 * logged-in flag are written to the repository along the way.
 */
package app.contact;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Patterns;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import analytics.CardType;

import app.base2.BaseViewModel;
import app.base2.ScreenEvent;
import app.base2.SingleLiveEvent;
import logging.Logger;
import app.repository.RemoteRepositoryImpl;
import schedulers.SchedulerProvider;

import com.telvora.repository.models.api.login.socialLogin.SocialLoginResponse;
import com.telvora.repository.models.api.login.updateProfile.UpdateProfileResponse;
import com.telvora.repository.models.api.login.userprofile.CampaignJson;
import com.telvora.repository.models.api.login.userprofile.User;
import com.telvora.repository.models.api.login.userprofile.UserProfileResponse;
import com.telvora.repository.models.api.membership.DiscountItem;
import com.telvora.repository.models.api.membership.MembershipResponse;
import com.telvora.repository.models.api.otp.Data;
import com.telvora.repository.models.api.otp.OtpResponse;
import com.telvora.repository.models.api.pincode.Content;
import com.telvora.repository.models.api.pincode.PincodeResponse;
import com.telvora.repository.models.api.pincode.Pincodedata;
import com.telvora.repository.models.mapped.MembershipItem;
import com.telvora.repository.models.mapped.MembershipMapper;
import com.telvora.repository.models.mapped.payloads.MobileLoginPayload;
import com.telvora.repository.models.mapped.payloads.RegisterPayload;
import com.telvora.repository.models.mapped.payloads.SendOtpPayload;
import com.telvora.repository.models.mapped.payloads.VerifyOtpPayload;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Headers;

import retrofit2.Response;

import unnamed.DeviceInfo;

/**
 * Builds on BaseViewModel, whose getDataManager, getSchedulerProvider, getDisposables,
 * getLiveEvent and handleError are used by every request method below. Observable fields are read
 * and written both by bound views and by the response handlers, so a handler's writes show up in
 * the form at once.
 */
public final class SignUpViewModel
        extends BaseViewModel {

    /**
     * Stored by setMembershipDetails together with selectedMembershipFlag. No other method in this
     * class reads it.
     */
    private MembershipItem membershipItem;
    /**
     * The four Lazy holders build their LiveData on the first getValue() call, which comes from
     * the matching getter. membershipEvents receives the lists from loadStates, and
     * membershipListEvents receives the lists from loadMembershipPlans.
     */
    private final Lazy<MutableLiveData<List>> membershipEvents$delegate = LazyKt.lazy(() -> createLookupEvents());
    private final Lazy<MutableLiveData<List>> membershipListEvents$delegate = LazyKt.lazy(() -> createMembershipEvents());
    /**
     * navigationEvents is handed out by getNavigationEvents. errorEvents is only built when
     * something calls getValue on this holder.
     */
    private final Lazy<SingleLiveEvent> navigationEvents$delegate = LazyKt.lazy(() -> createNavigationEvents());
    private final Lazy<SingleLiveEvent> errorEvents$delegate = LazyKt.lazy(() -> createErrorEvents());
    /**
     * Every text field starts as "" rather than null, so the isBlank and length checks in the
     * validators see an empty value, not a missing one, until a binding sets null.
     */
    private final ObservableField<String> firstName = new ObservableField<>("");
    private final ObservableField<String> emailField = new ObservableField<>("");
    private final ObservableField<String> pincode = new ObservableField<>("");
    private final ObservableField<String> addressField = new ObservableField<>("");
    private final ObservableField<String> cityField = new ObservableField<>("");
    private final ObservableField<String> jerseyNameField = new ObservableField<>("");
    private final ObservableField<String> emailButtonText = new ObservableField<>("");
    private final ObservableField<String> phoneOtp = new ObservableField<>("");
    private final ObservableField<String> otpField = new ObservableField<>("");
    private final ObservableField<String> phoneField = new ObservableField<>("");
    /**
     * Both verify labels change to "VERIFIED" only in verifyOtp's success branch, for the channel
     * chosen by its emailFlag.
     */
    private final ObservableField<String> emailVerifyText = new ObservableField<>("VERIFY");
    private final ObservableField<String> mobileVerifyText = new ObservableField<>("VERIFY");
    private final ObservableField<String> emailSendOtpLabel = new ObservableField<>("Send OTP");
    private final ObservableField<String> mobileSendOtpLabel = new ObservableField<>("Send OTP");
    /**
     * Gender starts as "Female", so submitRegistration sends "Female" unless one of the select
     * methods has been called.
     */
    private final ObservableField<String> genderField = new ObservableField<>("Female");
    /**
     * The date parts start as the placeholders "DD", "MM" and "YYYY". submitRegistration reads
     * these exact strings as "not chosen yet".
     */
    private final ObservableField<String> dayField = new ObservableField<>("DD");
    private final ObservableField<String> monthField = new ObservableField<>("MM");
    private final ObservableField<String> yearField = new ObservableField<>("YYYY");
    private final ObservableField<String> unusedText = new ObservableField<>("");
    /**
     * Cleared to "" in the logout branches of handleSocialLoginData and in the "0" and "-1"
     * branches of fetchUserProfile.
     */
    private final ObservableField<String> phoneText;
    private final ObservableBoolean unusedEmailLoading;
    /**
     * emailVerified and mobileVerified are set to true only by verifyOtp when the server returns
     * status "1". submitRegistration refuses to go on while either is false, and nothing here sets
     * them back to false.
     */
    private final ObservableBoolean emailVerified;
    private final ObservableBoolean mobileVerified;
    /**
     * Flipped by toggleTerms. submitRegistration requires Boolean.TRUE, so both null and false
     * block registration.
     */
    private final ObservableField<Boolean> termsAccepted;
    private final ObservableField<Boolean> newsletterChecked;
    private final ObservableField<Boolean> unusedFlag;
    private final SingleLiveEvent registerEvents;
    /**
     * emailOtpSent and mobileOtpSent become TRUE in sendOtp once the server reports status "1" for
     * that channel.
     */
    private final ObservableField<Boolean> emailOtpSent;
    /**
     * The resend flags are set to FALSE when an OTP is sent and back to TRUE by a delayed
     * main-thread post in sendOtp.
     */
    private final ObservableField<Boolean> emailResendEnabled;
    private final ObservableField<Boolean> mobileResendEnabled;
    private final ObservableField<Boolean> mobileOtpSent;
    private final SingleLiveEvent genderEvents;
    private final SingleLiveEvent loginMessageEvents;
    private final SingleLiveEvent lookupDone;
    private final ObservableField<String> mobileOtpInput;
    private final ObservableField<String> otpInput;
    private String countryId;
    private Boolean selectedMembershipFlag;
    /**
     * Set only by checkPincode: true when the server echoes the same pincode, false on a mismatch
     * or an error. It keeps its last value until checkPincode runs again, and submitRegistration
     * reads it as the pincode test.
     */
    private final ObservableBoolean pincodeValid;
    private final SingleLiveEvent otpSendEvents;
    /**
     * The loading flags are set to true by sendOtp after a successful send, for the matching
     * channel.
     */
    private final ObservableBoolean emailOtpLoading;
    private final ObservableBoolean mobileOtpLoading;
    /**
     * submitEvents fires TRUE after an email OTP is sent, and loginEvents fires TRUE after a
     * mobile OTP is sent.
     */
    private final SingleLiveEvent submitEvents;
    private final SingleLiveEvent loginEvents;

    /**
     * Hands the repository and scheduler provider to BaseViewModel before the rest of the fields
     * are set up. The loading, verified and sent flags start out false, and countryId starts as
     * "0".
     */
    public SignUpViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        this.phoneText = new ObservableField<>("");
        this.unusedEmailLoading = new ObservableBoolean(false);
        this.emailVerified = new ObservableBoolean(false);
        this.mobileVerified = new ObservableBoolean(false);
        this.termsAccepted = new ObservableField<>(false);
        this.newsletterChecked = new ObservableField<>(false);
        this.unusedFlag = new ObservableField<>(false);
        this.registerEvents = new SingleLiveEvent();
        this.emailOtpSent = new ObservableField<>(false);
        this.emailResendEnabled = new ObservableField<>(false);
        this.mobileResendEnabled = new ObservableField<>(false);
        this.mobileOtpSent = new ObservableField<>(false);
        this.genderEvents = new SingleLiveEvent();
        this.loginMessageEvents = new SingleLiveEvent();
        this.lookupDone = new SingleLiveEvent();
        this.mobileOtpInput = new ObservableField<>("");
        this.otpInput = new ObservableField<>("");
        this.countryId = "0";
        this.selectedMembershipFlag = false;
        this.pincodeValid = new ObservableBoolean(false);
        this.otpSendEvents = new SingleLiveEvent();
        this.emailOtpLoading = new ObservableBoolean(false);
        this.mobileOtpLoading = new ObservableBoolean(false);
        this.submitEvents = new SingleLiveEvent();
        this.loginEvents = new SingleLiveEvent();
    }

    /**
     * This factory and the three below it are called at most once each, by their Lazy holder on
     * first access.
     */
    private static final MutableLiveData<List> createLookupEvents() {
        return new MutableLiveData<>();
    }

    private static final MutableLiveData<List> createMembershipEvents() {
        return new MutableLiveData<>();
    }

    private static final SingleLiveEvent createNavigationEvents() {
        return new SingleLiveEvent();
    }

    private static final SingleLiveEvent createErrorEvents() {
        return new SingleLiveEvent();
    }

    /**
     * Picks a branch from data.status of a login response, testing "0", "-1", "3", "7" and "999"
     * in that order. If none of these match and the response carries a non-empty user guid, the
     * session is stored and the profile is fetched; otherwise the server message is shown. A null
     * response or null data gives a null status at every test and no guid, so it ends at the last
     * branch and shows "null". For example, status "7" stores both guids but leaves the logged-in
     * flag alone, then opens the restore-account dialog.
     */
    private final void handleSocialLoginData(SocialLoginResponse socialLoginResponse) {
        // This holder stays null until a branch fills it. It serves as the fallback for
        // String.valueOf, which turns a null Object into the text "null".
        Object obj2 = null;
        com.telvora.repository.models.api.login.socialLogin.Data data;
        String authStatus;
        if (socialLoginResponse != null && (data = socialLoginResponse.getData()) != null) {
            authStatus = data.getStatus();
        } else {
            authStatus = null;
        }
        // Status "0": clears the phone in the form and in the repository, marks the user logged
        // out, and shows the server message. socialLoginResponse cannot be null here, because the
        // status was read from it.
        if (Intrinsics.areEqual(authStatus, "0")) {
            this.phoneText.set("");
            getDataManager().setPhone("");
            getDataManager().setLoggedIn(false);
            getLiveEvent().setValue(new ScreenEvent.DisplayMessages(String.valueOf(socialLoginResponse.getData().getMessage())));
            return;
        }
        com.telvora.repository.models.api.login.socialLogin.Data data1;
        String authStatus1;
        if (socialLoginResponse != null && (data1 = socialLoginResponse.getData()) != null) {
            authStatus1 = data1.getStatus();
        } else {
            authStatus1 = null;
        }

        // Status "-1": also clears the stored name and email, and shows a fixed message instead of
        // the server's.
        if (Intrinsics.areEqual(authStatus1, "-1")) {
            this.phoneText.set("");
            getDataManager().setPhone("");
            getDataManager().setUserName("");
            getDataManager().setEmailId("");
            getDataManager().setLoggedIn(false);
            getLiveEvent().setValue(new ScreenEvent.DisplayMessages("something went wrong"));
            return;
        }
        com.telvora.repository.models.api.login.socialLogin.Data data2;
        String authStatus2;
        if (socialLoginResponse != null && (data2 = socialLoginResponse.getData()) != null) {
            authStatus2 = data2.getStatus();
        } else {
            authStatus2 = null;
        }

        // Status "3": the widest logout. Both guids, name, email and phone are cleared before the
        // server message is shown.
        if (Intrinsics.areEqual(authStatus2, "3")) {
            getDataManager().setUserGuid("");
            getDataManager().setWafUserGuid("");
            this.phoneText.set("");
            getDataManager().setUserName("");
            getDataManager().setEmailId("");
            getDataManager().setPhone("");
            getDataManager().setLoggedIn(false);
            com.telvora.repository.models.api.login.socialLogin.Data data3 = socialLoginResponse.getData();
            String message = String.valueOf(data3 != null ? data3.getMessage() : obj2);
            getLiveEvent().setValue(new ScreenEvent.DisplayMessages(message));
            return;
        }
        com.telvora.repository.models.api.login.socialLogin.Data data3;
        String authStatus3;
        if (socialLoginResponse != null && (data3 = socialLoginResponse.getData()) != null) {
            authStatus3 = data3.getStatus();
        } else {
            authStatus3 = null;
        }
        // Status "7": only the guids are stored, so later calls can act for this account, and the
        // user is not marked as logged in.
        if (Intrinsics.areEqual(authStatus3, "7")) {
            getDataManager().setUserGuid(String.valueOf(socialLoginResponse.getData().getUserGuid()));
            getDataManager().setWafUserGuid(String.valueOf(socialLoginResponse.getData().getWafUserGuid()));
            com.telvora.repository.models.api.login.socialLogin.Data data4 = socialLoginResponse.getData();
            String message = String.valueOf(data4 != null ? data4.getMessage() : obj2);
            getLiveEvent().setValue(new ScreenEvent.OpenRestoreUserAccountDialog(message));
            return;
        }

        com.telvora.repository.models.api.login.socialLogin.Data data4;
        String authStatus4;
        if (socialLoginResponse != null && (data4 = socialLoginResponse.getData()) != null) {
            authStatus4 = data4.getStatus();
        } else {
            authStatus4 = null;
        }
        // Status "999": stores both guids and a name and email taken from the response, with ""
        // when either is absent, while the user stays logged out. The same name and email go to
        // the terms-and-conditions event.
        if (Intrinsics.areEqual(authStatus4, "999")) {
            this.phoneText.set("");
            getDataManager().setPhone("");
            getDataManager().setLoggedIn(false);
            getDataManager().setUserGuid(String.valueOf(socialLoginResponse.getData().getUserGuid()));
            getDataManager().setWafUserGuid(String.valueOf(socialLoginResponse.getData().getWafUserGuid()));
            User socialUserData = socialLoginResponse.getData().getUser();
            String userName;
            if (socialUserData == null || (userName = socialUserData.getName()) == null) {
                userName = "";
            }
            String emailId = socialLoginResponse.getData().getEmailId();
            String userEmail = emailId != null ? emailId : "";
            getDataManager().setUserName(userName);
            getDataManager().setEmailId(userEmail);
            getLiveEvent().setValue(new ScreenEvent.OnTermsAndConditionEventReceived(userName, userEmail));
            return;
        }

        com.telvora.repository.models.api.login.socialLogin.Data data5;
        Object userGuid;
        if (socialLoginResponse != null && (data5 = socialLoginResponse.getData()) != null) {
            userGuid = data5.getUserGuid();
        } else {
            userGuid = null;
        }
        // A guid counts as present only when it is non-null and its string form is not empty.
        // String.valueOf is used because getUserGuid returns an Object here.
        if (userGuid != null && String.valueOf(userGuid).length() > 0) {
            com.telvora.repository.models.api.login.socialLogin.Data data6;
            Object userGuid1;
            if (socialLoginResponse != null && (data6 = socialLoginResponse.getData()) != null) {
                userGuid1 = data6.getUserGuid();
            } else {
                userGuid1 = null;
            }
            // The guid is read again from the response. It is the same value that was just tested.
            getDataManager().setUserGuid(String.valueOf(userGuid1));
            com.telvora.repository.models.api.login.socialLogin.Data data7;
            String wafUserGuid;
            if (socialLoginResponse != null && (data7 = socialLoginResponse.getData()) != null) {
                wafUserGuid = data7.getWafUserGuid();
            } else {
                wafUserGuid = null;
            }
            getDataManager().setWafUserGuid(String.valueOf(wafUserGuid));

            // The session is written in this order: guids, logged-in flag, then image URL. Only
            // after that does fetchUserProfile start the follow-up request.
            getDataManager().setLoggedIn(true);
            RemoteRepositoryImpl dataManager = getDataManager();
            if (socialLoginResponse != null) {
                com.telvora.repository.models.api.login.socialLogin.Data data8 = socialLoginResponse.getData();
                if (data8 != null) {
                    User user = data8.getUser();
                    if (user != null) {
                        obj2 = user.getSocialUserImage();
                    }
                }
            }
            // When there is no social image, obj2 is still null, and the stored URL becomes the
            // text "null".
            dataManager.setImageUrl(String.valueOf(obj2));
            fetchUserProfile();
            return;
        }

        // Fallback for any other outcome: the server message is shown, or "null" when the response
        // or its data is missing.
        if (socialLoginResponse != null) {
            com.telvora.repository.models.api.login.socialLogin.Data data6 = socialLoginResponse.getData();
            if (data6 != null) {
                obj2 = data6.getMessage();
            }
        }
        String message = String.valueOf(obj2);
        getLiveEvent().setValue(new ScreenEvent.DisplayMessages(message));
    }

    /**
     * Sends the mobile login request, showing loading first. On the ui thread the handler clears
     * loading, then stores the user_token and JWT response headers, each only when present. A body
     * whose data has a message is passed to handleSocialLoginData; otherwise a DisplayMessages
     * event is posted with String.valueOf of that message. Errors go to handleError.
     */
    private final void loginWithMobile(MobileLoginPayload mobileLoginPayload1) {
        getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
        CompositeDisposable disposables = getDisposables();
        Observable<Response<SocialLoginResponse>> observeOn = getDataManager().signInWithMobileOtp(mobileLoginPayload1)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui());
        Function1<Response<SocialLoginResponse>, Unit> onResult = apiResponse -> {
            getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
            // Retrofit's Response.headers() returns a Headers object for every response; get
            // returns null for a header name that is missing.
            Headers headers = apiResponse.headers();
            SocialLoginResponse body = apiResponse.body();
            String userToken = headers.get("user_token");
            if (userToken != null) {
                getDataManager().setUserToken(userToken);
            }
            String jwtToken = headers.get("JWT");
            if (jwtToken != null) {
                getDataManager().setJwtToken(jwtToken);
            }
            // Logs only whether a phone is stored, as true or false, not the number itself.
            Log.e("jwtToken", "setUpWebView: " + (getDataManager().getPhone() != null));
            String message = null;
            com.telvora.repository.models.api.login.socialLogin.Data data;
            String bodyMessage;
            if (body != null && (data = body.getData()) != null) {
                bodyMessage = data.getMessage();
            } else {
                bodyMessage = null;
            }
            if (bodyMessage != null) {
                handleSocialLoginData(body);
            } else {
                if (body != null) {
                    com.telvora.repository.models.api.login.socialLogin.Data data1 = body.getData();
                    if (data1 != null) {
                        message = data1.getMessage();
                    }
                }
                String valueOf = String.valueOf(message);
                getLiveEvent().setValue(new ScreenEvent.DisplayMessages(valueOf));
            }
            return Unit.INSTANCE;
        };
        Function1<Throwable, Unit> onError = throwable -> {
            SignUpViewModel.this.handleError(throwable);
            return Unit.INSTANCE;
        };
        // Kept in the shared CompositeDisposable, so this subscription is disposed together with
        // the view model's other requests.
        disposables.add(observeOn.subscribe(response -> onResult.invoke(response), throwable -> onError.invoke(throwable)));
    }

    /**
     * Copies each argument into one Data object and wraps it in the payload. otpType goes to
     * setOpt_type, and the two Integer arguments may be null.
     */
    private final MobileLoginPayload buildMobileLoginPayload(String mobileNumber, String otp, String captcha, String app, String platformVersion, String platformType, String deviceName, Integer otpType, Integer campaignId) {
        MobileLoginPayload mobileLoginPayload = new MobileLoginPayload();
        MobileLoginPayload.Data data = new MobileLoginPayload.Data();
        data.setMobile_no(mobileNumber);
        data.setOtp(otp);
        data.setCaptcha(captcha);
        data.set_app(app);
        data.setPlatform_version(platformVersion);
        data.setPlatform_type(platformType);
        data.setDevice_name(deviceName);
        data.setOpt_type(otpType);
        data.setCampaign_id(campaignId);
        mobileLoginPayload.setData(data);
        return mobileLoginPayload;
    }

    /**
     * Builds a send-OTP request keyed by mobile number with type 1. The email field stays unset,
     * so the repository gets one contact per payload.
     */
    private final SendOtpPayload buildMobileSendOtpPayload(String mobileNumber) {
        SendOtpPayload sendOtpPayload = new SendOtpPayload();
        SendOtpPayload.Data data = new SendOtpPayload.Data();
        data.setType(1);
        data.setMobileNumber(mobileNumber);
        sendOtpPayload.setData(data);
        return sendOtpPayload;
    }

    /**
     * Same shape as the mobile version, but keyed by email id, with no mobile number set.
     */
    private final SendOtpPayload buildEmailSendOtpPayload(String emailId) {
        SendOtpPayload sendOtpPayload = new SendOtpPayload();
        SendOtpPayload.Data data = new SendOtpPayload.Data();
        data.setType(1);
        data.setEmailId(emailId);
        sendOtpPayload.setData(data);
        return sendOtpPayload;
    }

    /**
     * Builds a verify request that pairs the mobile number with the OTP the user typed, using type
     * 1 like the send payload.
     */
    private final VerifyOtpPayload buildMobileVerifyPayload(String mobileNumber, String otp) {
        VerifyOtpPayload verifyOtpPayload = new VerifyOtpPayload();
        VerifyOtpPayload.Data data = new VerifyOtpPayload.Data();
        data.setMobileNumber(mobileNumber);
        data.setType(1);
        data.setOtp(otp);
        verifyOtpPayload.setData(data);
        return verifyOtpPayload;
    }

    /**
     * Builds a verify request that pairs the email id with the email OTP.
     */
    private final VerifyOtpPayload buildEmailVerifyPayload(String emailId, String otp) {
        VerifyOtpPayload verifyOtpPayload = new VerifyOtpPayload();
        VerifyOtpPayload.Data data = new VerifyOtpPayload.Data();
        data.setEmailId(emailId);
        data.setType(1);
        data.setOtp(otp);
        verifyOtpPayload.setData(data);
        return verifyOtpPayload;
    }

    /**
     * The arguments are positional and many share the type String, so swapping two compiles
     * without error. Contact, device and OTP values go into Data, and profile values go into User.
     * acceptTnc is set after Data is attached to the payload; because the payload holds the same
     * Data object, the value is still sent.
     */
    public final RegisterPayload buildRegisterPayload(String emailId, String app, String deviceName, Double platformVersion, String platformType, String captcha, String sharedData, String otp, String usedData, String emailOtp, String favouritePlayerId, Object favouritePlayerName, String pincode, String gender, String city, String mobileNumber, String jerseyName, String countryCode, String dob, String name, Boolean emailSubscription, Integer jerseyNumber, String countryId, boolean acceptTnc) {
        RegisterPayload registerPayload = new RegisterPayload();
        RegisterPayload.Data data = new RegisterPayload.Data();
        RegisterPayload.User user = new RegisterPayload.User();
        data.setEmail_id(emailId);
        data.set_app(app);
        data.setDevice_name(deviceName);
        data.setPlatform_version(platformVersion);
        data.setPlatform_type(platformType);
        data.setCaptcha(captcha);
        data.set_shared_data(sharedData);
        data.setOtp(otp);
        data.set_used_data(usedData);
        data.setEmail_otp(emailOtp);
        user.setFavourite_player_id(favouritePlayerId);
        user.setFavourite_player_name(favouritePlayerName);
        user.setPincode(pincode);
        user.setGender(gender);
        user.setCity(city);
        user.setMobile_no(mobileNumber);
        user.setJersey_name(jerseyName);
        user.setCountry_code(countryCode);
        user.setDob(dob);
        user.setName(name);
        user.setSubscribe_for_email(emailSubscription);
        user.setJersey_number(jerseyNumber);
        user.setCountry_id(countryId);
        data.setUser(user);
        registerPayload.setData(data);
        data.setAccept_tnc(acceptTnc);
        return registerPayload;
    }

    /**
     * Sends the registration and shows loading first. On status "1" with a guid, it stores the
     * session, posts UserRegistered, turns on sync, stores the image URL, and logs in at once with
     * the phone and mobile OTP from the form, which hands the flow to loginWithMobile. Status "3"
     * shows the message and goes back. Errors go to handleError.
     */
    private final void registerUser(RegisterPayload registerPayload) {
        getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
        CompositeDisposable disposables = getDisposables();
        Observable<Response<UpdateProfileResponse>> observeOn = getDataManager().registerProfile(registerPayload)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui());
        Function1<Response<UpdateProfileResponse>, Unit> onResult = apiResponse -> {
            getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
            Headers headers = apiResponse.headers();
            UpdateProfileResponse body = apiResponse.body();
            // Only user_token is read from these headers. The JWT header is picked up later, by
            // the login call that follows.
            String userToken = headers.get("user_token");
            if (userToken != null) {
                getDataManager().setUserToken(userToken);
            }
            if (body != null) {
                com.telvora.repository.models.api.login.updateProfile.Data data = body.getData();
                String status = data != null ? data.getStatus() : null;
                if (Intrinsics.areEqual(status, "1")) {
                    com.telvora.repository.models.api.login.updateProfile.Data data1 = body.getData();
                    // String.valueOf(null) gives "null", whose length is 4, so this test fails
                    // only when the server sends an empty-string guid.
                    if (String.valueOf(data1 != null ? data1.getUserGuid() : null).length() > 0) {
                        com.telvora.repository.models.api.login.updateProfile.Data data2 = body.getData();
                        getDataManager().setUserGuid(String.valueOf(data2 != null ? data2.getUserGuid() : null));
                        com.telvora.repository.models.api.login.updateProfile.Data data3 = body.getData();
                        getDataManager().setWafUserGuid(String.valueOf(data3 != null ? data3.getWafUserGuid() : null));
                        getDataManager().setLoggedIn(true);
                        com.telvora.repository.models.api.login.updateProfile.Data data4 = body.getData();
                        String successMessage = String.valueOf(data4 != null ? data4.getMessage() : null);
                        getLiveEvent().setValue(new ScreenEvent.UserRegistered(true, successMessage));
                        getDataManager().setSyncEnabled(true);
                        com.telvora.repository.models.api.login.updateProfile.Data data5 = body.getData();
                        com.telvora.repository.models.api.login.updateProfile.User user;
                        Object socialUserImage;
                        if (data5 != null && (user = data5.getUser()) != null) {
                            socialUserImage = user.getSocialUserImage();
                        } else {
                            socialUserImage = null;
                        }
                        getDataManager().setImageUrl(String.valueOf(socialUserImage));
                        // Logging in reuses the same mobile OTP that was sent with the
                        // registration. The phone and OTP are read from the fields at the time the
                        // response arrives.
                        loginWithMobileOtp(String.valueOf(this.phoneField.get()), String.valueOf(this.mobileOtpInput.get()));
                    } else {
                        com.telvora.repository.models.api.login.updateProfile.Data data2 = body.getData();
                        String message = String.valueOf(data2 != null ? data2.getMessage() : null);
                        getLiveEvent().setValue(new ScreenEvent.DisplayMessages(message));
                    }
                } else if (Intrinsics.areEqual(status, "3")) {
                    com.telvora.repository.models.api.login.updateProfile.Data data1 = body.getData();
                    String message = String.valueOf(data1 != null ? data1.getMessage() : null);
                    getLiveEvent().setValue(new ScreenEvent.DisplayMessages(message));
                    getLiveEvent().setValue(new ScreenEvent.GoBackToPreviousScreen(true));
                }
                // This check runs after the branches above as well. For any status other than "-1"
                // or "0" (including "1" and "3"), a DisplayMessages event follows. For example,
                // status "1" posts UserRegistered and then shows the same server message.
                com.telvora.repository.models.api.login.updateProfile.Data statusData = body.getData();
                if (!Intrinsics.areEqual(statusData != null ? statusData.getStatus() : null, "-1")) {
                    com.telvora.repository.models.api.login.updateProfile.Data data2 = body.getData();
                    if (!Intrinsics.areEqual(data2 != null ? data2.getStatus() : null, "0")) {
                        com.telvora.repository.models.api.login.updateProfile.Data data3 = body.getData();
                        String message;
                        if (data3 == null || (message = data3.getMessage()) == null) {
                            // When data or its message is missing, "" + body.getMessage() is used,
                            // which turns a null into the text "null".
                            message = "" + body.getMessage();
                        }
                        getLiveEvent().setValue(new ScreenEvent.DisplayMessages(message));
                        return Unit.INSTANCE;
                    }
                }
                // Reached only for status "-1" or "0". The server message is shown, or "Something
                // went wrong" when there is none.
                com.telvora.repository.models.api.login.updateProfile.Data data4 = body.getData();
                String message;
                if (data4 == null || (message = data4.getMessage()) == null) {
                    message = "Something went wrong";
                }
                getLiveEvent().setValue(new ScreenEvent.DisplayMessages(message));
            }
            return Unit.INSTANCE;
        };
        Function1<Throwable, Unit> onError = throwable -> {
            SignUpViewModel.this.handleError(throwable);
            return Unit.INSTANCE;
        };
        disposables.add(observeOn.subscribe(response -> onResult.invoke(response), throwable -> onError.invoke(throwable)));
    }

    /**
     * Posts GoBackToPreviousScreen(true) on the shared event stream. It never touches the
     * LoadingState event.
     */
    public final void showLoading() {
        getLiveEvent().setValue(new ScreenEvent.GoBackToPreviousScreen(true));
    }

    /**
     * Stores both values exactly as given, null included. No request is made.
     */
    public final void setMembershipDetails(Boolean selectedMembershipFlag, MembershipItem membershipItem) {
        this.selectedMembershipFlag = selectedMembershipFlag;
        this.membershipItem = membershipItem;
    }

    /**
     * Called only after a captcha passes. It requires exactly 10 characters in the phone field
     * (the characters are not checked to be digits), then asks the repository whether the number
     * exists. Any status other than "1" clears the phone field and shows the server message.
     * Status "1" only reads the field, so the form stays as it is.
     */
    private final void checkPhoneRegistered() {
        String phone = this.phoneField.get();
        if (phone == null || phone.length() != 10) {
            getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Phone Number is not valid"));
            return;
        }
        CompositeDisposable disposables = getDisposables();
        Observable<OtpResponse> observeOn = getDataManager().checkMobileExists(String.valueOf(this.phoneField.get()))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui());
        Function1<OtpResponse, Unit> onResult = otpResponse -> {
            // Clears loading even though this method never sets it. It balances whatever the
            // caller showed.
            getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
            String message = null;
            Data data;
            String status;
            if (otpResponse != null && (data = otpResponse.getData()) != null) {
                status = data.getStatus();
            } else {
                status = null;
            }
            if (Intrinsics.areEqual(status, "1")) {
                String mobileNumber = this.phoneField.get();
            } else {
                this.phoneField.set("");
                if (otpResponse != null) {
                    Data data1 = otpResponse.getData();
                    if (data1 != null) {
                        message = data1.getMessage();
                    }
                }
                getLiveEvent().setValue(new ScreenEvent.DisplayMessages(String.valueOf(message)));
            }
            return Unit.INSTANCE;
        };
        Function1<Throwable, Unit> onError = throwable -> {
            SignUpViewModel.this.handleError(throwable);
            Logger.error(throwable);
            return Unit.INSTANCE;
        };
        disposables.add(observeOn.subscribe(response -> onResult.invoke(response), throwable -> onError.invoke(throwable)));
    }

    /**
     * The list comes from fetchCities(stateId) and is published on membershipListEvents. lookupDone
     * then fires with "true".
     */
    public final void loadMembershipPlans(Integer stateId) {
        // Loading is shown before the request and cleared in both handlers. On success it is
        // cleared after the list and the "true" signal are published, so observers see the data
        // before the spinner goes away.
        getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
        CompositeDisposable disposables = getDisposables();
        Observable<List> observeOn = getDataManager().fetchCities(stateId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui());
        Function1<List, Unit> onResult = list -> {
            getMembershipListEvents().setValue(list);
            this.lookupDone.setValue("true");
            getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
            return Unit.INSTANCE;
        };
        Function1<Throwable, Unit> onError = throwable -> {
            SignUpViewModel.this.handleError(throwable);
            Logger.error(throwable);
            getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
            return Unit.INSTANCE;
        };
        disposables.add(observeOn.subscribe(list -> onResult.invoke(list), throwable -> onError.invoke(throwable)));
    }

    /**
     * Unlike the other requests, this one has no subscribeOn or observeOn, so it runs on whatever
     * thread verifyCaptcha emits on. Both failure messages use postValue, which LiveData accepts
     * from any thread. Only a true result goes on to checkPhoneRegistered, and a false result or
     * an error shows the same message.
     */
    public final void validateCaptchaToken(String token, String respose) {
        CompositeDisposable disposables = getDisposables();
        Observable<Boolean> verifyCaptcha = getDataManager().verifyCaptcha(token, respose);
        Function1<Boolean, Unit> onResult = aBoolean -> {
            if (aBoolean) {
                checkPhoneRegistered();
            } else {
                getLiveEvent().postValue(new ScreenEvent.DisplayMessages("Captcha validation failed"));
            }
            return Unit.INSTANCE;
        };
        Function1<Throwable, Unit> onError = throwable -> {
            getLiveEvent().postValue(new ScreenEvent.DisplayMessages("Captcha validation failed"));
            return Unit.INSTANCE;
        };
        disposables.add(verifyCaptcha.subscribe(aBoolean -> onResult.invoke(aBoolean), throwable -> onError.invoke(throwable)));
    }

    /**
     * Fetches the stored user's profile and clears loading in both handlers. Status "403" or "401"
     * clears the stored guids, phone, name, email and login flag but not the phoneText field. "0"
     * shows the server message and also clears phoneText. "-1" shows a fixed message and clears
     * the same values. Every other status goes on to applyUserProfile. For example, "401" skips
     * the inner branches and lands at the final clearing block.
     */
    private final void fetchUserProfile() {
        CompositeDisposable disposables = getDisposables();
        Observable<UserProfileResponse> observeOn = getDataManager().fetchProfile()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui());
        Function1<UserProfileResponse, Unit> onResult = body -> {
            getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
            com.telvora.repository.models.api.login.userprofile.Data data;
            String status;
            if (body != null && (data = body.getData()) != null) {
                status = data.getStatus();
            } else {
                status = null;
            }
            // The first two tests send both "403" and "401" to the shared clearing block at the
            // end of this handler.
            if (!Intrinsics.areEqual(status, "403")) {
                com.telvora.repository.models.api.login.userprofile.Data data1 = body.getData();
                if (!Intrinsics.areEqual(data1 != null ? data1.getStatus() : null, "401")) {
                    com.telvora.repository.models.api.login.userprofile.Data data2 = body.getData();
                    if (Intrinsics.areEqual(data2 != null ? data2.getStatus() : null, "0")) {
                        getLiveEvent().setValue(new ScreenEvent.DisplayMessages(String.valueOf(body.getData().getMessage())));
                        getDataManager().setUserGuid("");
                        getDataManager().setWafUserGuid("");
                        this.phoneText.set("");
                        getDataManager().setPhone("");
                        getDataManager().setLoggedIn(false);
                        getDataManager().setUserName("");
                        getDataManager().setEmailId("");
                        return Unit.INSTANCE;
                    }
                    com.telvora.repository.models.api.login.userprofile.Data data3 = body.getData();
                    if (Intrinsics.areEqual(data3 != null ? data3.getStatus() : null, "-1")) {
                        getLiveEvent().setValue(new ScreenEvent.DisplayMessages("something went wrong"));
                        getDataManager().setUserGuid("");
                        getDataManager().setWafUserGuid("");
                        this.phoneText.set("");
                        getDataManager().setPhone("");
                        getDataManager().setLoggedIn(false);
                        getDataManager().setUserName("");
                        getDataManager().setEmailId("");
                        return Unit.INSTANCE;
                    }
                    applyUserProfile(body);
                    return Unit.INSTANCE;
                }
            }
            getLiveEvent().setValue(new ScreenEvent.DisplayMessages(String.valueOf(body.getData().getMessage())));
            getDataManager().setUserGuid("");
            getDataManager().setWafUserGuid("");
            getDataManager().setPhone("");
            getDataManager().setLoggedIn(false);
            getDataManager().setUserName("");
            getDataManager().setEmailId("");
            return Unit.INSTANCE;
        };
        // On a network error loading is cleared first, so the spinner does not stay up when
        // handleError shows its own feedback.
        Function1<Throwable, Unit> onError = throwable -> {
            getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
            SignUpViewModel.this.handleError(throwable);
            return Unit.INSTANCE;
        };
        disposables.add(observeOn.subscribe(response -> onResult.invoke(response), throwable -> onError.invoke(throwable)));
    }

    /**
     * The email must pass isValidEmail and the OTP must not be blank. Then verifyOtp runs with
     * emailFlag true, so success marks the email channel as verified. A failure shows one message
     * and makes no request.
     */
    public final void verifyEmailOtp() {
        String email = this.emailField.get();
        if (email != null && !isValidEmail(email)) {
            getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Please enter valid email id"));
            return;
        }
        String emailId = Objects.requireNonNull(this.emailField.get());
        String otp = this.otpInput.get();
        if (otp != null && !StringsKt.isBlank(otp)) {
            verifyOtp(buildEmailVerifyPayload(emailId, String.valueOf(this.otpInput.get())), true);
            return;
        }
        getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Otp is a mandatory field, in order to sign up"));
    }

    /**
     * Reads each profile value with a default: status "-1", text fields "", productId "1",
     * oldProductId "0", and productName left null. It stores name and email in the repository and
     * in the form, and passes the mobile number to setEpochTimeStamp. Then it decides whether a
     * membership discount must be looked up before OnLoginSuccess is posted. For example,
     * productId "abc" fails toIntOrNull and becomes 1.
     */
    private final void applyUserProfile(UserProfileResponse userProfileResponse) {
        com.telvora.repository.models.api.login.userprofile.Data data = userProfileResponse.getData();
        String authStatus;
        if (data == null || (authStatus = data.getStatus()) == null) {
            authStatus = "-1";
        }
        // Final copies are needed because Java lambdas may only capture effectively final locals,
        // and authStatus may be assigned twice.
        final String status = authStatus;
        com.telvora.repository.models.api.login.userprofile.Data data1 = userProfileResponse.getData();
        User user;
        String name;
        if (data1 == null || (user = data1.getUser()) == null || (name = user.getName()) == null) {
            name = "";
        }
        com.telvora.repository.models.api.login.userprofile.Data data2 = userProfileResponse.getData();
        User user1;
        String mobileNo;
        if (data2 == null || (user1 = data2.getUser()) == null || (mobileNo = user1.getMobileNo()) == null) {
            mobileNo = "";
        }
        com.telvora.repository.models.api.login.userprofile.Data data3 = userProfileResponse.getData();
        User user2;
        String gender;
        if (data3 == null || (user2 = data3.getUser()) == null || (gender = user2.getGender()) == null) {
            gender = "";
        }
        com.telvora.repository.models.api.login.userprofile.Data data4 = userProfileResponse.getData();
        User user3;
        String dob;
        if (data4 == null || (user3 = data4.getUser()) == null || (dob = user3.getDob()) == null) {
            dob = "";
        }
        com.telvora.repository.models.api.login.userprofile.Data data5 = userProfileResponse.getData();
        String emailId;
        if (data5 == null || (emailId = data5.getEmailId()) == null) {
            emailId = "";
        }
        com.telvora.repository.models.api.login.userprofile.Data data6 = userProfileResponse.getData();
        User user4;
        String userPincode;
        if (data6 == null || (user4 = data6.getUser()) == null || (userPincode = user4.getPincode()) == null) {
            userPincode = "";
        }
        com.telvora.repository.models.api.login.userprofile.Data data7 = userProfileResponse.getData();
        User user5;
        String productIdText;
        if (data7 == null || (user5 = data7.getUser()) == null || (productIdText = user5.getProductId()) == null) {
            productIdText = "1";
        }
        final String productId = productIdText;
        com.telvora.repository.models.api.login.userprofile.Data data8 = userProfileResponse.getData();
        User user6;
        CampaignJson campaignJson;
        String oldProductId;
        if (data8 == null || (user6 = data8.getUser()) == null || (campaignJson = user6.getCampaignJson()) == null
                || (oldProductId = campaignJson.getOldProductId()) == null) {
            oldProductId = "0";
        }
        com.telvora.repository.models.api.login.userprofile.Data data9 = userProfileResponse.getData();
        User user7;
        CampaignJson campaignJson1;
        String productName;
        if (data9 != null && (user7 = data9.getUser()) != null && (campaignJson1 = user7.getCampaignJson()) != null) {
            productName = campaignJson1.getProductName();
        } else {
            productName = null;
        }

        getDataManager().setUserName(name);
        getDataManager().setEmailId(emailId);
        this.firstName.set(name);
        this.emailField.set(emailId);
        getDataManager().setEpochTimeStamp(mobileNo);
        // A productId that cannot be parsed falls back to 1, and an oldProductId that cannot be
        // parsed falls back to 0. Only the parsed values drive the card and discount logic; the
        // original productId string is what goes into the event.
        Integer parsedProductId = StringsKt.toIntOrNull(productId);
        int productIdValue;
        if (parsedProductId != null) {
            productIdValue = parsedProductId;
        } else {
            productIdValue = 1;
        }
        Integer parsedOldProductId = StringsKt.toIntOrNull(oldProductId);
        int oldProductIdValue = parsedOldProductId != null ? parsedOldProductId.intValue() : 0;
        // A product id of 0 is treated as the BLUE_CARD_ID card id. Any other value is used as it
        // is.
        int cardId = productIdValue == 0 ? CardType.BLUE_CARD_ID.getCardId() : productIdValue;
        // The discount lookup happens only when the repository has discounts enabled and the card
        // id is at or below BLUE_CARD_ID's id. In every other case OnLoginSuccess is posted at
        // once, with a null discount.
        if (getDataManager().isDiscountEnabled() && cardId <= CardType.BLUE_CARD_ID.getCardId()) {
            getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
            CompositeDisposable disposables = getDisposables();
            Observable<MembershipResponse> observeOn = getDataManager().fetchMembershipListingRaw()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui());
            // These copies exist for the lambda capture rule: name, emailId and the rest are
            // assigned inside if-conditions and possibly again in the body, so they are not
            // effectively final.
            final String userName = name;
            final String userEmail = emailId;
            final String userMobile = mobileNo;
            final String userGender = gender;
            final String userDob = dob;
            final String pincodeValue = userPincode;
            Function1<MembershipResponse, Unit> onResult = membershipResponse -> {
                getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
                MembershipMapper.Companion companion = MembershipMapper.Companion;
                com.telvora.repository.models.api.membership.Content content;
                List<DiscountItem> result;
                if (membershipResponse != null && (content = membershipResponse.getContent()) != null) {
                    result = content.getDiscount();
                } else {
                    result = null;
                }
                // Picks a discount from the listing using the old product id and -1. A null
                // response or content passes a null list to getDiscount.
                DiscountItem discount = companion.getDiscount(result, oldProductIdValue, -1);
                getLiveEvent().setValue(new ScreenEvent.OnLoginSuccess(status, userName, userEmail, userMobile, productId, discount, userGender, userDob, pincodeValue, productName));
                return Unit.INSTANCE;
            };
            // A failed listing still posts OnLoginSuccess, with a null discount, so login
            // completes without it; handleError runs after that.
            Function1<Throwable, Unit> onError = throwable -> {
                getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
                getLiveEvent().setValue(new ScreenEvent.OnLoginSuccess(status, userName, userEmail, userMobile, productId, null, userGender, userDob, pincodeValue, productName));
                SignUpViewModel.this.handleError(throwable);
                return Unit.INSTANCE;
            };
            disposables.add(observeOn.subscribe(response -> onResult.invoke(response), throwable -> onError.invoke(throwable)));
            return;
        }
        getLiveEvent().setValue(new ScreenEvent.OnLoginSuccess(status, name, emailId, mobileNo, productId, null, gender, dob, userPincode, productName));
    }

    /**
     * Sends the verify request with loading shown. Only status "1" counts as success: emailFlag
     * true sets emailVerified and the email label, and false sets the mobile ones. Any other
     * status, and any error, shows "OTP verification failed" without changing a flag. So a failed
     * attempt leaves an earlier success in place.
     */
    private final void verifyOtp(VerifyOtpPayload verifyOtpPayload2, boolean emailFlag) {
        getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
        CompositeDisposable disposables = getDisposables();
        Observable<OtpResponse> observeOn = getDataManager().verifyOtp(verifyOtpPayload2)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui());
        Function1<OtpResponse, Unit> onResult = otpResponse -> {
            getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
            Data data;
            String status;
            if (otpResponse != null && (data = otpResponse.getData()) != null) {
                status = data.getStatus();
            } else {
                status = null;
            }
            if (Intrinsics.areEqual(status, "1")) {
                if (emailFlag) {
                    this.emailVerified.set(true);
                    this.emailVerifyText.set("VERIFIED");
                    getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Email OTP verification success"));
                } else {
                    this.mobileVerified.set(true);
                    this.mobileVerifyText.set("VERIFIED");
                    getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Mobile OTP verification success"));
                }
            } else {
                getLiveEvent().setValue(new ScreenEvent.DisplayMessages("OTP verification failed"));
            }
            return Unit.INSTANCE;
        };
        Function1<Throwable, Unit> onError = throwable -> {
            getLiveEvent().setValue(new ScreenEvent.DisplayMessages("OTP verification failed"));
            SignUpViewModel.this.handleError(throwable);
            Logger.error(throwable);
            return Unit.INSTANCE;
        };
        disposables.add(observeOn.subscribe(response -> onResult.invoke(response), throwable -> onError.invoke(throwable)));
    }

    /**
     * The phone must be exactly 10 characters and the mobile OTP must not be blank before
     * verifyOtp runs with emailFlag false. When the phone fails, its message is shown without the
     * OTP being looked at.
     */
    public final void verifyMobileOtp() {
        String phone = this.phoneField.get();
        if (phone != null && phone.length() == 10) {
            String mobileNumber = String.valueOf(this.phoneField.get());
            String otp = this.mobileOtpInput.get();
            if (otp != null && !StringsKt.isBlank(otp)) {
                verifyOtp(buildMobileVerifyPayload(mobileNumber, String.valueOf(this.mobileOtpInput.get())), false);
                return;
            }
            getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Otp is a mandatory field, in order to sign up"));
            return;
        }
        getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Phone number is not valid"));
    }

    /**
     * Sends an OTP with loading shown. On status "1" it marks the channel's OTP as sent, sets its
     * loading flag, fires submitEvents for email or loginEvents for mobile, and turns off resend
     * until the delayed post turns it back on. Any other status shows the server message, or
     * "null" when there is none. Errors go to handleError and the Logger.
     */
    private final void sendOtp(SendOtpPayload sendOtpPayload2, boolean emailFlag) {
        getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
        CompositeDisposable disposables = getDisposables();
        Observable<OtpResponse> observeOn = getDataManager().sendOtp(sendOtpPayload2)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui());
        Function1<OtpResponse, Unit> onResult = otpResponse -> {
            getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
            String message = null;
            Data data;
            String status;
            if (otpResponse != null && (data = otpResponse.getData()) != null) {
                status = data.getStatus();
            } else {
                status = null;
            }
            if (Intrinsics.areEqual(status, "1")) {
                if (emailFlag) {
                    this.emailOtpSent.set(Boolean.TRUE);
                    this.emailOtpLoading.set(true);
                    this.submitEvents.setValue(Boolean.TRUE);
                    this.emailResendEnabled.set(Boolean.FALSE);
                    // Resending is allowed again after five minutes
                    new Handler(Looper.getMainLooper()).postDelayed(() -> this.emailResendEnabled.set(Boolean.TRUE), 300000L);
                } else {
                    this.mobileOtpSent.set(Boolean.TRUE);
                    this.mobileOtpLoading.set(true);
                    this.loginEvents.setValue(Boolean.TRUE);
                    this.mobileResendEnabled.set(Boolean.FALSE);
                    // The same 300000 ms delay as the email branch, posted to the main looper so
                    // the field changes on the ui thread.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> this.mobileResendEnabled.set(Boolean.TRUE), 300000L);
                }
                getLiveEvent().setValue(new ScreenEvent.DisplayMessages("OTP has been sent please verify OTP"));
            } else {
                if (otpResponse != null) {
                    Data data1 = otpResponse.getData();
                    if (data1 != null) {
                        message = data1.getMessage();
                    }
                }
                getLiveEvent().setValue(new ScreenEvent.DisplayMessages(String.valueOf(message)));
            }
            return Unit.INSTANCE;
        };
        Function1<Throwable, Unit> onError = throwable -> {
            SignUpViewModel.this.handleError(throwable);
            Logger.error(throwable);
            return Unit.INSTANCE;
        };
        disposables.add(observeOn.subscribe(response -> onResult.invoke(response), throwable -> onError.invoke(throwable)));
    }

    /**
     * Fetches a list for the given id, publishes it on membershipEvents, then clears loading.
     * Errors are reported and also clear loading.
     */
    public final void loadStates(int i) {
        getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
        CompositeDisposable disposables = getDisposables();
        Observable<List> observeOn = getDataManager().fetchStates(i)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui());
        Function1<List, Unit> onResult = list -> {
            getMembershipEvents().setValue(list);
            getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
            return Unit.INSTANCE;
        };
        Function1<Throwable, Unit> onError = throwable -> {
            SignUpViewModel.this.handleError(throwable);
            Logger.error(throwable);
            getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
            return Unit.INSTANCE;
        };
        disposables.add(observeOn.subscribe(list -> onResult.invoke(list), throwable -> onError.invoke(throwable)));
    }

    private final boolean isValidEmail(String email) {
        return email.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Does nothing, with no message, when the email is null or fails isValidEmail, so the caller
     * is expected to have checked it already. Status "1" from checkEmailExists leads straight to
     * sending the email OTP. Any other status clears the email field and shows the server message.
     */
    public final void checkEmailRegistration() {
        String email = this.emailField.get();
        if (email != null && isValidEmail(email)) {
            // Posts LoadingState(false) before the request starts. The result handler posts it
            // again.
            getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
            CompositeDisposable disposables = getDisposables();
            Observable<OtpResponse> observeOn = getDataManager().checkEmailExists(email.toString())
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui());
            Function1<OtpResponse, Unit> onResult = otpResponse -> {
                getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
                String message = null;
                Data data;
                String status;
                if (otpResponse != null && (data = otpResponse.getData()) != null) {
                    status = data.getStatus();
                } else {
                    status = null;
                }
                if (!Intrinsics.areEqual(status, "1")) {
                    this.emailField.set("");
                    if (otpResponse != null) {
                        Data data1 = otpResponse.getData();
                        if (data1 != null) {
                            message = data1.getMessage();
                        }
                    }
                    getLiveEvent().setValue(new ScreenEvent.DisplayMessages(String.valueOf(message)));
                } else {
                    sendOtp(buildEmailSendOtpPayload(email), true);
                }
                return Unit.INSTANCE;
            };
            Function1<Throwable, Unit> onError = throwable -> {
                SignUpViewModel.this.handleError(throwable);
                Logger.error(throwable);
                return Unit.INSTANCE;
            };
            disposables.add(observeOn.subscribe(response -> onResult.invoke(response), throwable -> onError.invoke(throwable)));
        }
    }

    /**
     * Sends the current pincode text and marks it valid only when the response echoes the same
     * string. For example, "560001" returned as "560001" sets pincodeValid true. A missing
     * response field compares as "", which never equals a non-empty input. A null field is sent as
     * the text "null".
     */
    public final void checkPincode() {
        getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
        String pincodeValue = String.valueOf(this.pincode.get());
        CompositeDisposable disposables = getDisposables();
        Observable<PincodeResponse> observeOn = getDataManager().checkPincodeExists(pincodeValue)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui());
        Function1<PincodeResponse, Unit> onResult = pincodeResponse -> {
            getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
            Content content;
            Pincodedata pincodedata;
            String returnedPincode;
            if (pincodeResponse == null || (content = pincodeResponse.getContent()) == null
                    || (pincodedata = content.getPincodedata()) == null || (returnedPincode = pincodedata.getPincode()) == null) {
                returnedPincode = "";
            }
            if (Intrinsics.areEqual(returnedPincode, pincodeValue)) {
                this.pincodeValid.set(true);
            } else {
                this.pincodeValid.set(false);
                getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Pincode is invalid"));
            }
            return Unit.INSTANCE;
        };
        // Errors also set pincodeValid to false, so a stale success cannot stand after a failed
        // check.
        Function1<Throwable, Unit> onError = throwable -> {
            this.pincodeValid.set(false);
            SignUpViewModel.this.handleError(throwable);
            Logger.error(throwable);
            getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
            return Unit.INSTANCE;
        };
        disposables.add(observeOn.subscribe(response -> onResult.invoke(response), throwable -> onError.invoke(throwable)));
    }

    /**
     * A non-null email that fails validation stops here with a message. The old email OTP is
     * cleared so it is not verified or submitted by mistake, and then the existence check decides
     * whether an OTP is sent.
     */
    public final void requestEmailOtp() {
        String email = this.emailField.get();
        if (email != null && !isValidEmail(email)) {
            getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Please enter valid email id"));
            return;
        }
        this.otpInput.set("");
        checkEmailRegistration();
    }

    /**
     * Needs exactly 10 characters. The old mobile OTP is cleared before sending, and there is no
     * existence check on this path, unlike email.
     */
    public final void requestMobileOtp() {
        String phone = this.phoneField.get();
        if (phone != null && phone.length() == 10) {
            this.mobileOtpInput.set("");
            sendOtp(buildMobileSendOtpPayload(this.phoneField.get()), false);
            return;
        }
        getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Phone Number is not valid"));
    }

    /**
     * Fires TRUE on registerEvents only. No request is made.
     */
    public final void markRegisterPending() {
        this.registerEvents.setValue(Boolean.TRUE);
    }

    /**
     * Checks the form in a fixed order and stops at the first failure with its message: name,
     * email present, email format, phone length, mobile OTP, email OTP, pincode, pincodeValid,
     * birth date, terms, email verified, mobile verified. Only when every check passes is the
     * payload built and registerUser called. Reordering these checks changes which message the
     * user sees first.
     */
    public final void submitRegistration() {
        String nameText = this.firstName.get();
        Boolean nameFilled;
        if (nameText != null) {
            nameFilled = !StringsKt.isBlank(nameText);
        } else {
            nameFilled = null;
        }
        if (nameFilled) {
            String name = String.valueOf(this.firstName.get());
            String emailText = this.emailField.get();
            Boolean emailFilled;
            if (emailText != null) {
                emailFilled = !StringsKt.isBlank(emailText);
            } else {
                emailFilled = null;
            }
            if (!emailFilled) {
                getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Email is a mandatory field, in order to sign up"));
                return;
            }
            String emailText2 = this.emailField.get();
            Boolean emailValid;
            if (emailText2 != null) {
                emailValid = isValidEmail(emailText2);
            } else {
                emailValid = null;
            }
            if (emailValid) {
                String email = String.valueOf(this.emailField.get());
                String phone = this.phoneField.get();
                if (phone != null && phone.length() == 10) {
                    String phoneNumber = String.valueOf(this.phoneField.get());
                    String mobileOtp = this.mobileOtpInput.get();
                    if (mobileOtp != null && !StringsKt.isBlank(mobileOtp)) {
                        String mobileOtpValue = String.valueOf(this.mobileOtpInput.get());
                        String emailOtp = this.otpInput.get();
                        if (emailOtp != null && !StringsKt.isBlank(emailOtp)) {
                            String emailOtpValue = String.valueOf(this.otpInput.get());
                            String pincodeText = this.pincode.get();
                            if (pincodeText == null || StringsKt.isBlank(pincodeText)) {
                                String pincodeText2 = this.pincode.get();
                                if (pincodeText2 == null || pincodeText2.length() != 6) {
                                    getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Please enter 6 digit pincode"));
                                    return;
                                }
                            }
                            // Whether the pincode is right rests on pincodeValid, which
                            // checkPincode sets from the server's echo of the code.
                            String pincodeValue = String.valueOf(this.pincode.get());
                            if (!this.pincodeValid.get()) {
                                getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Please enter valid pincode"));
                                return;
                            }
                            // The date is rejected when day, month or year still holds its
                            // placeholder "DD", "MM" or "YYYY".
                            if (Intrinsics.areEqual(this.yearField.get(), "YYYY") || Intrinsics.areEqual(this.monthField.get(), "MM") || Intrinsics.areEqual(this.dayField.get(), "DD")) {
                                getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Please select date of birth"));
                                return;
                            }
                            // Single-digit day and month get a leading zero. For example, year
                            // "1999", month "3" and day "7" give "1999-03-07".
                            String day = this.dayField.get();
                            if (day != null) {
                                if (day.length() == 1) {
                                    day = "0" + day;
                                }
                            } else {
                                day = null;
                            }
                            String month = this.monthField.get();
                            String paddedMonth = month != null ? month.length() == 1 ? "0" + month : month : null;
                            String dateOfBirth = this.yearField.get() + "-" + paddedMonth + "-" + day;
                            // Terms are tested after the date and before the verification flags,
                            // so an unverified user who has not accepted the terms sees the terms
                            // message first.
                            if (!Intrinsics.areEqual(this.termsAccepted.get(), Boolean.TRUE)) {
                                getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Please accept terms and conditions"));
                                return;
                            }
                            String gender = this.genderField.get();
                            if (!this.emailVerified.get()) {
                                getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Please verify Email"));
                                return;
                            }
                            if (!this.mobileVerified.get()) {
                                getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Please verify Mobile number"));
                                return;
                            }
                            // The device name comes from DeviceInfo. The platform version is
                            // parsed from the same "4.53" text that loginWithMobileOtp sends as a
                            // string.
                            String deviceName = DeviceInfo.Companion.getDeviceName();
                            Double platformVersion = Double.parseDouble("4.53");
                            Boolean accepted = this.termsAccepted.get();
                            // The arguments are positional: the mobile OTP is sent as otp and the
                            // email OTP as email_otp.
                            // emailSubscription and jerseyNumber go as null, and countryId as "".
                            registerUser(buildRegisterPayload(email, "1", deviceName, platformVersion, "2", "", "", mobileOtpValue, "", emailOtpValue, "", "", pincodeValue, gender, "", phoneNumber, "", "", dateOfBirth, name,
                                    null, null, "", accepted != null ? accepted.booleanValue() : false));
                            return;
                        }
                        getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Please verify your email"));
                        return;
                    }
                    getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Please verify your mobile number"));
                    return;
                }
                getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Phone number is not valid"));
                return;
            }
            getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Please enter valid Email Id"));
            return;
        }
        getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Name is a mandatory field, in order to sign up"));
    }

    /**
     * Fills the login payload with fixed values: empty captcha, app "1", platform version "4.53",
     * platform type "2", and 1 for both otpType and campaignId. Only the number and OTP vary.
     * registerUser calls this after a successful registration.
     */
    public final void loginWithMobileOtp(String mobileNUmber, String otp) {
        loginWithMobile(buildMobileLoginPayload(mobileNUmber, otp, "", "1", "4.53", "2", DeviceInfo.Companion.getDeviceName(), 1, 1));
    }

    /**
     * Returns the repository's cart count as it stands, with nothing computed here.
     */
    public final int getSelectedMembershipId() {
        return getDataManager().getCartCount();
    }

    /**
     * Each gender selector writes its value to genderField and fires genderEvents with "true", so
     * observers can refresh the selection.
     */
    public final void selectFemale() {
        this.genderField.set("Female");
        this.genderEvents.setValue("true");
    }

    public final void selectMale() {
        this.genderField.set("Male");
        this.genderEvents.setValue("true");
    }

    public final void selectOther() {
        this.genderField.set("Other");
        this.genderEvents.setValue("true");
    }

    /**
     * The text "prefer-not-to-disclose" is what submitRegistration sends as the gender.
     */
    public final void selectPreferNotToDisclose() {
        this.genderField.set("prefer-not-to-disclose");
        this.genderEvents.setValue("true");
    }

    /**
     * Anything other than Boolean.TRUE, null included, becomes TRUE, so the first toggle always
     * accepts the terms.
     */
    public final void toggleTerms() {
        if (Intrinsics.areEqual(this.termsAccepted.get(), Boolean.TRUE)) {
            this.termsAccepted.set(Boolean.FALSE);
        } else {
            this.termsAccepted.set(Boolean.TRUE);
        }
    }

    /**
     * Same flip as toggleTerms. submitRegistration passes null for emailSubscription and does not
     * read this flag.
     */
    public final void toggleNewsletter() {
        if (Intrinsics.areEqual(this.newsletterChecked.get(), Boolean.TRUE)) {
            this.newsletterChecked.set(Boolean.FALSE);
        } else {
            this.newsletterChecked.set(Boolean.TRUE);
        }
    }

    public final ObservableField<String> getPincode() {
        return this.pincode;
    }

    public final ObservableBoolean getEmailOtpLoading() {
        return this.emailOtpLoading;
    }

    public final ObservableBoolean getMobileOtpLoading() {
        return this.mobileOtpLoading;
    }

    public final ObservableField<String> getEmailSendOtpLabel() {
        return this.emailSendOtpLabel;
    }

    public final ObservableField<String> getMobileSendOtpLabel() {
        return this.mobileSendOtpLabel;
    }

    /**
     * The first call creates the SingleLiveEvent through its Lazy holder, and later calls return
     * that same instance.
     */
    public final SingleLiveEvent<Boolean> getNavigationEvents() {
        return this.navigationEvents$delegate.getValue();
    }

    public final ObservableField<String> getEmailButtonText() {
        return this.emailButtonText;
    }

    public final ObservableField<String> getOtpField() {
        return this.otpField;
    }

    public final SingleLiveEvent<String> getLoginMessageEvents() {
        return this.loginMessageEvents;
    }

    /**
     * Lazily created and filled by loadStates.
     */
    public final MutableLiveData<List> getMembershipEvents() {
        return this.membershipEvents$delegate.getValue();
    }

    public final SingleLiveEvent<Boolean> getRegisterEvents() {
        return this.registerEvents;
    }

    public final ObservableField<String> getFirstName() {
        return this.firstName;
    }

    public final ObservableField<String> getEmailVerifyText() {
        return this.emailVerifyText;
    }

    public final ObservableField<String> getMobileVerifyText() {
        return this.mobileVerifyText;
    }

    public final ObservableField<Boolean> getEmailOtpSent() {
        return this.emailOtpSent;
    }

    public final ObservableBoolean getEmailVerified() {
        return this.emailVerified;
    }

    public final ObservableField<Boolean> getMobileOtpSent() {
        return this.mobileOtpSent;
    }

    public final ObservableBoolean getMobileVerified() {
        return this.mobileVerified;
    }

    public final ObservableField<String> getJerseyNameField() {
        return this.jerseyNameField;
    }

    /**
     * Bound views can watch this to follow the checkPincode result.
     */
    public final ObservableBoolean getPincodeValid() {
        return this.pincodeValid;
    }

    public final ObservableField<String> getPhoneOtp() {
        return this.phoneOtp;
    }

    public final SingleLiveEvent<Boolean> getOtpSendEvents() {
        return this.otpSendEvents;
    }

    public final SingleLiveEvent<String> getLookupDone() {
        return this.lookupDone;
    }

    /**
     * Lazily created and filled by loadMembershipPlans, before lookupDone fires.
     */
    public final MutableLiveData<List> getMembershipListEvents() {
        return this.membershipListEvents$delegate.getValue();
    }

    public final ObservableField<String> getCityField() {
        return this.cityField;
    }

    /**
     * Gives access to dayField, which submitRegistration compares with "DD" and pads to two
     * digits.
     */
    public final ObservableField<String> getDayFieldValue() {
        return this.dayField;
    }

    public final ObservableField<String> getMonthField() {
        return this.monthField;
    }

    public final ObservableField<String> getYearField() {
        return this.yearField;
    }

    public final ObservableField<String> getEmailField() {
        return this.emailField;
    }

    public final SingleLiveEvent<Boolean> getSubmitEvents() {
        return this.submitEvents;
    }

    public final ObservableField<String> getOtpInput() {
        return this.otpInput;
    }

    public final ObservableField<String> getGenderField() {
        return this.genderField;
    }

    public final SingleLiveEvent<String> getGenderEvents() {
        return this.genderEvents;
    }

    public final SingleLiveEvent<Boolean> getLoginEvents() {
        return this.loginEvents;
    }

    public final ObservableField<String> getMobileOtpInput() {
        return this.mobileOtpInput;
    }

    public final ObservableField<String> getAddressField() {
        return this.addressField;
    }

    /** The state and city ids the sign-up form's spinners picked, kept to select them again when the lists reload. */
    private final ObservableField<String> stateId = new ObservableField<>("");
    private final ObservableField<String> cityId = new ObservableField<>("");

    public final ObservableField<String> getStateId() {
        return this.stateId;
    }

    public final ObservableField<String> getCityId() {
        return this.cityId;
    }

    /** The youngest age, in years, a birth date on the sign-up form may give. */
    public final int getMinimumAge() {
        return 18;
    }

    /**
     * The phone field is read by checkPhoneRegistered, verifyMobileOtp, requestMobileOtp,
     * submitRegistration and registerUser's login step. Each of them tests its length or reads it
     * with String.valueOf.
     */
    public final ObservableField<String> getPhoneField() {
        return this.phoneField;
    }
}
