/*
 * Backs a profile screen. It loads the signed-in user's profile, fills bindable fields with it,
 * lets the user edit and save it, verifies changed email or mobile values by OTP, uploads a
 * profile image, loads state and city lists, and maps the device for notifications. Loading runs
 * loadProfile, then onProfileLoaded, then generateMembershipCard. That method calls
 * populateProfile to fill the form and then posts an image-generator request whose success stores
 * a card URL. An image upload ends in saveProfile, then updateProfile, then onProfileUpdated. Each
 * request subscribes on the io scheduler, observes on the ui scheduler and is added to the
 * inherited disposables. The shared state between steps is cardId, token, imageStatus, pinCode and
 * the confirm fields.
 */
package app.account.viewmodel;

import android.util.Patterns;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telvora.repository.models.api.ImagePost.ImagePostResponse;
import com.telvora.repository.models.api.MembershipCardResponse.MembershipCardResponse;
import com.telvora.repository.models.api.login.updateProfile.UpdateProfileResponse;
import com.telvora.repository.models.api.login.userprofile.CampaignJson;
import com.telvora.repository.models.api.login.userprofile.Data;
import com.telvora.repository.models.api.login.userprofile.User;
import com.telvora.repository.models.api.login.userprofile.UserProfileResponse;
import com.telvora.repository.models.api.otp.OtpResponse;
import com.telvora.repository.models.mapped.payloads.ImagePayload;
import com.telvora.repository.models.mapped.payloads.LoginPayload;
import com.telvora.repository.models.mapped.payloads.NotificationResponse;
import com.telvora.repository.models.mapped.payloads.SendOtpPayload;

import analytics.CardType;

import app.base2.BaseViewModel;
import app.base2.ScreenEvent;
import app.base2.SingleLiveEvent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import logging.Logger;

import app.repository.RemoteRepositoryImpl;

import schedulers.SchedulerProvider;

/**
 * Screen state lives in two kinds of holder. ObservableField and ObservableBoolean hold values for
 * data binding, while SingleLiveEvent and MutableLiveData carry one-off signals. General screen
 * events such as loading, messages, dialogs and navigation go through the inherited getLiveEvent,
 * and request errors go to the inherited handleError.
 */
public final class ProfileViewModel extends BaseViewModel {

    /**
     * Serialises the image-generator request and the nested template that is embedded in it.
     */
    private final Gson gson;

    /**
     * Filled from a loaded profile and from a successful profile update, and cleared on logout or
     * on a session-clearing status. saveProfile reads it into the update payload.
     */
    private final ObservableField token = new ObservableField("");

    /**
     * Fired with TRUE when a loaded profile reports status "0" or "-1", after the stored user data
     * has been cleared.
     */
    private final SingleLiveEvent sessionExpiredEvent = new SingleLiveEvent();

    /**
     * Stays at -1 until a profile with a productId arrives. generateMembershipCard and
     * populateProfile both set it, and it selects the card template, decides the visibility flags
     * and is sent with the card-benefits click event.
     */
    private int cardId = -1;

    /**
     * Set only by populateProfile, and only for cards other than the blue card; it is true only
     * when buy-now is enabled in the data manager.
     */
    private ObservableBoolean isCardVisible = new ObservableBoolean(false);

    /**
     * Set true for any non-blue card. Nothing in this class sets it back to false.
     */
    private ObservableBoolean isSilverVisible = new ObservableBoolean(false);

    /**
     * Becomes true for non-blue cards, and for the blue card only when buy-now is enabled.
     */
    private ObservableBoolean isCardExpanded = new ObservableBoolean(false);

    /**
     * Starts true, so the blue-card section is hidden until a loaded profile turns out to be a
     * blue card.
     */
    private ObservableBoolean isBlueCardHidden = new ObservableBoolean(true);
    /**
     * True only for non-blue cards that have at least one of service provider, bill number or
     * dispatch date.
     */
    private ObservableBoolean isServiceVisible = new ObservableBoolean(false);
    /**
     * Set true once card generation finishes, whether it succeeds or fails.
     */
    private ObservableBoolean isRegistrationDone = new ObservableBoolean(false);
    /**
     * These are the canonical gender spellings. populateProfile matches the server value against
     * them case-insensitively and stores these exact strings.
     */
    private final String genderMale = "Male";
    private final String genderFemale = "Female";
    private final String genderOther = "Other";
    private final String genderUndisclosed = "prefer-not-to-disclose";
    /**
     * Created on first access. It receives the state list from loadCampaignsList.
     */
    private final Lazy messageEvent$delegate = LazyKt.lazy(() -> createMessageEvent());
    /**
     * Created on first access. It receives TRUE when device mapping answers with status 200.
     */
    private final Lazy redirectEvent$delegate = LazyKt.lazy(() -> createRedirectEvent());
    /**
     * Created on first access. It receives the city list from loadCampaigns.
     */
    private final Lazy goBackEvent$delegate = LazyKt.lazy(() -> createGoBackEvent());
    private final ObservableField productName = new ObservableField("");
    private final SingleLiveEvent profileImageEvent = new SingleLiveEvent();
    private final SingleLiveEvent photoUrlEvent = new SingleLiveEvent();
    private final SingleLiveEvent invoiceLinkEvent = new SingleLiveEvent();
    private final SingleLiveEvent refreshEvent = new SingleLiveEvent();
    /**
     * Holds "0" until an image upload succeeds and "1" after. saveProfile sends it as the
     * payload's custom-image flag.
     */
    private String imageStatus = "0";
    /**
     * Only setImageUrl sets it. uploadDefaultImage sends it as the image URL.
     */
    private String imageUrl = "";
    /**
     * The form's editable fields are filled by populateProfile and read back by saveProfile.
     */
    private final ObservableField fullName = new ObservableField("");
    private final ObservableField emailId = new ObservableField("");
    /**
     * Holds the last loaded or accepted email. isEmailChanged compares emailId against it, and
     * saveProfile sends this value rather than the edited one.
     */
    private final ObservableField confirmEmailId = new ObservableField("");
    private final ObservableField otpCode = new ObservableField("");
    private final ObservableField city = new ObservableField("");
    private final ObservableField address = new ObservableField("");
    private final ObservableField cityId = new ObservableField("");
    private final ObservableField stateId = new ObservableField("");
    private final ObservableField mobileNumber = new ObservableField("");
    /**
     * Plays the same role for the mobile number as confirmEmailId does for email; saveProfile
     * sends this value.
     */
    private final ObservableField confirmMobileNumber = new ObservableField("");
    /**
     * The form starts with "Female" selected until a profile or a select method changes it.
     */
    private final ObservableField genderSelection = new ObservableField("Female");
    /**
     * "DD", "MM" and "YYYY" are placeholders. saveProfile sends no birth date only when all three
     * are still these exact strings.
     */
    private final ObservableField dobDay = new ObservableField("DD");
    private final ObservableField dobMonth = new ObservableField("MM");
    private final ObservableField dobYear = new ObservableField("YYYY");
    private final SingleLiveEvent userStatus = new SingleLiveEvent();

    private SingleLiveEvent nameEvent = new SingleLiveEvent();
    private SingleLiveEvent userNameEvent = new SingleLiveEvent();
    private final SingleLiveEvent genderEvent = new SingleLiveEvent();
    private final SingleLiveEvent clearSessionEvent = new SingleLiveEvent();
    /**
     * After an upload it holds the image path followed by the file name, with no domain.
     * saveProfile sends it as the social user image, or null when blank.
     */
    private final ObservableField pinCode = new ObservableField("");
    /**
     * Holds the full image URL: the domain from an upload, then path, then name, or the user's
     * social image after a profile load.
     */
    private final ObservableField photoUrl = new ObservableField("");
    private final SingleLiveEvent profileUpdatedEvent = new SingleLiveEvent();
    private final SingleLiveEvent campaignsLoadedEvent = new SingleLiveEvent();
    /**
     * Receives the generated membership card URL. publishProfileImage and publishPhotoUrl emit
     * this value.
     */
    private final ObservableField invoiceNumber = new ObservableField("");
    private final ObservableField serviceProvider = new ObservableField("");
    private final ObservableField billNumber = new ObservableField("");
    private final ObservableField dateOfDispatch = new ObservableField("");
    /**
     * Taken from the campaign's invoice link during populateProfile. publishInvoiceLink emits it.
     */
    private String invoiceLink = "";
    /**
     * These four are filled once in the constructor from the data manager's contact values and are
     * not refreshed afterwards.
     */
    private final ObservableField userEmail = new ObservableField("");
    private final ObservableField userPhone = new ObservableField("");
    private final ObservableField userToken = new ObservableField("");
    private final ObservableField userGuid = new ObservableField("");
    /**
     * Both flags are computed once at construction from the length of the stored contact values.
     */
    private final ObservableBoolean isLoggedIn = new ObservableBoolean();
    private final ObservableBoolean hasGuid = new ObservableBoolean();

    public ProfileViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider, Gson gson) {
        super(dataManager, schedulerProvider);
        this.gson = gson;

        this.userEmail.set(dataManager.getContactUsEmail());
        this.userPhone.set(dataManager.getContactUsMobile());
        this.userToken.set(dataManager.getContactUsWhatsapp());
        this.userGuid.set(dataManager.getCustomerCareProfileNote());
        // The flag is true when the stored contact mobile is non-empty. Later changes to that
        // value do not update it.
        this.isLoggedIn.set(dataManager.getContactUsMobile().length() > 0);
        this.hasGuid.set(dataManager.getCustomerCareProfileNote().length() > 0);
    }

    /**
     * Packs the image name, URL and user id for uploadProfileImage.
     */
    private final ImagePayload buildImagePayload(String imageName, String imageUrl, String userGuid) {
        ImagePayload imagePayload = new ImagePayload();
        imagePayload.setImageName(imageName);
        imagePayload.setImageUrl(imageUrl);
        imagePayload.setUserguid(userGuid);
        return imagePayload;
    }

    /**
     * Serves as the lazy initialiser behind getMessageEvent, so the LiveData is built on first
     * use. The next two factories play the same role for the redirect and go-back events.
     */
    private static final MutableLiveData createMessageEvent() {
        return new MutableLiveData();
    }

    private static final MutableLiveData createRedirectEvent() {
        return new MutableLiveData();
    }

    private static final MutableLiveData createGoBackEvent() {
        return new MutableLiveData();
    }

    /**
     * Returns epoch milliseconds as a decimal string. generateMembershipCard uses one value both
     * as the template's "?v=" suffix and to build the card URL, so the two match.
     */
    private final String currentTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    // Turns an expiry date such as "yyyy-MM-dd hh:mm" into "MM/yy"; empty on failure.
    private final String formatExpiryDate(String expiryDate) {
        try {
            // Only the text before the first space is parsed. A value with no space is parsed
            // whole, and an empty value fails to parse, so the method returns "".
            List parts = StringsKt.split(expiryDate, new String[]{" "}, false, 0);
            // The format is lenient by default and reads only a leading "yyyy-MM-dd". The output
            // is the two-digit month, a slash and the last two digits of the year.
            Date parse = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse((String) parts.get(0));
            Calendar instance = Calendar.getInstance();
            // A null parse result falls back to the current date instead of failing.
            if (parse == null) {
                parse = new Date();
            }
            instance.setTime(parse);
            return new SimpleDateFormat("MM/yy", Locale.ENGLISH).format(instance.getTime());
        } catch (Exception e) {
            return "";
        }
    }

    private final boolean isValidEmail(String email) {
        // An empty string is rejected before the pattern runs; otherwise Android's email pattern
        // must match the whole string.
        return email.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    // An empty number is accepted; otherwise it must be exactly 10 digits without surrounding spaces.
    private final boolean isValidPhone(String phone) {
        // The value must match Android's phone pattern, be exactly 10 characters and change length
        // on trim. A ten-digit string passes, while the same digits with a leading space fail the
        // trim check, and eleven digits fail the length check.
        return (phone.length() == 0) || !((phone.length() > StringsKt.trim(phone).toString().length()) || !Patterns.PHONE.matcher(phone).matches() || phone.length() != 10);
    }

    /**
     * Turns on loading first. Success hands the response list to onImageUploaded and failure hands
     * the error to onImageUploadFailed.
     */
    private final void uploadImage(ImagePayload imagePayload) {
        getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
        getDisposables().add(getDataManager().uploadProfileImage(imagePayload).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe(list -> onImageUploaded(this, (List) list), error -> onImageUploadFailed(this, (Throwable) error))
        );
    }

    /**
     * Reads only the first element of the response. The domain, path and name form the full URL
     * for photoUrl and the stored image URL, while pinCode gets only the path and name.
     * imageStatus is set to "1" before saveProfile runs, because saveProfile reads it into the
     * payload's custom-image flag.
     */
    private static final Unit onImageUploaded(ProfileViewModel profileViewModel, List list) {
        profileViewModel.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        profileViewModel.photoUrl.set(((ImagePostResponse) list.get(0)).getImgdomain() + ((ImagePostResponse) list.get(0)).getImagePath() + ((ImagePostResponse) list.get(0)).getImageName());
        profileViewModel.getDataManager().setImageUrl(((ImagePostResponse) list.get(0)).getImgdomain() + ((ImagePostResponse) list.get(0)).getImagePath() + ((ImagePostResponse) list.get(0)).getImageName());
        profileViewModel.pinCode.set(((ImagePostResponse) list.get(0)).getImagePath() + ((ImagePostResponse) list.get(0)).getImageName());
        // Tells observers that the profile photo data has changed.
        profileViewModel.profileUpdatedEvent.setValue(Boolean.TRUE);
        profileViewModel.profileUpdatedEvent.setValue(Boolean.TRUE);
        profileViewModel.imageStatus = "1";
        profileViewModel.saveProfile();
        return Unit.INSTANCE;
    }

    /**
     * The loading flag is not cleared here; the error goes straight to the inherited handler.
     */
    private static final Unit onImageUploadFailed(ProfileViewModel profileViewModel, Throwable error) {
        Intrinsics.checkNotNull(error);
        profileViewModel.handleError(error);
        return Unit.INSTANCE;
    }

    // Renders the membership card image for the user's card type.
    private final void generateMembershipCard(UserProfileResponse userProfileResponse) {
        Data data;
        User user;
        // Each level of response, data and user may be null, and a null anywhere leaves user null.
        if (userProfileResponse != null && (data = userProfileResponse.getData()) != null) {
            user = data.getUser();
        } else {
            user = null;
        }
        String templateUrl = "";
        CampaignJson campaignJson;
        String expiryDate;
        // A missing expiry date becomes "", which formatExpiryDate turns into "".
        if (user == null || (campaignJson = user.getCampaignJson()) == null || (expiryDate = campaignJson.getExpiryDate()) == null) {
            expiryDate = "";
        }
        String expiry = formatExpiryDate(expiryDate);
        String productId;
        int parsedCardId;
        // productId must be a decimal integer string, because Integer.parseInt here is not
        // guarded. A missing productId gives -1.
        if (user != null && (productId = user.getProductId()) != null) {
            parsedCardId = Integer.parseInt(productId);
        } else {
            parsedCardId = -1;
        }
        this.cardId = parsedCardId;
        String name;
        // A blue card shows the account name, while every other card shows the campaign's
        // name-on-card. Either one falls back to "".
        if (parsedCardId == CardType.BLUE_CARD_ID.getCardId()) {
            if (user == null || (name = user.getName()) == null) {
                name = "";
            }
        } else {
            CampaignJson campaignJson2;
            if (user == null || (campaignJson2 = user.getCampaignJson()) == null || (name = campaignJson2.getNameOnCard()) == null) {
                name = "";
            }
        }
        int cardId2 = this.cardId;
        // The data manager's template URL must contain the "{{pug_name}}" placeholder, which is
        // replaced with the card's template file. A card ID matching none of the five types leaves
        // templateUrl as "".
        if (cardId2 == CardType.BLUE_CARD_ID.getCardId()) {
            templateUrl = StringsKt.replace(getDataManager().getTemplateUrl(), "{{pug_name}}", "/blue-card.pug", false);
        } else if (cardId2 == CardType.SILVER_CARD_ID.getCardId()) {
            templateUrl = StringsKt.replace(getDataManager().getTemplateUrl(), "{{pug_name}}", "/silver-card.pug", false);
        } else if (cardId2 == CardType.JUNIOR_CARD_ID.getCardId()) {
            templateUrl = StringsKt.replace(getDataManager().getTemplateUrl(), "{{pug_name}}", "/junior-card.pug", false);
        } else if (cardId2 == CardType.GOLD_CARD_ID.getCardId()) {
            templateUrl = StringsKt.replace(getDataManager().getTemplateUrl(), "{{pug_name}}", "/gold-card.pug", false);
        } else if (cardId2 == CardType.DIAMOND_CARD_ID.getCardId()) {
            templateUrl = StringsKt.replace(getDataManager().getTemplateUrl(), "{{pug_name}}", "/diamond-card.pug", false);
        }
        // The same timestamp feeds both the template version and the card URL built below.
        String timestamp = currentTimestamp();
        JsonObject template = buildMembershipTemplate(name, expiry, templateUrl, timestamp);
        String generatedMemberShipCardUrl = getDataManager().buildMembershipCardUrl(timestamp);
        String request = buildImageGeneratorRequest(template);
        // The form is filled before the request, so it shows profile data even if card generation
        // fails.
        populateProfile(userProfileResponse);
        // On success, the URL built from the timestamp is stored and the response body is not
        // read.
        getDisposables().add(getDataManager().postImageGenerator(request).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe(response -> onMembershipCardGenerated(this, generatedMemberShipCardUrl, (MembershipCardResponse) response), error -> onMembershipCardFailed(this, (Throwable) error))
        );
    }

    /**
     * Turns off loading, stores the card URL and marks registration done.
     */
    private static final Unit onMembershipCardGenerated(ProfileViewModel profileViewModel, String cardUrl, MembershipCardResponse membershipCardResponse) {
        profileViewModel.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        profileViewModel.invoiceNumber.set(cardUrl);
        profileViewModel.isRegistrationDone.set(true);
        return Unit.INSTANCE;
    }

    /**
     * Marks registration done even on failure, so the screen can move on without a card.
     */
    private static final Unit onMembershipCardFailed(ProfileViewModel profileViewModel, Throwable error) {
        profileViewModel.isRegistrationDone.set(true);
        profileViewModel.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        Intrinsics.checkNotNull(error);
        profileViewModel.handleError(error);
        return Unit.INSTANCE;
    }

    /**
     * isEmail is passed through to onOtpSent to choose which contact value the verification dialog
     * shows.
     */
    private final void sendOtp(SendOtpPayload sendOtpPayload, boolean isEmail) {
        getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
        getDisposables().add(getDataManager().sendOtp(sendOtpPayload).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe(response -> onOtpSent(this, isEmail, (OtpResponse) response), error -> onOtpFailed(this, (Throwable) error))
        );
    }

    /**
     * Status "1" opens the contact-info dialog for the email or the mobile number and then shows a
     * fixed confirmation message. Any other status, including a missing response or data, shows
     * the server's message instead.
     */
    private static final Unit onOtpSent(ProfileViewModel profileViewModel, boolean isEmail, OtpResponse otpResponse) {
        profileViewModel.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        String message = null;
        com.telvora.repository.models.api.otp.Data data;
        String status;
        if (otpResponse != null && (data = otpResponse.getData()) != null) {
            status = data.getStatus();
        } else {
            status = null;
        }
        // Intrinsics.areEqual is null-safe, so a null status simply takes the else branch.
        if (Intrinsics.areEqual(status, "1")) {
            if (isEmail) {
                String email = (String) profileViewModel.emailId.get();
                if (email == null) {
                    email = "";
                }
                profileViewModel.getLiveEvent().setValue(new ScreenEvent.OpenContactInfoDialog(email, true));
            } else {
                String mobileNumber = (String) profileViewModel.mobileNumber.get();
                if (mobileNumber == null) {
                    mobileNumber = "";
                }
                profileViewModel.getLiveEvent().setValue(new ScreenEvent.OpenContactInfoDialog(mobileNumber, false));
            }
            profileViewModel.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("OTP has been sent please verify OTP"));
        } else {
            if (otpResponse != null) {
                com.telvora.repository.models.api.otp.Data data2 = otpResponse.getData();
                if (data2 != null) {
                    message = data2.getMessage();
                }
            }
            profileViewModel.getLiveEvent().setValue(new ScreenEvent.DisplayMessages(String.valueOf(message)));
        }
        return Unit.INSTANCE;
    }

    /**
     * The email and mobile payloads both use type 1 and differ only in the field that is filled.
     */
    private final SendOtpPayload buildEmailOtpPayload(String userEmail) {
        SendOtpPayload sendOtpPayload = new SendOtpPayload();
        SendOtpPayload.Data data = new SendOtpPayload.Data();
        data.setType(1);
        data.setEmailId(userEmail);
        sendOtpPayload.setData(data);
        return sendOtpPayload;
    }

    private final SendOtpPayload buildMobileOtpPayload(String userMobileNumber) {
        SendOtpPayload sendOtpPayload = new SendOtpPayload();
        SendOtpPayload.Data data = new SendOtpPayload.Data();
        data.setType(1);
        data.setMobileNumber(userMobileNumber);
        sendOtpPayload.setData(data);
        return sendOtpPayload;
    }

    /**
     * The error goes to the inherited handler and is also logged.
     */
    private static final Unit onOtpFailed(ProfileViewModel profileViewModel, Throwable error) {
        Intrinsics.checkNotNull(error);
        profileViewModel.handleError(error);
        Logger.logError(error);
        return Unit.INSTANCE;
    }

    private final boolean isEmailChanged() {
        // The result is true only when the edited email differs from the confirmed one; two nulls
        // count as equal.
        return !Intrinsics.areEqual(emailId.get(), confirmEmailId.get());
    }

    /**
     * The output image is stored under a key built from the data manager's email. The template is
     * serialised into the "postData" string, so it travels as JSON text inside JSON. Width and
     * height are sent as the strings "375" and "240".
     */
    private final String buildImageGeneratorRequest(JsonObject template) {
        String key = "prod/campaigns/membership/images/" + getDataManager().getEmail() + ".jpg";
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("url", getDataManager().getShareLinkPayloadUrl());
        jsonObject.addProperty("format", "jpg");
        jsonObject.addProperty("opType", "POST");
        jsonObject.addProperty("postData", this.gson.toJson(template));
        jsonObject.addProperty("bucket", getDataManager().getShareLinkPayloadBucket());
        jsonObject.addProperty("key", key);
        jsonObject.addProperty("width", "375");
        jsonObject.addProperty("height", "240");
        return this.gson.toJson(jsonObject);
    }

    private final boolean isMobileChanged() {
        // Compares the edited mobile number with the confirmed one in the same way as
        // isEmailChanged.
        return !Intrinsics.areEqual(mobileNumber.get(), confirmMobileNumber.get());
    }

    /**
     * Turns on loading. The response goes to onProfileUpdated and errors go to
     * onProfileUpdateFailed.
     */
    private final void updateProfile(LoginPayload loginPayload) {
        getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
        getDisposables().add(getDataManager().updateProfile(loginPayload).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe(response -> onProfileUpdated(this, (UpdateProfileResponse) response), error -> onProfileUpdateFailed(this, (Throwable) error))
        );
    }

    /**
     * Status "3" shows the message and navigates back. Status "-1" or "0" shows the message, or
     * "Something went wrong" if there is none. Any other status, including a missing data object,
     * counts as success: the token and stored phone value are updated and a ProfileUpdated event
     * is sent.
     */
    private static final Unit onProfileUpdated(ProfileViewModel profileViewModel, UpdateProfileResponse updateProfileResponse) {
        profileViewModel.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        com.telvora.repository.models.api.login.updateProfile.Data data = updateProfileResponse.getData();
        // Status "3" shows the message, navigates back and returns, so the success branch below
        // does not run for it.
        if (Intrinsics.areEqual(data != null ? data.getStatus() : null, "3")) {
            com.telvora.repository.models.api.login.updateProfile.Data data1 = updateProfileResponse.getData();
            profileViewModel.getLiveEvent().setValue(new ScreenEvent.DisplayMessages(String.valueOf(data1 != null ? data1.getMessage() : null)));
            profileViewModel.getLiveEvent().setValue(new ScreenEvent.GoBackToPreviousScreen(true));
            return Unit.INSTANCE;
        }
        com.telvora.repository.models.api.login.updateProfile.Data data2 = updateProfileResponse.getData();
        if (!Intrinsics.areEqual(data2 != null ? data2.getStatus() : null, "-1")) {
            com.telvora.repository.models.api.login.updateProfile.Data data3 = updateProfileResponse.getData();
            if (!Intrinsics.areEqual(data3 != null ? data3.getStatus() : null, "0")) {
                com.telvora.repository.models.api.login.updateProfile.Data data4 = updateProfileResponse.getData();
                // The token and the stored phone value come from the response. String.valueOf
                // turns a missing value into the text "null".
                profileViewModel.token.set(String.valueOf(data4 != null ? data4.getToken() : null));
                com.telvora.repository.models.api.login.updateProfile.Data data5 = updateProfileResponse.getData();
                profileViewModel.getDataManager().setPhone(String.valueOf(data5 != null ? data5.getEpochTimestamp() : null));
                com.telvora.repository.models.api.login.updateProfile.Data data6 = updateProfileResponse.getData();
                profileViewModel.getLiveEvent().setValue(new ScreenEvent.ProfileUpdated(true, String.valueOf(data6 != null ? data6.getMessage() : null)));
                return Unit.INSTANCE;
            }
        }
        // Only statuses "-1" and "0" reach this point.
        com.telvora.repository.models.api.login.updateProfile.Data data7 = updateProfileResponse.getData();
        String message;
        if (data7 == null || (message = data7.getMessage()) == null) {
            message = "Something went wrong";
        }
        profileViewModel.getLiveEvent().setValue(new ScreenEvent.DisplayMessages(message));
        return Unit.INSTANCE;
    }

    private static final Unit onProfileUpdateFailed(ProfileViewModel profileViewModel, Throwable error) {
        Intrinsics.checkNotNull(error);
        profileViewModel.handleError(error);
        return Unit.INSTANCE;
    }

    /**
     * The city list goes to goBackEvent, and campaignsLoadedEvent then signals "true".
     */
    private static final Unit onCitiesLoaded(ProfileViewModel profileViewModel, List list) {
        profileViewModel.getGoBackEvent().setValue(list);
        profileViewModel.campaignsLoadedEvent.setValue("true");
        return Unit.INSTANCE;
    }

    /**
     * Builds
     * {"templateData":{"membership":{"name":…,"expiry":…}},"templateUrl":"<url>?v=<timestamp>"};
     * the version suffix is appended even when the template URL is empty.
     */
    private final JsonObject buildMembershipTemplate(String name, String expiry, String templateUrl, String timestamp) {
        JsonObject template = new JsonObject();
        JsonObject templateData = new JsonObject();
        JsonObject membership = new JsonObject();
        membership.addProperty("name", name);
        membership.addProperty("expiry", expiry);
        templateData.add("membership", membership);
        template.add("templateData", templateData);
        template.addProperty("templateUrl", templateUrl + "?v=" + timestamp);
        return template;
    }

    /**
     * A content status of 200 triggers the redirect event; any other status posts an error message
     * built from the server's text. postValue queues the message for the main thread instead of
     * setting it immediately.
     */
    private static final Unit onDeviceMapped(ProfileViewModel profileViewModel, NotificationResponse notificationResponse) {
        if (notificationResponse.getContent().getStatus() == 200) {
            profileViewModel.getRedirectEvent().setValue(Boolean.TRUE);
        } else {
            profileViewModel.getLiveEvent().postValue(new ScreenEvent.DisplayMessages("Error: " + notificationResponse.getContent().getMsg()));
        }
        return Unit.INSTANCE;
    }

    /**
     * The error goes to the inherited handler and is also logged.
     */
    private static final Unit onCitiesFailed(ProfileViewModel profileViewModel, Throwable error) {
        Intrinsics.checkNotNull(error);
        profileViewModel.handleError(error);
        Logger.logError(error);
        return Unit.INSTANCE;
    }

    /**
     * The state list is forwarded to messageEvent.
     */
    private static final Unit onStatesLoaded(ProfileViewModel profileViewModel, List list) {
        profileViewModel.getMessageEvent().setValue(list);
        return Unit.INSTANCE;
    }

    // Status "403"/"401" and "0"/"-1" clear the stored session; anything else shows the profile.
    private static final Unit onProfileLoaded(ProfileViewModel profileViewModel, UserProfileResponse userProfileResponse) {
        // The first status read is null-safe, so a missing data object falls through to
        // generateMembershipCard.
        Data data;
        String status;
        if (userProfileResponse != null && (data = userProfileResponse.getData()) != null) {
            status = data.getStatus();
        } else {
            status = null;
        }
        // Statuses "403" and "401" skip to the block at the end. It clears stored identity values
        // but not the token field, and it does not fire sessionExpiredEvent.
        if (!Intrinsics.areEqual(status, "403")) {
            Data data1 = userProfileResponse.getData();
            if (!Intrinsics.areEqual(data1 != null ? data1.getStatus() : null, "401")) {
                Data data2 = userProfileResponse.getData();
                // Status "0" shows the server's message, clears the stored user data and the
                // token, and fires sessionExpiredEvent.
                if (Intrinsics.areEqual(data2 != null ? data2.getStatus() : null, "0")) {
                    profileViewModel.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
                    profileViewModel.getLiveEvent().setValue(new ScreenEvent.DisplayMessages(String.valueOf(userProfileResponse.getData().getMessage())));
                    profileViewModel.getDataManager().setUserGuid("");
                    profileViewModel.getDataManager().setWafUserGuid("");
                    profileViewModel.token.set("");
                    profileViewModel.getDataManager().setPhone("");
                    profileViewModel.getDataManager().setFirstLaunch(false);
                    profileViewModel.getDataManager().setUserToken("");
                    profileViewModel.getDataManager().setUserName("");
                    profileViewModel.getDataManager().setEmailId("");
                    profileViewModel.getDataManager().setImageUrl("");
                    profileViewModel.sessionExpiredEvent.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
                Data data3 = userProfileResponse.getData();
                // Status "-1" clears the same values as "0" but shows a fixed message instead of
                // the server's.
                if (Intrinsics.areEqual(data3 != null ? data3.getStatus() : null, "-1")) {
                    profileViewModel.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
                    profileViewModel.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("something went wrong"));
                    profileViewModel.getDataManager().setUserGuid("");
                    profileViewModel.getDataManager().setWafUserGuid("");
                    profileViewModel.token.set("");
                    profileViewModel.getDataManager().setPhone("");
                    profileViewModel.getDataManager().setFirstLaunch(false);
                    profileViewModel.sessionExpiredEvent.setValue(Boolean.TRUE);
                    profileViewModel.getDataManager().setImageUrl("");
                    profileViewModel.getDataManager().setUserToken("");
                    profileViewModel.getDataManager().setUserName("");
                    profileViewModel.getDataManager().setEmailId("");
                    return Unit.INSTANCE;
                }
                // A valid profile leaves loading on; it is turned off by the card callbacks.
                profileViewModel.generateMembershipCard(userProfileResponse);
                return Unit.INSTANCE;
            }
        }
        profileViewModel.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        profileViewModel.getLiveEvent().setValue(new ScreenEvent.DisplayMessages(String.valueOf(userProfileResponse.getData().getMessage())));
        profileViewModel.getDataManager().setUserGuid("");
        profileViewModel.getDataManager().setWafUserGuid("");
        profileViewModel.getDataManager().setPhone("");
        profileViewModel.getDataManager().setFirstLaunch(false);
        profileViewModel.getDataManager().setImageUrl("");
        profileViewModel.getDataManager().setUserToken("");
        profileViewModel.getDataManager().setUserName("");
        profileViewModel.getDataManager().setEmailId("");
        return Unit.INSTANCE;
    }

    /**
     * Copies the profile into the bindable fields and the data manager, then sets the card and
     * service visibility flags from cardId and the campaign data. Missing values become "" or
     * placeholders instead of null.
     */
    private final void populateProfile(UserProfileResponse userProfileResponse) {
        Data profileData = userProfileResponse != null ? userProfileResponse.getData() : null;
        User user = profileData != null ? profileData.getUser() : null;
        CharSequence dispatchDate = "";
        CampaignJson campaignJson;
        String productNameValue;
        if (user == null || (campaignJson = user.getCampaignJson()) == null || (productNameValue = campaignJson.getProductName()) == null) {
            productNameValue = "";
        }
        String productId;
        int parsedCardId;
        if (user != null && (productId = user.getProductId()) != null) {
            // The parse and its -1 default match generateMembershipCard, and cardId is set again
            // here.
            parsedCardId = Integer.parseInt(productId);
        } else {
            parsedCardId = -1;
        }
        this.cardId = parsedCardId;
        this.productName.set(productNameValue);
        this.token.set(String.valueOf(profileData != null ? profileData.getToken() : null));
        // The data manager's phone slot receives the profile's epoch timestamp, and its image URL
        // receives the social image.
        getDataManager().setPhone(String.valueOf(profileData != null ? profileData.getEpochTimestamp() : null));
        getDataManager().setImageUrl(String.valueOf(user != null ? user.getSocialUserImage() : null));
        String email;
        if (profileData == null || (email = profileData.getEmailId()) == null) {
            email = "";
        }
        // Setting both the edited and the confirmed email to the same value makes isEmailChanged
        // false right after a load. The mobile fields below are handled the same way.
        this.emailId.set(email);
        this.confirmEmailId.set(email);
        this.cityId.set(user != null ? user.getCityId() : null);
        this.stateId.set(user != null ? user.getStateId() : null);
        // Signals that profile data has been applied.
        this.userStatus.setValue("true");
        String name;
        if (user == null || (name = user.getName()) == null) {
            name = "";
        }
        this.fullName.set(name);
        String mobileNo;
        if (user == null || (mobileNo = user.getMobileNo()) == null) {
            mobileNo = "";
        }
        this.mobileNumber.set(mobileNo);
        this.confirmMobileNumber.set(mobileNo);
        // The date of birth arrives as year-month-day.
        String yearValue = "YYYY";
        String monthValue = "MM";
        String dayValue = "DD";
        // The birth date is split on "-". If it has fewer than three parts, the index throws, the
        // exception is caught and all three fields keep their placeholders, because the values are
        // assigned only after every part is read.
        try {
            String dob = user != null ? user.getDob() : null;
            String yearPart = "YYYY";
            String monthPart = "MM";
            String dayPart = "DD";
            if (dob != null) {
                String first = StringsKt.split(dob, new String[]{"-"}, false, 0).get(0);
                if (first != null) {
                    yearPart = first;
                }
                String second = StringsKt.split(dob, new String[]{"-"}, false, 0).get(1);
                if (second != null) {
                    monthPart = second;
                }
                // A limit of 3 keeps everything after the second dash in the day part.
                String third = StringsKt.split(dob, new String[]{"-"}, false, 3).get(2);
                if (third != null) {
                    dayPart = third;
                }
            }
            dayValue = dayPart;
            yearValue = yearPart;
            monthValue = monthPart;
        } catch (Exception e) {
        }
        this.dobYear.set(yearValue);
        this.dobMonth.set(monthValue);
        this.dobDay.set(dayValue);
        // Matching ignores case. A null or unrecognised gender selects "Other". Every branch fires
        // genderEvent.
        String gender = user != null ? user.getGender() : null;
        if (gender != null && StringsKt.equals(gender, "Female", true)) {
            this.genderSelection.set(genderFemale);
            this.genderEvent.setValue("true");
        } else if (gender != null && StringsKt.equals(gender, "Male", true)) {
            this.genderSelection.set(genderMale);
            this.genderEvent.setValue("true");
        } else if (gender != null && StringsKt.equals(gender, "prefer-not-to-disclose", true)) {
            this.genderSelection.set(genderUndisclosed);
            this.genderEvent.setValue("true");
        } else {
            this.genderSelection.set(genderOther);
            this.genderEvent.setValue("true");
        }
        Object socialUserImage;
        String photo;
        // The social image is an Object and is converted with toString; a missing image gives "".
        if (user == null || (socialUserImage = user.getSocialUserImage()) == null || (photo = socialUserImage.toString()) == null) {
            photo = "";
        }
        this.photoUrl.set(photo);
        this.profileUpdatedEvent.setValue(Boolean.TRUE);
        this.profileUpdatedEvent.setValue(Boolean.TRUE);
        String cityValue;
        if (user == null || (cityValue = user.getCity()) == null) {
            cityValue = "";
        }
        this.city.set(cityValue);
        // The campaign supplies the invoice link and the three service fields. Each defaults to ""
        // so the emptiness test below can run without null checks.
        CampaignJson userCampaign = user != null ? user.getCampaignJson() : null;
        String invoice;
        if (userCampaign == null || (invoice = userCampaign.getInvoiceLink()) == null) {
            invoice = "";
        }
        this.invoiceLink = invoice;
        CharSequence provider;
        if (userCampaign == null || (provider = userCampaign.getServiceProvider()) == null) {
            provider = "";
        }
        CharSequence bill;
        if (userCampaign == null || (bill = userCampaign.getBillNumber()) == null) {
            bill = "";
        }
        if (userCampaign != null) {
            CharSequence dispatch = userCampaign.getDateOfDispatch();
            if (dispatch != null) {
                dispatchDate = dispatch;
            }
        }
        this.serviceProvider.set(provider);
        this.billNumber.set(bill);
        this.dateOfDispatch.set(dispatchDate);
        // A blue card shows and expands the card only when buy-now is enabled, shows the blue
        // section and hides the service details. Any other card expands, hides the blue section,
        // shows the silver section and shows the service details only if at least one of the three
        // is non-empty.
        if (this.cardId == CardType.BLUE_CARD_ID.getCardId()) {
            if (getDataManager().isBuyNowEnabled()) {
                this.isCardExpanded.set(true);
                this.isCardVisible.set(true);
            } else {
                this.isCardExpanded.set(false);
                this.isCardVisible.set(false);
            }
            this.isBlueCardHidden.set(false);
            this.isServiceVisible.set(false);
        } else {
            this.isCardExpanded.set(true);
            this.isBlueCardHidden.set(true);
            this.isSilverVisible.set(true);
            if (provider.length() == 0 && bill.length() == 0 && dispatchDate.length() == 0) {
                this.isServiceVisible.set(false);
            } else {
                this.isServiceVisible.set(true);
            }
        }
    }

    private static final Unit onStatesFailed(ProfileViewModel profileViewModel, Throwable error) {
        Intrinsics.checkNotNull(error);
        profileViewModel.handleError(error);
        Logger.logError(error);
        return Unit.INSTANCE;
    }

    /**
     * Unlike the other failure handlers, this one turns off loading before handing the error on.
     */
    private static final Unit onProfileLoadFailed(ProfileViewModel profileViewModel, Throwable error) {
        profileViewModel.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        Intrinsics.checkNotNull(error);
        profileViewModel.handleError(error);
        return Unit.INSTANCE;
    }

    /**
     * Takes 24 positional string arguments. The parameters named unused are not read, so callers
     * must keep the order exactly. The captcha is always sent empty and the platform type is
     * always "2".
     */
    private final LoginPayload buildLoginPayload(String userGuid, String emailId, String unusedParam2, String unusedParam3, String unusedParam4, String token, String epochTimestamp, String unusedParam7, String mobileNo, String name, String unusedParam10, String socialUserImage, String dob, String gender, String city, String cityId, String address, String stateId, String unusedParam18, String unusedParam19, String unusedParam20, String customImage, String unusedParam22, String unusedParam23) {
        LoginPayload loginPayload = new LoginPayload();
        LoginPayload.Data data = new LoginPayload.Data();
        LoginPayload.User user = new LoginPayload.User();
        data.setUser_guid(userGuid);
        data.setToken(token);
        data.setEpoch_timestamp(epochTimestamp);
        data.setEmail_id(emailId);
        data.set_custom_image(customImage);
        data.setCaptcha("");
        data.setPlatform_type("2");
        user.setCity(city);
        user.setCity_id(cityId);
        // The address field holds the picked state's name (the screen's state spinner sets it).
        user.setState_name(address);
        user.setState_id(stateId);
        user.setMobile_no(mobileNo);
        user.setName(name);
        user.setSocial_user_image(socialUserImage);
        user.setDob(dob);
        user.setGender(gender);
        data.setUser(user);
        loginPayload.setData(data);
        return loginPayload;
    }

    /**
     * The redirect event is created on first access.
     */
    public final MutableLiveData getRedirectEvent() {
        return (MutableLiveData) this.redirectEvent$delegate.getValue();
    }

    /**
     * publishUserPhone and publishUserToken both emit through this one event.
     */
    public final SingleLiveEvent getNameEvent() {
        return this.nameEvent;
    }

    public final ObservableBoolean getBlueCardHidden() {
        return this.isBlueCardHidden;
    }

    public final ObservableBoolean getLoggedIn() {
        return this.isLoggedIn;
    }

    public final ObservableField getCity() {
        return this.city;
    }

    public final ObservableBoolean getHasGuid() {
        return this.hasGuid;
    }

    public final ObservableField getCityId() {
        return this.cityId;
    }

    public final ObservableBoolean getCardVisible() {
        return this.isCardVisible;
    }

    public final SingleLiveEvent getCampaignsLoadedEvent() {
        return this.campaignsLoadedEvent;
    }

    /**
     * This event carries the city list from loadCampaigns.
     */
    public final MutableLiveData getGoBackEvent() {
        return (MutableLiveData) this.goBackEvent$delegate.getValue();
    }

    public final ObservableBoolean getServiceVisible() {
        return this.isServiceVisible;
    }

    public final void publishUserPhone() {
        // Emits the contact mobile number taken from the data manager at construction.
        this.nameEvent.setValue(this.userPhone.get());
    }

    public final void onCardBenefitsClicked() {
        // Sends the current cardId, which is -1 before any profile has loaded.
        getLiveEvent().setValue(new ScreenEvent.ClickedOnCardBenefits(this.cardId));
    }

    public final ObservableField getUserGuid() {
        return this.userGuid;
    }

    public final void onChangeAddressClicked() {
        getLiveEvent().setValue(new ScreenEvent.ClickedOnChangeAddress(true));
    }

    public final ObservableField getServiceProvider() {
        return this.serviceProvider;
    }

    public final void onChangePasswordClicked() {
        getLiveEvent().setValue(new ScreenEvent.ClickedOnChangePassword(true));
    }

    public final ObservableField getDobDay() {
        return this.dobDay;
    }

    public final void publishProfileImage() {
        // Emits the generated membership card URL, not a photo URL.
        this.profileImageEvent.setValue(this.invoiceNumber.get());
    }

    public final ObservableField getDobMonth() {
        return this.dobMonth;
    }

    public final void publishInvoiceLink() {
        // Emits the campaign invoice link that populateProfile stored.
        this.invoiceLinkEvent.setValue(this.invoiceLink);
    }

    public final ObservableField getDobYear() {
        return this.dobYear;
    }

    /**
     * The four select methods store the canonical gender spelling and fire genderEvent so the
     * screen can refresh its choice.
     */
    public final void selectFemale() {
        this.genderSelection.set("Female");
        this.genderEvent.setValue("true");
    }

    /**
     * Returns the invoice-link event, the same one that publishInvoiceLink fills.
     */
    public final SingleLiveEvent getCampaignsLoaded() {
        return this.invoiceLinkEvent;
    }

    public final void selectMale() {
        this.genderSelection.set("Male");
        this.genderEvent.setValue("true");
    }

    public final SingleLiveEvent getProfileImageEvent() {
        return this.profileImageEvent;
    }

    public final void selectOther() {
        this.genderSelection.set("Other");
        this.genderEvent.setValue("true");
    }

    public final ObservableField getEmailId() {
        return this.emailId;
    }

    public final void selectUndisclosed() {
        this.genderSelection.set("prefer-not-to-disclose");
        this.genderEvent.setValue("true");
    }

    public final ObservableField getDateOfDispatch() {
        return this.dateOfDispatch;
    }

    /**
     * A null email throws in checkNotNull. An OTP is requested only when the email differs from
     * the confirmed one; otherwise nothing happens and no message is shown.
     */
    public final void submitEmailOtp() {
        Object obj = emailId.get();
        Intrinsics.checkNotNull(obj);
        String email = (String) obj;
        if (isEmailChanged()) {
            sendOtp(buildEmailOtpPayload(email), true);
        }
    }

    public final void submitMobileOtp() {
        String mobileNumber = (String) this.mobileNumber.get();
        // Only the length is checked here, so any 10 characters pass; a null value fails.
        if (mobileNumber == null || mobileNumber.length() != 10) {
            getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Phone Number is not valid"));
            return;
        }
        Object obj = this.mobileNumber.get();
        Intrinsics.checkNotNull(obj);
        String checkMobileNumber = (String) obj;
        // An unchanged number is refused with a message instead of requesting an OTP.
        if (isMobileChanged()) {
            sendOtp(buildMobileOtpPayload(checkMobileNumber), false);
        } else {
            getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Enter different phone number"));
        }
    }

    public final ObservableField getGender() {
        return this.genderSelection;
    }

    public final void publishPhotoUrl() {
        // Emits the membership card URL, the same value as publishProfileImage.
        this.photoUrlEvent.setValue(this.invoiceNumber.get());
    }

    public final SingleLiveEvent getGenderEvent() {
        return this.genderEvent;
    }

    public final void publishRefresh() {
        // Fires TRUE so observers can reload.
        this.refreshEvent.setValue(Boolean.TRUE);
    }

    public final SingleLiveEvent<Boolean> getProfileUpdatedEvent() {
        return this.profileUpdatedEvent;
    }

    public final ObservableBoolean getRegistrationDone() {
        return this.isRegistrationDone;
    }

    public final ObservableField getProductName() {
        return this.productName;
    }

    public final SingleLiveEvent<String> getPhotoUrlEvent() {
        return this.photoUrlEvent;
    }

    public final ObservableField getInvoiceNumber() {
        return this.invoiceNumber;
    }

    public final ObservableField getUserPhone() {
        return this.userPhone;
    }

    public final ObservableField getUserEmail() {
        return this.userEmail;
    }

    public final ObservableField getUserToken() {
        return this.userToken;
    }

    /** The youngest age, in years, a birth date may give (the profile's date picker checks it). */
    public final int getSessionCount() {
        return 18;
    }

    public final int getCardTypeId() {
        // Returns the data manager's cart count.
        return getDataManager().getCartCount();
    }

    public final SingleLiveEvent getRefreshEvent() {
        return this.refreshEvent;
    }

    public final ObservableField getMobileNumber() {
        return this.mobileNumber;
    }

    public final SingleLiveEvent getUserNameEvent() {
        return this.userNameEvent;
    }

    /**
     * Writes the value into both the edited and the confirmed field, so it becomes the value
     * saveProfile sends and isEmailChanged or isMobileChanged reads false.
     */
    public final void updateContact(String value, boolean isEmail) {
        if (isEmail) {
            emailId.set(value);
            confirmEmailId.set(value);
        } else {
            mobileNumber.set(value);
            confirmMobileNumber.set(value);
        }
    }

    public final SingleLiveEvent getClearSessionEvent() {
        // Fires when logout has cleared the stored session.
        return this.clearSessionEvent;
    }

    public final ObservableField getPhotoUrl() {
        return this.photoUrl;
    }

    public final void showDeleteAccountDialog() {
        // The dialog's callback ignores the note it receives and does nothing.
        getLiveEvent().setValue(new ScreenEvent.OpenDeleteAccountDialog(note -> Unit.INSTANCE));
    }

    public final ObservableField getAddress() {
        return this.address;
    }

    public final ObservableField getStateId() {
        return this.stateId;
    }

    /**
     * Fetches the cities for a state; the result goes to goBackEvent and campaignsLoadedEvent.
     */
    public final void loadCampaigns(Integer stateId) {
        getDisposables().add(getDataManager().fetchCities(stateId)
                .subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
                .subscribe(list -> onCitiesLoaded(this, (List) list), error -> onCitiesFailed(this, (Throwable) error))
        );
    }

    public final SingleLiveEvent getUserStatus() {
        return this.userStatus;
    }

    /**
     * The state list from loadCampaignsList arrives through this event.
     */
    public final MutableLiveData getMessageEvent() {
        return (MutableLiveData) this.messageEvent$delegate.getValue();
    }

    // Validates the form and sends the profile update; blank optional fields are sent as null.
    public final void saveProfile() {
        // The payload's user id is the data manager's email, and its epoch timestamp is the data
        // manager's city name.
        String email = getDataManager().getEmail();
        String token = (String) this.token.get();
        String epochTimestamp = getDataManager().getCityName();
        String fullNameText = (String) this.fullName.get();
        // The checks run in order: name, then the confirmed email, then the confirmed mobile
        // number. The first failure shows its message and stops, and a null in any checked field
        // throws in checkNotNull.
        Boolean isNameFilled = fullNameText != null ? !StringsKt.isBlank(fullNameText) : null;
        Intrinsics.checkNotNull(isNameFilled);
        if (isNameFilled.booleanValue()) {
            String name = String.valueOf(fullName.get());
            String confirmEmail = (String) this.confirmEmailId.get();
            Boolean isEmailValid = confirmEmail != null ? isValidEmail(confirmEmail) : null;
            Intrinsics.checkNotNull(isEmailValid);
            if (isEmailValid.booleanValue()) {
                String emailIdValue = String.valueOf(this.confirmEmailId.get());
                String confirmPhoneNumber = (String) this.confirmMobileNumber.get();
                Boolean isPhoneValid = confirmPhoneNumber != null ? isValidPhone(confirmPhoneNumber) : null;
                Intrinsics.checkNotNull(isPhoneValid);
                if (isPhoneValid.booleanValue()) {
                    String confirmMobileNo = String.valueOf(this.confirmMobileNumber.get());
                    String addressText = (String) this.address.get();
                    Boolean isAddressFilled = addressText != null ? !StringsKt.isBlank(addressText) : null;
                    Intrinsics.checkNotNull(isAddressFilled);
                    // Address, state, city, city ID and image path are optional; a blank or
                    // whitespace-only value is sent as null.
                    String addressValue = isAddressFilled.booleanValue() ? String.valueOf(this.address.get()) : null;
                    String stateText = (String) this.stateId.get();
                    Boolean isStateFilled = stateText != null ? !StringsKt.isBlank(stateText) : null;
                    Intrinsics.checkNotNull(isStateFilled);
                    String stateValue = isStateFilled.booleanValue() ? String.valueOf(this.stateId.get()) : null;
                    String cityText = (String) this.city.get();
                    Boolean isCityFilled = cityText != null ? !StringsKt.isBlank(cityText) : null;
                    Intrinsics.checkNotNull(isCityFilled);
                    String cityValue = isCityFilled.booleanValue() ? String.valueOf(this.city.get()) : null;
                    String cityIdText = (String) this.cityId.get();
                    Boolean isCityIdFilled = cityIdText != null ? !StringsKt.isBlank(cityIdText) : null;
                    Intrinsics.checkNotNull(isCityIdFilled);
                    String cityIdValue = isCityIdFilled.booleanValue() ? String.valueOf(this.cityId.get()) : null;
                    String pinCodeText = (String) this.pinCode.get();
                    Boolean isPinCodeFilled = pinCodeText != null ? !StringsKt.isBlank(pinCodeText) : null;
                    Intrinsics.checkNotNull(isPinCodeFilled);
                    String imagePath = isPinCodeFilled.booleanValue() ? String.valueOf(this.pinCode.get()) : null;
                    String formattedDob;
                    // The birth date is sent as null only when all three parts are still
                    // placeholders. Otherwise a one-digit day or month gets a leading zero, so a
                    // day of "7" becomes "07", joined as year-month-day; a part left at its
                    // placeholder is sent as that text.
                    if (Intrinsics.areEqual(dobYear.get(), "YYYY") && Intrinsics.areEqual(dobMonth.get(), "MM") && Intrinsics.areEqual(dobDay.get(), "DD")) {
                        formattedDob = null;
                    } else {
                        String day = (String) dobDay.get();
                        if (day != null) {
                            if (day.length() == 1) {
                                day = "0" + day;
                            }
                        } else {
                            day = null;
                        }
                        String month = (String) dobMonth.get();
                        month = month != null ? month.length() == 1 ? "0" + month : month : null;
                        formattedDob = dobYear.get() + "-" + month + "-" + day;
                    }
                    // The pinCode path goes in the social-image slot and imageStatus in the
                    // custom-image slot. The state name travels in the address argument.
                    updateProfile(buildLoginPayload(email, emailIdValue, null, null, null, token, epochTimestamp, null, confirmMobileNo, name, null, imagePath, formattedDob, (String) this.genderSelection.get(), cityValue, cityIdValue, addressValue, stateValue, null, null, null, this.imageStatus, null, null));
                    return;
                }
                getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Please enter 10 digit mobile no"));
                return;
            }
            getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Please enter valid email-ID"));
            return;
        }
        getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Please enter valid Full Name"));
    }

    public final void loadNotifications() {
        // The subscription uses the same scheduler calls and error handling as the other requests
        // in this class.
        getDisposables().add(getDataManager().mapUserDevice(true).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe(response -> onDeviceMapped(this, (NotificationResponse) response), error -> handleError((Throwable) error)));
    }

    public final ObservableField getBillNumber() {
        return this.billNumber;
    }

    public final ObservableBoolean getCardExpanded() {
        return this.isCardExpanded;
    }

    public final void loadCampaignsList(int countryShortFormId) {
        // Fetches the states for a country ID; the list goes to messageEvent.
        getDisposables().add(getDataManager().fetchStates(countryShortFormId)
                .subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
                .subscribe(list -> onStatesLoaded(this, (List) list), error -> onStatesFailed(this, (Throwable) error))
        );
    }

    public final ObservableField getFullName() {
        return this.fullName;
    }

    public final void publishUserName() {
        // Emits the contact email that the constructor stored.
        this.userNameEvent.setValue(this.userEmail.get());
    }

    public final void loadProfile() {
        // Turns on loading. It is turned off by a failure, a clearing status or a card callback.
        getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
        getDisposables().add(getDataManager().fetchProfile().subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe(response -> onProfileLoaded(this, (UserProfileResponse) response), error -> onProfileLoadFailed(this, (Throwable) error))
        );
    }

    /**
     * Must be called before uploadDefaultImage, which sends whatever is stored, "" by default.
     */
    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Clears the same stored values as a "0" profile status, then fires clearSessionEvent instead
     * of sessionExpiredEvent.
     */
    public final void logout() {
        getDataManager().setUserGuid("");
        getDataManager().setWafUserGuid("");
        token.set("");
        getDataManager().setPhone("");
        getDataManager().setImageUrl("");
        getDataManager().setFirstLaunch(false);
        getDataManager().setUserToken("");
        getDataManager().setUserName("");
        getDataManager().setEmailId("");
        clearSessionEvent.setValue(Boolean.TRUE);
    }

    public final void uploadDefaultImage() {
        // The upload always uses the file name "Img.jpeg", with the data manager's email as the
        // user id.
        String userEmailId = getDataManager().getEmail();
        uploadImage(buildImagePayload("Img.jpeg", imageUrl, userEmailId));
    }

    public final ObservableBoolean getSilverVisible() {
        return this.isSilverVisible;
    }

    public final void publishUserToken() {
        // Emits the contact value that the constructor took from getContactUsWhatsapp, through the
        // same nameEvent that publishUserPhone uses.
        this.nameEvent.setValue(this.userToken.get());
    }
}
