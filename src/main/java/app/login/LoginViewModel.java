/*
 * Drives a login screen that signs users in by mobile OTP or by social account, checks an e-mail
 * entry and sends forgot-password requests. Most remote calls go through the data manager as
 * Observables subscribed on the io scheduler and observed on ui. Their results become ScreenEvents
 * on the base live event and values in observable fields that the view binds. A successful login
 * runs handleSocialLoginResponse, then loadNotifications, then fetchUserProfile, then
 * processUserProfile, which may look up a membership discount before emitting OnLoginSuccess. The
 * OTP expiry timer and submitOtp share the otpExpired flag.
 */
package app.login;

import kotlin.text.StringsKt;

import analytics.CardType;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Patterns;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.base2.BaseViewModel;
import app.base2.ScreenEvent;
import app.base2.SingleLiveEvent;

import unnamed.DeviceInfo;

import app.repository.RemoteRepositoryImpl;

import com.telvora.repository.models.api.login.socialLogin.SocialLoginResponse;
import com.telvora.repository.models.api.login.userprofile.CampaignJson;
import com.telvora.repository.models.api.login.userprofile.Data;
import com.telvora.repository.models.api.login.userprofile.User;
import com.telvora.repository.models.api.login.userprofile.UserProfileResponse;
import com.telvora.repository.models.api.membership.Content;
import com.telvora.repository.models.api.membership.DiscountItem;
import com.telvora.repository.models.api.membership.MembershipResponse;
import com.telvora.repository.models.api.otp.OtpResponse;
import com.telvora.repository.models.mapped.MembershipMapper;
import com.telvora.repository.models.mapped.payloads.ForgotPasswordPayload;
import com.telvora.repository.models.mapped.payloads.LoginPayload;
import com.telvora.repository.models.mapped.payloads.MobileLoginPayload;
import com.telvora.repository.models.mapped.payloads.NotificationResponse;
import com.telvora.repository.models.mapped.payloads.SendOtpPayload;

import kotlin.Lazy;
import kotlin.LazyKt;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Locale;

import logging.Logger;

import retrofit2.Response;

import okhttp3.Headers;

import schedulers.SchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

public final class LoginViewModel extends BaseViewModel {
    /**
     * Written only through setCampaignEnabled. processUserProfile requires it true before a
     * membership discount lookup, and loginwithOtPayload sends a null campaign id when it is true.
     */
    private boolean campaignEnabled;
    private Disposable profileDisposable;
    /**
     * Holds the most recent forgot-password, social or mobile login subscription. Each new request
     * overwrites it, and the same disposable is also added to getDisposables(), so the composite
     * still tracks earlier ones.
     */
    private Disposable loginDisposable;
    private Disposable resendDisposable;
    private Disposable notificationDisposable;
    /**
     * Filled once in the constructor from getDisabledSocialLoginNote and not refreshed afterwards.
     */
    private final ObservableField<String> userGuid = new ObservableField<>("");
    /**
     * The event object is created on the first getDelayedEvents call, not when the view model is
     * built.
     */
    private final Lazy delayedEvents$delegate = LazyKt.lazy(() -> new SingleLiveEvent());
    private final Lazy snackEvents$delegate = LazyKt.lazy(() -> new SingleLiveEvent());
    private final ObservableField<String> socialName = new ObservableField<>("");
    private final ObservableField<String> userName = new ObservableField<>("");
    private final ObservableField<String> password = new ObservableField<>("");
    private final ObservableField<String> userEmail = new ObservableField<>("");
    private final ObservableField<String> gender = new ObservableField<>("");
    private final ObservableField<String> mobileNumber = new ObservableField<>("");
    private final ObservableField<String> countryCode = new ObservableField<>("");
    private final ObservableField<String> dayOfBirth = new ObservableField<>("");
    private final ObservableField<String> monthOfBirth = new ObservableField<>("");
    private final ObservableField<String> yearOfBirth = new ObservableField<>("");
    private final ObservableField<String> city = new ObservableField<>("");
    private final ObservableField<String> verifyButtonText = new ObservableField<>("Verify & Proceed");
    /**
     * Unlike the other text fields it has no initial value, so get() returns null until the view
     * writes it or validatePhoneAndRequestOtp clears it. submitOtp treats null the same as blank.
     */
    private final ObservableField<String> otp = new ObservableField<>();
    private final ObservableField<String> countryName = new ObservableField<>("");
    /**
     * True only when the text from getEraseProfileText had at least one character at construction.
     * Whitespace-only text still counts.
     */
    private final ObservableBoolean countryAvailable;
    private final ObservableField<Boolean> passwordVisible;
    /**
     * Receives the validated address string from validateEmailAndSubmit. Invalid input goes to the
     * base live event instead.
     */
    private final SingleLiveEvent emailEvents;
    /**
     * Receives TRUE only when an OTP send reports status "1".
     */
    private final SingleLiveEvent otherEvents;
    /**
     * Parsed with toIntOrNull when the profile arrives. The initial "" or any non-numeric value
     * becomes -1, which blocks the membership discount lookup.
     */
    private String campaignId;
    private final ObservableBoolean phoneVerified;
    private final ObservableBoolean submitEnabled;
    private final ObservableBoolean mobileInputEnabled;
    /**
     * Set together with submitEnabled by the mobile-existence check, where status "0" sets both
     * true and anything else sets both false.
     */
    private final ObservableBoolean otpSent;
    private final ObservableBoolean otpFieldsVisible;
    private final ObservableBoolean socialLoginVisible;
    /**
     * Cleared when an OTP is sent and set by otpExpiryTask once the delay passes. While it is
     * true, submitOtp refuses to sign in.
     */
    private final ObservableBoolean otpExpired;
    private final ObservableBoolean resendEnabled;
    private final ObservableField<Boolean> rememberMe;
    /**
     * Receives TRUE on the failure statuses handled in handleUserProfile and
     * handleSocialLoginResponse.
     */
    private final SingleLiveEvent loginFailedEvents;
    /**
     * Set true only by social login status "3". Statuses "0", "-1", "999" and the fallback branch
     * set it false, and status "7" leaves it unchanged.
     */
    private final ObservableBoolean socialLoginPending;
    private final String namePattern;
    /**
     * Set true after a successful social login or by updateLoginState when analytics are enabled,
     * and set false on several failure statuses.
     */
    private final ObservableBoolean socialLoginEnabled;
    private final ObservableBoolean loadingState;
    private final ObservableField<String> appVersion;
    private final Lazy messageEvents$delegate;
    /**
     * Bound to the main looper, so the posted expiry task runs on the main thread whatever thread
     * scheduled it.
     */
    private final Handler otpExpiryHandler = new Handler(Looper.getMainLooper());
    private final Runnable otpExpiryTask;

    /**
     * Reads three texts from the data manager once. Later repository changes are not reflected in
     * these fields.
     */
    public LoginViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        this.countryAvailable = new ObservableBoolean(false);
        this.passwordVisible = new ObservableField<>(Boolean.FALSE);
        this.emailEvents = new SingleLiveEvent();
        this.otherEvents = new SingleLiveEvent();
        this.campaignId = "";
        this.phoneVerified = new ObservableBoolean(false);
        this.submitEnabled = new ObservableBoolean(true);
        this.mobileInputEnabled = new ObservableBoolean(true);
        this.otpSent = new ObservableBoolean(false);
        this.otpFieldsVisible = new ObservableBoolean(false);
        this.socialLoginVisible = new ObservableBoolean(false);
        this.otpExpired = new ObservableBoolean(false);
        // Kept as one Runnable instance so that removeCallbacks in handleOtpSent and onCleared can
        // cancel exactly the task that was posted.
        this.otpExpiryTask = () -> this.otpExpired.set(true);
        this.resendEnabled = new ObservableBoolean(false);
        this.rememberMe = new ObservableField<>(Boolean.FALSE);
        this.loginFailedEvents = new SingleLiveEvent();
        this.socialLoginPending = new ObservableBoolean(false);
        this.namePattern = "[A-Z\\sa-z]";
        this.socialLoginEnabled = new ObservableBoolean(false);
        this.loadingState = new ObservableBoolean(false);
        this.appVersion = new ObservableField<>("");
        this.messageEvents$delegate = LazyKt.lazy(() -> new SingleLiveEvent());
        // Locale.ROOT keeps the upper-casing independent of the device language, so letters such
        // as i do not turn into locale-specific forms.
        String upperCaseText = dataManager.getEraseProfileText().toUpperCase(Locale.ROOT);
        this.countryName.set(upperCaseText);
        this.countryAvailable.set(dataManager.getEraseProfileText().length() > 0);
        this.userGuid.set(dataManager.getDisabledSocialLoginNote());
        this.appVersion.set(dataManager.getResendEmailNote());
    }

    private final void handleNotificationResponse(NotificationResponse response) {
        // Only content status 200 moves on to the profile fetch. Any other status ends the chain
        // with the server message and leaves the GUIDs that handleSocialLoginResponse stored
        // untouched.
        if (response.getContent().getStatus() == 200) {
            this.fetchUserProfile();
        } else {
            // posted, because the notification call is not observed on the main thread
            this.getLiveEvent().postValue(new ScreenEvent.DisplayMessages("Error: " + response.getContent().getMsg()));
        }
    }

    /**
     * Builds the body for sendOtp with type 1 and an empty e-mail. The number is passed through
     * without checks, so callers must validate its length.
     */
    private final SendOtpPayload createOtpPayload(String mobileNumber) {
        SendOtpPayload payload = new SendOtpPayload();
        SendOtpPayload.Data data = new SendOtpPayload.Data();
        data.setType(1);
        data.setMobileNumber(mobileNumber);
        data.setEmailId("");
        payload.setData(data);
        return payload;
    }

    /**
     * Changes only the bound loadingState field. The LoadingState event on the live event is a
     * separate signal and is cleared elsewhere.
     */
    private final void hideLoading() {
        this.loadingState.set(false);
    }

    /**
     * Observes on the ui scheduler so handleUserProfile can call setValue directly. The
     * subscription is kept only in the shared composite.
     */
    private final void fetchUserProfile() {
        CompositeDisposable disposables = this.getDisposables();
        Observable observable = this.getDataManager().fetchProfile().subscribeOn(this.getSchedulerProvider().io()).observeOn(this.getSchedulerProvider().ui());
        disposables.add(observable.subscribe(value -> this.handleUserProfile((UserProfileResponse) value),
                error -> this.handleProfileError((Throwable) error)));
    }

    /**
     * Checks the profile status in this order: "403", then "401", then "0", then "-1", then
     * anything else. "0" and "-1" clear the stored session data and fire loginFailedEvents, and
     * "403" and "401" fall through to the final block.
     */
    private final void handleUserProfile(UserProfileResponse response) {
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        Data data;
        String status;
        // When the response exists but its data is null, status stays null and every comparison
        // below fails, so processUserProfile runs and defaults the status to "-1".
        if (response != null && (data = response.getData()) != null) {
            status = data.getStatus();
        } else {
            status = null;
        }
        // A status of "403" skips this block, and "401" skips the inner one. Both reach the common
        // clearing at the end.
        if (!Intrinsics.areEqual(status, "403")) {
            Data unauthorizedData = response.getData();
            if (!Intrinsics.areEqual(unauthorizedData != null ? unauthorizedData.getStatus() : null, "401")) {
                Data failedData = response.getData();
                if (Intrinsics.areEqual(failedData != null ? failedData.getStatus() : null, "0")) {
                    this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages(String.valueOf(response.getData().getMessage())));
                    // setUserGuid (read back by getEmail) and setWafUserGuid hold the user GUID and WAF user GUID here, as
                    // written by handleSocialLoginResponse, so clearing them drops the session
                    // identifiers.
                    this.getDataManager().setUserGuid("");
                    this.getDataManager().setWafUserGuid("");
                    this.socialName.set("");
                    this.getDataManager().setPhone("");
                    this.getDataManager().setFirstLaunch(false);
                    this.getDataManager().setUserName("");
                    this.getDataManager().setEmailId("");
                    this.loginFailedEvents.setValue(Boolean.TRUE);
                    return;
                }
                // Same clearing as status "0", but with a fixed message because this status
                // carries no usable server text.
                Data errorData = response.getData();
                if (Intrinsics.areEqual(errorData != null ? errorData.getStatus() : null, "-1")) {
                    this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("something went wrong"));
                    this.getDataManager().setUserGuid("");
                    this.getDataManager().setWafUserGuid("");
                    this.socialName.set("");
                    this.getDataManager().setPhone("");
                    this.getDataManager().setFirstLaunch(false);
                    this.getDataManager().setUserName("");
                    this.getDataManager().setEmailId("");
                    this.loginFailedEvents.setValue(Boolean.TRUE);
                    return;
                }
                // Any status other than the four handled above, including null, is treated as a
                // usable profile.
                this.processUserProfile(response);
                return;
            }
        }
        // Reached only for "403" or "401". Unlike "0" and "-1", this path keeps socialName and
        // does not fire loginFailedEvents.
        this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages(String.valueOf(response.getData().getMessage())));
        this.getDataManager().setUserGuid("");
        this.getDataManager().setWafUserGuid("");
        this.getDataManager().setPhone("");
        this.getDataManager().setFirstLaunch(false);
        this.getDataManager().setUserName("");
        this.getDataManager().setEmailId("");
    }

    private final void handleProfileError(Throwable error) {
        // Clears the live-event loading indicator before base error handling, so the spinner does
        // not stay up after a failed profile fetch.
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        this.handleError(error);
    }

    /**
     * Tests the response status against "0", "-1", "3", "7" and "999" in turn, re-reading it
     * null-safely each time. A null response or null data matches none of them and ends in the
     * final fallback branch.
     */
    private final void handleSocialLoginResponse(SocialLoginResponse response) {
        com.telvora.repository.models.api.login.socialLogin.Data data;
        String status;
        if (response != null && (data = response.getData()) != null) {
            status = data.getStatus();
        } else {
            status = null;
        }
        // Stays "" unless the "999" branch finds an e-mail id, so the terms event never receives a
        // null address.
        String email = "";
        // Status "0" resets the phone, socialName and first-launch flag and disables social login.
        // It keeps stored GUIDs, user name and e-mail, which "-1" also clears.
        if (Intrinsics.areEqual(status, "0")) {
            this.socialLoginPending.set(false);
            this.socialName.set("");
            this.getDataManager().setPhone("");
            this.getDataManager().setFirstLaunch(false);
            this.socialLoginEnabled.set(false);
            this.loginFailedEvents.setValue(Boolean.TRUE);
            // getData() cannot be null here, because status "0" could only have been read from
            // non-null data.
            this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages(String.valueOf(response.getData().getMessage())));
            this.hideLoading();
        } else {
            com.telvora.repository.models.api.login.socialLogin.Data errorData;
            String errorStatus;
            if (response != null && (errorData = response.getData()) != null) {
                errorStatus = errorData.getStatus();
            } else {
                errorStatus = null;
            }
            // Clears the same fields as "0" plus the stored user name and e-mail, and shows a
            // fixed message.
            if (Intrinsics.areEqual(errorStatus, "-1")) {
                this.socialLoginPending.set(false);
                this.socialName.set("");
                this.getDataManager().setPhone("");
                this.getDataManager().setUserName("");
                this.getDataManager().setEmailId("");
                this.getDataManager().setFirstLaunch(false);
                this.socialLoginEnabled.set(false);
                this.loginFailedEvents.setValue(Boolean.TRUE);
                this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("something went wrong"));
                this.hideLoading();
            } else {
                com.telvora.repository.models.api.login.socialLogin.Data pendingData;
                String pendingStatus;
                if (response != null && (pendingData = response.getData()) != null) {
                    pendingStatus = pendingData.getStatus();
                } else {
                    pendingStatus = null;
                }
                // Status "3" marks the social login as pending and clears GUIDs and profile
                // fields. It does not touch socialLoginEnabled, loginFailedEvents or loadingState.
                if (Intrinsics.areEqual(pendingStatus, "3")) {
                    this.socialLoginPending.set(true);
                    this.getDataManager().setUserGuid("");
                    this.getDataManager().setWafUserGuid("");
                    this.socialName.set("");
                    this.getDataManager().setUserName("");
                    this.getDataManager().setEmailId("");
                    this.getDataManager().setPhone("");
                    this.getDataManager().setFirstLaunch(false);
                    com.telvora.repository.models.api.login.socialLogin.Data messageData = response.getData();
                    this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages(String.valueOf(messageData != null ? messageData.getMessage() : null)));
                } else {
                    com.telvora.repository.models.api.login.socialLogin.Data failedData;
                    String failedStatus;
                    if (response != null && (failedData = response.getData()) != null) {
                        failedStatus = failedData.getStatus();
                    } else {
                        failedStatus = null;
                    }
                    // Status "7" stores both GUIDs and emits OpenRestoreUserAccountDialog (the restore offer) instead of
                    // DisplayMessages. It does not reset socialLoginPending or clear other stored
                    // fields.
                    if (Intrinsics.areEqual(failedStatus, "7")) {
                        // Dereferencing getData() directly is sound here because status "7" was
                        // read from it. A missing GUID would be stored as the text "null" by
                        // String.valueOf.
                        this.getDataManager().setUserGuid(String.valueOf(response.getData().getUserGuid()));
                        this.getDataManager().setWafUserGuid(String.valueOf(response.getData().getWafUserGuid()));
                        com.telvora.repository.models.api.login.socialLogin.Data messageData = response.getData();
                        this.getLiveEvent().setValue(new ScreenEvent.OpenRestoreUserAccountDialog(String.valueOf(messageData != null ? messageData.getMessage() : null)));
                    } else {
                        com.telvora.repository.models.api.login.socialLogin.Data termsData;
                        String termsStatus;
                        if (response != null && (termsData = response.getData()) != null) {
                            termsStatus = termsData.getStatus();
                        } else {
                            termsStatus = null;
                        }
                        // Status "999" stores the GUIDs, name and e-mail, then hands the same name
                        // and e-mail to the terms event. Name falls back to "" when the user or
                        // its name is missing.
                        if (Intrinsics.areEqual(termsStatus, "999")) {
                            this.socialLoginPending.set(false);
                            this.socialName.set("");
                            this.getDataManager().setPhone("");
                            this.getDataManager().setFirstLaunch(false);
                            this.socialLoginEnabled.set(false);
                            this.getDataManager().setUserGuid(String.valueOf(response.getData().getUserGuid()));
                            this.getDataManager().setWafUserGuid(String.valueOf(response.getData().getWafUserGuid()));
                            User user = response.getData().getUser();
                            String name;
                            if (user == null || (name = user.getName()) == null) {
                                name = "";
                            }
                            String emailId = response.getData().getEmailId();
                            if (emailId != null) {
                                email = emailId;
                            }
                            this.getDataManager().setUserName(name);
                            this.getDataManager().setEmailId(email);
                            this.getLiveEvent().setValue(new ScreenEvent.OnTermsAndConditionEventReceived(name, email));
                        } else {
                            // Fallback for every other status, including null. A non-empty user
                            // GUID means success, and otherwise the message is shown.
                            this.socialLoginPending.set(false);
                            com.telvora.repository.models.api.login.socialLogin.Data guidData;
                            Object guidValue;
                            if (response != null && (guidData = response.getData()) != null) {
                                guidValue = guidData.getUserGuid();
                            } else {
                                guidValue = null;
                            }
                            // Success path: the user GUID is stored through setUserGuid, the WAF
                            // user GUID through setWafUserGuid, and the social user image through
                            // setImageUrl. setFirstLaunch(true) and socialLoginEnabled are set, then
                            // loadNotifications continues the chain to fetchUserProfile and
                            // processUserProfile.
                            if (guidValue != null && String.valueOf(guidValue).length() > 0) {
                                RemoteRepositoryImpl repository = this.getDataManager();
                                com.telvora.repository.models.api.login.socialLogin.Data userGuidData;
                                Object storedGuid;
                                if (response != null && (userGuidData = response.getData()) != null) {
                                    storedGuid = userGuidData.getUserGuid();
                                } else {
                                    storedGuid = null;
                                }
                                // The GUID was just checked to be non-null and non-empty, so its
                                // string form is what gets stored.
                                repository.setUserGuid(String.valueOf(storedGuid));
                                RemoteRepositoryImpl wafRepository = this.getDataManager();
                                com.telvora.repository.models.api.login.socialLogin.Data wafData;
                                String wafUserGuid;
                                if (response != null && (wafData = response.getData()) != null) {
                                    wafUserGuid = wafData.getWafUserGuid();
                                } else {
                                    wafUserGuid = null;
                                }
                                // The WAF GUID is not checked. A missing value is stored as the
                                // text "null" because String.valueOf receives a null reference.
                                wafRepository.setWafUserGuid(String.valueOf(wafUserGuid));
                                this.getDataManager().setFirstLaunch(true);
                                this.socialLoginEnabled.set(true);
                                RemoteRepositoryImpl themeRepository = this.getDataManager();
                                Object socialUserImage = null;
                                if (response != null) {
                                    com.telvora.repository.models.api.login.socialLogin.Data imageData = response.getData();
                                    if (imageData != null) {
                                        User user = imageData.getUser();
                                        if (user != null) {
                                            socialUserImage = user.getSocialUserImage();
                                        }
                                    }
                                }
                                // A missing user or image also reaches String.valueOf as null and
                                // is stored as "null".
                                themeRepository.setImageUrl(String.valueOf(socialUserImage));
                                // Called only after the GUIDs, first-launch flag and image are
                                // written, so the notification step follows a fully stored login.
                                this.loadNotifications();
                            } else {
                                SingleLiveEvent liveEvent = this.getLiveEvent();
                                Object message = null;
                                if (response != null) {
                                    com.telvora.repository.models.api.login.socialLogin.Data messageData = response.getData();
                                    if (messageData != null) {
                                        message = messageData.getMessage();
                                    }
                                }
                                // The message is typed as Object, so a missing one becomes the
                                // text "null" rather than throwing.
                                liveEvent.setValue(new ScreenEvent.DisplayMessages(String.valueOf(message)));
                            }
                        }
                    }
                }
            }
        }
    }

    private final boolean isValidEmail(String email) {
        return email.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Raises the live-event loading indicator and replaces loginDisposable with this request's
     * subscription.
     */
    private final void requestForgotPassword(ForgotPasswordPayload payload) {
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
        Observable observable = this.getDataManager().forgotPassword(payload).subscribeOn(this.getSchedulerProvider().io()).observeOn(this.getSchedulerProvider().ui());
        this.loginDisposable = observable.subscribe(value -> this.handleForgotPasswordResponse((SocialLoginResponse) value),
                error -> this.handleError((Throwable) error));
        this.getDisposables().add(this.loginDisposable);
    }

    /**
     * Only status "3" produces a message. Every other status, or null data, just clears loading
     * with no feedback.
     */
    private final void handleForgotPasswordResponse(SocialLoginResponse response) {
        com.telvora.repository.models.api.login.socialLogin.Data data = response.getData();
        if (Intrinsics.areEqual(data != null ? data.getStatus() : null, "3")) {
            com.telvora.repository.models.api.login.socialLogin.Data messageData = response.getData();
            this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages(String.valueOf(messageData != null ? messageData.getMessage() : null)));
        }
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
    }

    /**
     * Raises both loading signals. handleLoginResponse clears only the live-event one, and
     * loadingState is cleared by hideLoading on some social-login branches.
     */
    private final void loginWithPayload(LoginPayload loginPayload) {
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
        this.showLoading();
        Observable observable = this.getDataManager().socialLogin(loginPayload).subscribeOn(this.getSchedulerProvider().io()).observeOn(this.getSchedulerProvider().ui());
        this.loginDisposable = observable.subscribe(value -> this.handleLoginResponse((Response) value),
                error -> this.handleError((Throwable) error));
        this.getDisposables().add(this.loginDisposable);
    }

    /**
     * The user_token header, when present, is stored through setUserToken before the body goes to
     * handleSocialLoginResponse.
     */
    private final void handleLoginResponse(Response response) {
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        // OkHttp's Headers.get matches names case-insensitively. A response without the header
        // keeps the previously stored token.
        String userToken = response.headers().get("user_token");
        if (userToken != null) {
            this.getDataManager().setUserToken(userToken);
        }
        // A missing body arrives as null and takes the final fallback branch of
        // handleSocialLoginResponse.
        this.handleSocialLoginResponse((SocialLoginResponse) response.body());
    }

    private final void handleMobileCheckResponse(OtpResponse response) {
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        com.telvora.repository.models.api.otp.Data data;
        String status;
        if (response != null && (data = response.getData()) != null) {
            status = data.getStatus();
        } else {
            status = null;
        }
        // Status "0" allows submitting. Any other value, including null from a missing response,
        // blocks it.
        if (Intrinsics.areEqual(status, "0")) {
            this.otpSent.set(true);
            this.submitEnabled.set(true);
        } else {
            this.otpSent.set(false);
            this.submitEnabled.set(false);
        }
    }

    private final void sendOtpRequest(SendOtpPayload payload) {
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
        CompositeDisposable disposables = this.getDisposables();
        Observable observable = this.getDataManager().sendOtp(payload).subscribeOn(this.getSchedulerProvider().io()).observeOn(this.getSchedulerProvider().ui());
        disposables.add(observable.subscribe(value -> this.handleOtpSent((OtpResponse) value),
                error -> this.handleSendOtpError((Throwable) error)));
    }

    /**
     * Applies the same flags as a non-"0" check result, so submission stays blocked after a
     * network failure as well.
     */
    private final void handleMobileCheckError(Throwable error) {
        this.handleError(error);
        Logger.logError(error);
        this.otpSent.set(false);
        this.submitEnabled.set(false);
    }

    private final void handleSendOtpError(Throwable error) {
        this.handleError(error);
        Logger.logError(error);
        // Hides the OTP entry fields after a failed send, so the user cannot type a code for an
        // OTP that never went out.
        this.otpFieldsVisible.set(false);
    }

    private final void handleOtpSent(OtpResponse response) {
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        com.telvora.repository.models.api.otp.Data data;
        String status;
        if (response != null && (data = response.getData()) != null) {
            status = data.getStatus();
        } else {
            status = null;
        }
        // Only status "1" counts as sent. Any other status shows the server message and leaves the
        // fields and timer as they were.
        if (Intrinsics.areEqual(status, "1")) {
            this.otpFieldsVisible.set(true);
            this.mobileInputEnabled.set(true);
            this.otherEvents.setValue(Boolean.TRUE);
            // Cleared first so a newly sent OTP is accepted even if the previous one had already
            // expired.
            this.otpExpired.set(false);
            // the sent OTP counts as expired after five minutes
            // 300000 ms is 5 × 60 × 1000. The handler is bound to the main looper, so the flag
            // changes on the main thread.
            this.otpExpiryHandler.removeCallbacks(this.otpExpiryTask);
            // Because the old task is removed first, a resend restarts the full five-minute window
            // instead of letting an earlier timer expire the new OTP.
            this.otpExpiryHandler.postDelayed(this.otpExpiryTask, 300000L);
            this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("OTP has been sent to your registered mobile number"));
        } else {
            SingleLiveEvent liveEvent = this.getLiveEvent();
            String message = null;
            if (response != null) {
                com.telvora.repository.models.api.otp.Data messageData = response.getData();
                if (messageData != null) {
                    message = messageData.getMessage();
                }
            }
            // A missing message becomes the text "null" through String.valueOf on a null
            // reference.
            liveEvent.setValue(new ScreenEvent.DisplayMessages(String.valueOf(message)));
        }
    }

    /**
     * App is fixed at "1". The e-mail is not validated here; sendForgotPassword passes it straight
     * through.
     */
    private final ForgotPasswordPayload createForgotPasswordPayload(String email) {
        ForgotPasswordPayload forgotPasswordPayload = new ForgotPasswordPayload();
        ForgotPasswordPayload.Data data = new ForgotPasswordPayload.Data();
        data.setEmailId(email);
        data.setApp("1");
        forgotPasswordPayload.setData(data);
        return forgotPasswordPayload;
    }

    /**
     * Copies each argument onto the payload's Data or nested User object unchanged, nulls
     * included. loginWithSocial fills only name, e-mail, social id, client id and an empty
     * password.
     */
    private final LoginPayload createLoginPayload(String userGuid, String email, String password, String clientId,
            String token, String epochTimestamp, String socialId, String mobileNo, String name, String socialUserName,
            String socialUserImage, String dob, String gender, String city, String favouriteClub, String edition,
            String isDeleted, String isActive) {
        LoginPayload loginPayload = new LoginPayload();
        LoginPayload.Data data = new LoginPayload.Data();
        LoginPayload.User user = new LoginPayload.User();
        data.setUser_guid(userGuid);
        data.setToken(token);
        data.setEpoch_timestamp(epochTimestamp);
        data.setSocial_id(socialId);
        data.setClient_id(clientId);
        data.setEmail_id(email);
        data.setPassword(password);
        data.set_active(isActive);
        data.set_deleted(isDeleted);
        user.setCity(city);
        user.setMobile_no(mobileNo);
        user.setName(name);
        user.setSocial_user_name(socialUserName);
        user.setSocial_user_image(socialUserImage);
        user.setDob(dob);
        user.setGender(gender);
        user.setCity(city);
        user.setFavourite_club(favouriteClub);
        user.setEdition(edition);
        data.setUser(user);
        loginPayload.setData(data);
        return loginPayload;
    }

    /**
     * Replaces loginDisposable with the mobile-OTP login subscription and raises only the
     * live-event loading indicator.
     */
    private final void signInWithMobile(MobileLoginPayload payload) {
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
        Observable observable = this.getDataManager().signInWithMobileOtp(payload).subscribeOn(this.getSchedulerProvider().io()).observeOn(this.getSchedulerProvider().ui());
        this.loginDisposable = observable.subscribe(value -> this.handleMobileLoginResponse((Response) value),
                error -> this.handleError((Throwable) error));
        this.getDisposables().add(this.loginDisposable);
    }

    /**
     * The OTP type and campaign id are boxed Integers, so a null campaign id reaches the payload
     * as null.
     */
    private final MobileLoginPayload createMobileLoginPayload(String mobileNumber, String otp, String captcha,
            String app, String platformVersion, String platformType, String deviceName, Integer otpType,
            Integer campaignId) {
        MobileLoginPayload payload = new MobileLoginPayload();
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
        payload.setData(data);
        return payload;
    }

    private final void handleMobileLoginResponse(Response response) {
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        // Both tokens are read from the headers before the body is dispatched. A header that is
        // absent leaves the stored token unchanged.
        Headers headers = response.headers();
        SocialLoginResponse loginResponse = (SocialLoginResponse) response.body();
        String userToken = headers.get("user_token");
        if (userToken != null) {
            this.getDataManager().setUserToken(userToken);
        }
        String jwtToken = headers.get("JWT");
        if (jwtToken != null) {
            this.getDataManager().setJwtToken(jwtToken);
        }
        // Logs only whether a JWT arrived, not its value.
        Log.e("jwtToken", "setUpWebView: token received " + (jwtToken != null));
        // A body is handled like a social login response, whether or not it carries a message.
        if (loginResponse != null) {
            this.handleSocialLoginResponse(loginResponse);
        } else {
            SingleLiveEvent liveEvent = this.getLiveEvent();
            String errorMessage = null;
            if (loginResponse != null) {
                com.telvora.repository.models.api.login.socialLogin.Data messageData = loginResponse.getData();
                if (messageData != null) {
                    errorMessage = messageData.getMessage();
                }
            }
            liveEvent.setValue(new ScreenEvent.DisplayMessages(String.valueOf(errorMessage)));
        }
    }

    private final void showLoading() {
        this.loadingState.set(true);
    }

    /**
     * Reads each profile field null-safely with a fallback: status "-1", product id "1", old
     * product id "0", others "". productName alone may stay null.
     */
    private final void processUserProfile(UserProfileResponse response) {
        Data statusData = response.getData();
        String status;
        if (statusData == null || (status = statusData.getStatus()) == null) {
            status = "-1";
        }
        Data nameData = response.getData();
        User nameUser;
        String name;
        if (nameData == null || (nameUser = nameData.getUser()) == null || (name = nameUser.getName()) == null) {
            name = "";
        }
        Data mobileData = response.getData();
        User mobileUser;
        String mobileNo;
        if (mobileData == null || (mobileUser = mobileData.getUser()) == null || (mobileNo = mobileUser.getMobileNo()) == null) {
            mobileNo = "";
        }
        Data emailData = response.getData();
        String emailId;
        if (emailData == null || (emailId = emailData.getEmailId()) == null) {
            emailId = "";
        }
        Data genderData = response.getData();
        User genderUser;
        String userGender;
        if (genderData == null || (genderUser = genderData.getUser()) == null || (userGender = genderUser.getGender()) == null) {
            userGender = "";
        }
        Data dobData = response.getData();
        User dobUser;
        String dob;
        if (dobData == null || (dobUser = dobData.getUser()) == null || (dob = dobUser.getDob()) == null) {
            dob = "";
        }
        Data pincodeData = response.getData();
        User pincodeUser;
        String pincode;
        if (pincodeData == null || (pincodeUser = pincodeData.getUser()) == null || (pincode = pincodeUser.getPincode()) == null) {
            pincode = "";
        }
        Data productData = response.getData();
        User productUser;
        String productId;
        if (productData == null || (productUser = productData.getUser()) == null || (productId = productUser.getProductId()) == null) {
            productId = "1";
        }
        Data oldProductData = response.getData();
        User oldProductUser;
        CampaignJson campaignJson;
        String oldProductId;
        if (oldProductData == null || (oldProductUser = oldProductData.getUser()) == null
                || (campaignJson = oldProductUser.getCampaignJson()) == null
                || (oldProductId = campaignJson.getOldProductId()) == null) {
            oldProductId = "0";
        }
        Data productNameData = response.getData();
        User productNameUser;
        CampaignJson productNameCampaign;
        String productName;
        if (productNameData != null && (productNameUser = productNameData.getUser()) != null
                && (productNameCampaign = productNameUser.getCampaignJson()) != null) {
            productName = productNameCampaign.getProductName();
        } else {
            productName = null;
        }
        // The stored user name holds the name and the avatar URL slot holds the email, matching
        // the handleSocialLoginResponse "999" branch. setEpochTimeStamp holds the mobile number.
        this.getDataManager().setUserName(name);
        this.getDataManager().setEmailId(emailId);
        this.userName.set(name);
        this.userEmail.set(emailId);
        this.getDataManager().setEpochTimeStamp(mobileNo);
        // A non-numeric product id becomes 1, matching the string default used when the field is
        // missing.
        Integer parsedProductId = StringsKt.toIntOrNull(productId);
        int productIdValue;
        if (parsedProductId != null) {
            productIdValue = parsedProductId;
        } else {
            productIdValue = 1;
        }
        Integer parsedOldProductId = StringsKt.toIntOrNull(oldProductId);
        int oldProductIdValue = parsedOldProductId != null ? parsedOldProductId.intValue() : 0;
        // Read at the time the profile arrives, so setCampaignId must run before login finishes to
        // take effect.
        Integer parsedCampaignId = StringsKt.toIntOrNull(this.campaignId);
        int campaignIdValue;
        if (parsedCampaignId != null) {
            campaignIdValue = parsedCampaignId;
        } else {
            campaignIdValue = -1;
        }
        // Product id 0 is mapped to the blue card id before the comparison. For example, product
        // "0" gives that id and passes the cardId check, while any id larger than it fails.
        int cardId = productIdValue == 0 ? CardType.BLUE_CARD_ID.getCardId() : productIdValue;
        // All four conditions must hold: discounts enabled, card id at most the blue card id,
        // campaignEnabled true and a numeric campaign id. Otherwise OnLoginSuccess is emitted at
        // once without a discount.
        if (this.getDataManager().isDiscountEnabled() && cardId <= CardType.BLUE_CARD_ID.getCardId()
                && this.campaignEnabled && campaignIdValue != -1) {
            this.getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
            CompositeDisposable disposables = this.getDisposables();
            Observable observable = this.getDataManager().fetchMembershipListingRaw().subscribeOn(this.getSchedulerProvider().io()).observeOn(this.getSchedulerProvider().ui());
            // Several of these locals were assigned in more than one branch and are not
            // effectively final, so they are copied into finals that the lambdas can capture.
            final String profileStatus = status;
            final String profileName = name;
            final String profileEmail = emailId;
            final String profileMobile = mobileNo;
            final String profileProductId = productId;
            final String profileGender = userGender;
            final String profileDob = dob;
            final String profilePincode = pincode;
            final String profileProductName = productName;
            disposables.add(observable.subscribe(
                    value -> this.handleMembership(oldProductIdValue, campaignIdValue, profileStatus, profileName,
                            profileEmail, profileMobile, profileProductId, profileGender, profileDob, profilePincode,
                            profileProductName, (MembershipResponse) value),
                    error -> this.handleMembershipError(profileStatus, profileName, profileEmail, profileMobile,
                            profileProductId, profileGender, profileDob, profilePincode, profileProductName,
                            (Throwable) error)));
            return;
        }
        // Emitted without a discount, passed as null, when the membership lookup is skipped.
        this.getLiveEvent().setValue(new ScreenEvent.OnLoginSuccess(status, name, emailId, mobileNo, productId, null, userGender, dob, pincode, productName));
    }

    private final void handleMembership(int oldProductId, int campaignIdValue, String status, String name,
            String emailId, String mobileNo, String productId, String userGender, String dob, String pincode,
            String productName, MembershipResponse response) {
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        MembershipMapper.Companion companion = MembershipMapper.Companion;
        Content content;
        List<DiscountItem> discountList;
        // A missing response or content leaves the list null, and getDiscount receives it that way
        // to decide the discount.
        if (response != null && (content = response.getContent()) != null) {
            discountList = content.getDiscount();
        } else {
            discountList = null;
        }
        // Selects the discount from the list using the old product id and the parsed campaign id
        // carried over from processUserProfile.
        DiscountItem discount = companion.getDiscount(discountList, oldProductId, campaignIdValue);
        this.getLiveEvent().setValue(new ScreenEvent.OnLoginSuccess(status, name, emailId, mobileNo, productId, discount, userGender, dob, pincode, productName));
    }

    private final void handleMembershipError(String status, String name, String emailId, String mobileNo,
            String productId, String userGender, String dob, String pincode, String productName, Throwable error) {
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        // Login still succeeds without a discount, so a failed membership lookup does not block
        // the user. Error handling runs afterwards.
        this.getLiveEvent().setValue(new ScreenEvent.OnLoginSuccess(status, name, emailId, mobileNo, productId, null, userGender, dob, pincode, productName));
        this.handleError(error);
    }

    public final ObservableBoolean getOtpSent() {
        return this.otpSent;
    }

    public final ObservableField<String> getOtp() {
        return this.otp;
    }

    public final ObservableField<String> getMobileNumber() {
        return this.mobileNumber;
    }

    public final void requestOtp() {
        String mobile = this.mobileNumber.get();
        // Throws NullPointerException if the view has set the field to null. Unlike its callers,
        // this method does not check the length.
        Intrinsics.checkNotNull(mobile);
        this.sendOtpRequest(this.createOtpPayload(mobile));
    }

    public final ObservableField<String> getVerifyButtonText() {
        return this.verifyButtonText;
    }

    public final void validatePhoneAndRequestOtp() {
        String mobile = this.mobileNumber.get();
        // Only the length is checked. For example, "98765 4321" has 10 characters and passes,
        // while an 11-digit number is rejected.
        if (mobile != null && mobile.length() == 10) {
            if (this.mobileInputEnabled.get()) {
                // The previous OTP text is cleared only while the mobile input is enabled.
                this.otp.set("");
            }
            this.requestOtp();
            return;
        }
        this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Phone Number is not valid"));
    }

    public final SingleLiveEvent getEmailEvents() {
        return this.emailEvents;
    }

    public final ObservableField<String> getAppVersion() {
        return this.appVersion;
    }

    /**
     * Stored as given, with no validation or combining into a date.
     */
    public final void setDateOfBirth(String day, String month, String year) {
        this.dayOfBirth.set(day);
        this.monthOfBirth.set(month);
        this.yearOfBirth.set(year);
    }

    public final ObservableBoolean getMobileInputEnabled() {
        return this.mobileInputEnabled;
    }

    public final void setCampaignEnabled(boolean camp) {
        this.campaignEnabled = camp;
    }

    public final SingleLiveEvent getDelayedEvents() {
        return (SingleLiveEvent) this.delayedEvents$delegate.getValue();
    }

    public final void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public final SingleLiveEvent getOtherEvents() {
        return this.otherEvents;
    }

    public final void submitOtp() {
        String otpValue = this.otp.get();
        // Checks in this order: the OTP is non-blank, the number has 10 characters, and the OTP
        // has not expired. For example, an OTP of "  " is rejected as blank before the number is
        // looked at.
        if (otpValue != null && !StringsKt.isBlank(otpValue)) {
            String enteredOtp = String.valueOf(this.otp.get());
            String mobile = this.mobileNumber.get();
            if (mobile != null && mobile.length() == 10) {
                String enteredMobile = String.valueOf(this.mobileNumber.get());
                if (this.otpExpired.get()) {
                    this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Your OTP has been expired, Please resend OTP"));
                    return;
                }
                // Sends the values read above without trimming.
                this.loginwithOtPayload(enteredMobile, enteredOtp);
                return;
            }
            this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Phone number is not valid"));
            return;
        }
        this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Otp is a mandatory field, in order to sign in"));
    }

    public final SingleLiveEvent getMessageEvents() {
        return (SingleLiveEvent) this.messageEvents$delegate.getValue();
    }

    public final SingleLiveEvent getSnackEvents() {
        return (SingleLiveEvent) this.snackEvents$delegate.getValue();
    }

    public final ObservableBoolean getSubmitEnabled() {
        return this.submitEnabled;
    }

    public final ObservableBoolean getSocialLoginVisible() {
        return this.socialLoginVisible;
    }

    public final ObservableBoolean getOtpFieldsVisible() {
        return this.otpFieldsVisible;
    }

    public final void togglePasswordVisibility() {
        // A null value fails the equality check, so the first toggle from an unset state turns
        // visibility on.
        if (Intrinsics.areEqual(this.passwordVisible.get(), true)) {
            this.passwordVisible.set(false);
        } else {
            this.passwordVisible.set(true);
        }
    }

    /**
     * The email is read from the page's e-mail or mobile field (bound to mobileNumber). It must be
     * non-blank and match Patterns.EMAIL_ADDRESS before it is emitted on emailEvents.
     */
    public final void validateEmailAndSubmit() {
        String email = this.mobileNumber.get();
        // Rejects null and whitespace-only input before the pattern check, so both get the same
        // message.
        if (email != null && !StringsKt.isBlank(email)) {
            String enteredEmail = this.mobileNumber.get();
            if (enteredEmail != null && this.isValidEmail(enteredEmail)) {
                // The field is read again, and its current text is what gets emitted.
                this.emailEvents.setValue(String.valueOf(this.mobileNumber.get()));
                return;
            }
        }
        this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Please enter valid email id"));
    }

    /**
     * Entry point for social responses obtained outside this class. No headers pass through here,
     * so no user token or JWT is stored.
     */
    public final void onSocialLoginResponse(SocialLoginResponse response) {
        this.handleSocialLoginResponse(response);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The pending expiry task is removed so the main-looper Handler no longer holds a Runnable
        // that captures this view model after it is cleared.
        this.otpExpiryHandler.removeCallbacks(this.otpExpiryTask);
        // Each stored disposable is null-checked because it is only assigned once its request has
        // started.
        Disposable profileDisposable = this.profileDisposable;
        if (profileDisposable != null) {
            profileDisposable.dispose();
        }
        Disposable loginDisposable = this.loginDisposable;
        if (loginDisposable != null) {
            loginDisposable.dispose();
        }
        Disposable resendDisposable = this.resendDisposable;
        if (resendDisposable != null) {
            resendDisposable.dispose();
        }
        Disposable notificationDisposable = this.notificationDisposable;
        if (notificationDisposable != null) {
            notificationDisposable.dispose();
        }
    }

    public final void updateLoginState() {
        // Mirrors isAnalyticsEnabled onto socialLoginEnabled, overwriting whatever the login flow
        // set.
        if (this.getDataManager().isAnalyticsEnabled()) {
            this.socialLoginEnabled.set(true);
        } else {
            this.socialLoginEnabled.set(false);
        }
    }

    /**
     * Calls checkMobileExists, not sendOtp. The result only toggles otpSent and submitEnabled, and
     * leaves otpExpired and the expiry timer unchanged.
     */
    public final void resendOtp() {
        String mobile = this.mobileNumber.get();
        if (mobile != null && mobile.length() == 10) {
            this.getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
            CompositeDisposable disposables = this.getDisposables();
            Observable observable = this.getDataManager().checkMobileExists(String.valueOf(this.mobileNumber.get())).subscribeOn(this.getSchedulerProvider().io()).observeOn(this.getSchedulerProvider().ui());
            disposables.add(observable.subscribe(value -> this.handleMobileCheckResponse((OtpResponse) value),
                    error -> this.handleMobileCheckError((Throwable) error)));
        } else {
            this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Phone Number is not valid"));
        }
    }

    public final void enableSubmit() {
        this.submitEnabled.set(true);
    }

    public final ObservableBoolean getLoadingState() {
        return this.loadingState;
    }

    /**
     * The address goes out as given. Validation happens only if the caller used
     * validateEmailAndSubmit first.
     */
    public final void sendForgotPassword(String email) {
        this.requestForgotPassword(this.createForgotPasswordPayload(email));
    }

    public final void loginWithSocial(String name, String email, String socialId, String clientId) {
        // User GUID, token, timestamp and all profile fields go out as null, and the password as
        // "".
        this.loginWithPayload(this.createLoginPayload(null, email, "", clientId, null, null, socialId, null, name,
                null, null, null, null, null, null, null, null, null));
    }

    public final void loginwithOtPayload(String mobileNUmber, String otp) {
        String deviceName = DeviceInfo.Companion.getDeviceName();
        // The same boxed value 1 serves as the OTP type and as the non-campaign id.
        Integer otpType = 1;
        // Captcha is empty and app, platform version and platform type are fixed strings. The
        // campaign id is null when campaignEnabled is true and 1 otherwise.
        this.signInWithMobile(this.createMobileLoginPayload(mobileNUmber, otp, "", "1", "4.53", "2", deviceName,
                otpType, this.campaignEnabled ? null : otpType));
    }

    public final void loadNotifications() {
        CompositeDisposable disposables = this.getDisposables();
        // No subscribeOn or observeOn is applied, so the handlers run on whatever thread
        // mapUserDevice emits on. The subscription is kept only in the shared composite.
        Observable observable = this.getDataManager().mapUserDevice(false);
        disposables.add(observable.subscribe(value -> this.handleNotificationResponse((NotificationResponse) value),
                error -> this.handleError((Throwable) error)));
    }
}
