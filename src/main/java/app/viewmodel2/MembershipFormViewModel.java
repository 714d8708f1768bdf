package app.viewmodel2;

import analytics.CardType;

import android.util.Patterns;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import app.base2.BaseViewModel;
import app.base2.ScreenEvent;
import app.base2.SingleLiveEvent;
import logging.Logger;
import app.repository.RemoteRepositoryImpl;
import schedulers.SchedulerProvider;

import com.telvora.repository.models.api.membershipForm.Content;
import com.telvora.repository.models.api.membershipForm.Data;
import com.telvora.repository.models.api.membershipForm.MembershipFormResponse;
import com.telvora.repository.models.api.otp.OtpResponse;
import com.telvora.repository.models.api.pincode.PincodeResponse;
import com.telvora.repository.models.api.pincode.Pincodedata;
import com.telvora.repository.models.api.shipmentDetails.PaymentDetails;
import com.telvora.repository.models.api.shipmentDetails.ShipmentDetailsResponse;
import com.telvora.repository.models.mapped.CartItem;
import com.telvora.repository.models.mapped.Cities;
import com.telvora.repository.models.mapped.JerseyDetailsItem;
import com.telvora.repository.models.mapped.MembershipItem;
import com.telvora.repository.models.mapped.States;
import com.telvora.repository.models.mapped.payloads.MembershipFormPayload;
import com.telvora.repository.models.mapped.payloads.SendOtpPayload;
import com.telvora.repository.models.mapped.payloads.ShipmentAddressPayload;
import com.telvora.repository.models.mapped.payloads.VerifyOtpPayload;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

/**
 * Most ObservableFields here are untyped and are cast when read. Most hold String, but
 * membershipPrice, customizePrice, customizeActualPrice, productId, jerseyFlag and remainingAmount
 * hold Integer, and termsAccepted and whatsappConsent hold Boolean, so storing another type makes
 * those casts throw ClassCastException.
 */
public final class MembershipFormViewModel extends BaseViewModel {
    private final ObservableArrayList<JerseyDetailsItem> jerseyDetails;
    private final Lazy states;
    /**
     * Each is created on the first getStates or getCities call and wraps a MutableLiveData holding
     * the list last published; getStateIndex and getCityIndex search these lists.
     */
    private final Lazy cities;
    /**
     * The ids are kept as strings for two-way binding. An empty string means nothing is chosen,
     * and validateAndConfirm also rejects "0" and any text that does not parse as an integer.
     */
    private final ObservableField stateId;
    private final ObservableField cityId;
    private final ObservableField membershipOwner;
    /**
     * Set from the display price in bindMembershipItem. It is the total sent by submitMembership
     * and the amount shown again after resetJerseySelection.
     */
    private final ObservableField membershipPrice;
    /**
     * Both start at zero and are overwritten from the first jersey item in updateJerseyItems.
     * customizePrice drives priceText and remainingAmount, while customizeActualPrice is what
     * selectJersey sends through amountEvent.
     */
    private final ObservableField customizePrice;
    private final ObservableField customizeActualPrice;
    private final ObservableField productId;
    /**
     * Holds customizePrice minus the discounted price, as computed in updateRemainingAmount.
     */
    private final ObservableField remainingAmount;
    private final ObservableField totalPrice;
    private final ObservableField couponCode;
    /**
     * formEditable, confirmMode and editVisible switch together between editing and confirming in
     * validateAndConfirm and editDetails.
     */
    private final ObservableBoolean formEditable;
    private final ObservableBoolean pincodeEnabled;
    private final ObservableBoolean confirmMode;
    private final ObservableBoolean editVisible;
    private final ObservableBoolean otpInputEnabled;
    private final ObservableBoolean pincodeValid;
    /**
     * True only when bindMembershipItem found no stored mobile number. It gates the OTP-entry
     * check in validateAndConfirm and decides whether the OTP input is locked and unlocked along
     * with the form.
     */
    private final ObservableBoolean otpRequired;
    private final ObservableField fullName;
    private final ObservableField jerseyName;
    private final ObservableField jerseyNumber;
    /**
     * Integer 1 while a jersey is selected and 0 otherwise. validateAndConfirm asks for a jersey
     * name and number only at 1, and the value goes into the payload as the personalised flag.
     */
    private final ObservableField jerseyFlag;
    private final ObservableField email;
    private final ObservableField mobile;
    private final ObservableField otpButtonText;
    private final ObservableField otp;
    private final ObservableField cardName;
    private final ObservableField addressLineOne;
    private final ObservableField addressLineTwo;
    private final ObservableField area;
    private final ObservableField landmark;
    private final ObservableField pincode;
    private final ObservableField confirmTitle;
    private final ObservableField membershipCardName;
    private final ObservableBoolean discountedMembership;
    private final ObservableField displayPrice;
    private final ObservableField discountedPrice;
    private final ObservableField discountPercent;
    /**
     * Must be true before validateAndConfirm passes. bindMembershipItem sets it directly for a
     * stored mobile; otherwise only a status of "1" from the verify call sets it.
     */
    private final ObservableBoolean otpVerified;
    private final ObservableArrayList notes;
    /**
     * Only an explicit FALSE blocks confirmation, so a null value would pass the terms check.
     */
    private final ObservableField termsAccepted;
    private final ObservableField whatsappConsent;
    /**
     * Fired with TRUE by reloadCities; nothing in this class observes it.
     */
    private final SingleLiveEvent reloadCitiesEvent;
    /**
     * Carries the Integer amount each time the membership or jersey price choice changes.
     */
    private final SingleLiveEvent amountEvent;
    private final ObservableField priceText;
    private final ObservableBoolean jerseyCustomizable;
    /**
     * Receives TRUE from selectJersey and FALSE from resetJerseySelection.
     */
    private final SingleLiveEvent jerseyToggleEvent;

    /**
     * Text fields start empty and the customize prices and jerseyFlag start at zero, while
     * membershipPrice, productId, remainingAmount and totalPrice start null until they are bound
     * or computed. The kit message is then split into notes.
     */
    public MembershipFormViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        this.jerseyDetails = new ObservableArrayList<>();
        this.states = LazyKt.lazy(() -> new MutableLiveData());
        this.cities = LazyKt.lazy(() -> new MutableLiveData());
        this.stateId = new ObservableField("");
        this.cityId = new ObservableField("");
        this.membershipOwner = new ObservableField("");
        this.membershipPrice = new ObservableField();
        // One boxed zero is shared by three fields; Integer is immutable, so the shared instance
        // cannot change under any of them.
        Integer zero = Integer.valueOf(0);
        this.customizePrice = new ObservableField(zero);
        this.customizeActualPrice = new ObservableField(zero);
        this.productId = new ObservableField();
        this.remainingAmount = new ObservableField();
        this.totalPrice = new ObservableField();
        this.couponCode = new ObservableField("");
        this.formEditable = new ObservableBoolean(true);
        this.pincodeEnabled = new ObservableBoolean(true);
        this.confirmMode = new ObservableBoolean(false);
        this.editVisible = new ObservableBoolean(true);
        this.otpInputEnabled = new ObservableBoolean(true);
        this.pincodeValid = new ObservableBoolean(false);
        this.otpRequired = new ObservableBoolean(false);
        this.fullName = new ObservableField("");
        this.jerseyName = new ObservableField("");
        this.jerseyNumber = new ObservableField("");
        this.jerseyFlag = new ObservableField(zero);
        this.email = new ObservableField("");
        this.mobile = new ObservableField("");
        this.otpButtonText = new ObservableField("Send OTP");
        this.otp = new ObservableField("");
        this.cardName = new ObservableField("");
        this.addressLineOne = new ObservableField("");
        this.addressLineTwo = new ObservableField("");
        this.area = new ObservableField("");
        this.landmark = new ObservableField("");
        this.pincode = new ObservableField("");
        this.confirmTitle = new ObservableField("");
        this.membershipCardName = new ObservableField("");
        this.discountedMembership = new ObservableBoolean(false);
        this.displayPrice = new ObservableField("");
        this.discountedPrice = new ObservableField("");
        this.discountPercent = new ObservableField("");
        this.otpVerified = new ObservableBoolean(false);
        this.notes = new ObservableArrayList();
        this.termsAccepted = new ObservableField(Boolean.FALSE);
        this.whatsappConsent = new ObservableField(Boolean.FALSE);
        this.reloadCitiesEvent = new SingleLiveEvent();
        this.amountEvent = new SingleLiveEvent();
        this.priceText = new ObservableField("");
        this.jerseyCustomizable = new ObservableBoolean(false);
        this.jerseyToggleEvent = new SingleLiveEvent();
        CharSequence message = dataManager.getMembershipKitMessage();
        // The message separates its lines with a literal backslash followed by "n"
        String[] noteLines = new String[]{"\\n"};
        // Splitting uses ignoreCase false and limit 0, meaning no limit, so a message without the
        // separator yields a single note.
        List<String> parts = StringsKt.split(message, noteLines, false, 0);
        ArrayList cleaned = new ArrayList(parts.size());
        for (String part : parts) {
            // Trimming drops whitespace left beside each separator, so "A \\n B" yields "A" and
            // "B".
            String trimmed = StringsKt.trim((CharSequence) part).toString();
            cleaned.add(trimmed);
        }
        notes.addAll(cleaned);
    }

    public final SingleLiveEvent getJerseyToggleEvent() { return this.jerseyToggleEvent; }
    public final ObservableBoolean getPincodeValid() { return this.pincodeValid; }
    public final ObservableBoolean getJerseyCustomizable() { return this.jerseyCustomizable; }
    public final ObservableField getAddressLineOne() { return this.addressLineOne; }
    public final ObservableField getAddressLineTwo() { return this.addressLineTwo; }
    public final ObservableField getConfirmTitle() { return this.confirmTitle; }
    public final ObservableField<String> getCityId() { return this.cityId; }
    /**
     * Reading the Lazy value creates the MutableLiveData once, so every call returns the same
     * instance that views observe.
     */
    public final MutableLiveData getCities() { return (MutableLiveData) this.cities.getValue(); }
    public final ObservableBoolean getFormEditable() { return this.formEditable; }
    public final ObservableField getArea() { return this.area; }
    public final ObservableField getEmail() { return this.email; }
    public final ObservableBoolean getPincodeEnabled() { return this.pincodeEnabled; }
    public final ObservableBoolean getEditVisible() { return this.editVisible; }
    public final ObservableField getPriceText() { return this.priceText; }
    public final ObservableField getFullName() { return this.fullName; }
    public final ObservableArrayList<JerseyDetailsItem> getJerseyDetails() { return this.jerseyDetails; }
    public final ObservableField getLandmark() { return this.landmark; }
    public final ObservableArrayList getNotes() { return this.notes; }
    public final ObservableField getMembershipOwner() { return this.membershipOwner; }
    public final ObservableField getMembershipCardName() { return this.membershipCardName; }
    public final ObservableField getMobile() { return this.mobile; }
    public final ObservableBoolean getOtpInputEnabled() { return this.otpInputEnabled; }
    public final ObservableField getCardName() { return this.cardName; }
    public final ObservableField getOtp() { return this.otp; }
    public final ObservableBoolean getConfirmMode() { return this.confirmMode; }
    public final ObservableField getRemainingAmount() { return this.remainingAmount; }
    public final ObservableField getJerseyName() { return this.jerseyName; }
    public final ObservableField getJerseyNumber() { return this.jerseyNumber; }
    public final ObservableField getPincode() { return this.pincode; }
    public final SingleLiveEvent<Integer> getAmountEvent() { return this.amountEvent; }
    public final ObservableField getCouponCode() { return this.couponCode; }
    public final ObservableField getOtpButtonText() { return this.otpButtonText; }
    public final ObservableField<String> getStateId() { return this.stateId; }
    public final MutableLiveData getStates() { return (MutableLiveData) this.states.getValue(); }
    public final SingleLiveEvent getReloadCitiesEvent() { return this.reloadCitiesEvent; }
    public final ObservableBoolean getOtpRequired() { return this.otpRequired; }
    public final ObservableBoolean getDiscountedMembership() { return this.discountedMembership; }
    public final ObservableField getJerseyFlag() { return this.jerseyFlag; }

    /**
     * Runs three requests in sequence: shipment details, then states, then cities. Each flatMap
     * starts only after the step before it emits. A failure at any step reaches the single error
     * handler, which ends loading, and the final city list lands in getCities().
     */
    public final void loadShipmentDetails() {
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
        CompositeDisposable disposable = this.getDisposables();
        // applyShipmentDetails and applyStates write observable fields and call setValue on
        // LiveData, which must run on the main thread. The observeOn(ui) before each flatMap keeps
        // those writes on the ui scheduler.
        Observable observableMapped = this.getDataManager().getShipmentDetail().subscribeOn(this.getSchedulerProvider().io()).observeOn(this.getSchedulerProvider().ui())
            .flatMap(response -> this.applyShipmentDetails((ShipmentDetailsResponse) response)).observeOn(this.getSchedulerProvider().ui())
            .flatMap(list -> this.applyStates((List) list)).observeOn(this.getSchedulerProvider().ui());
        disposable.add(observableMapped.subscribe(list -> {
            this.getCities().setValue(list);
            this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        }, throwable -> {
            this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
            this.handleError((Throwable) throwable);
            Logger.logError((Throwable) throwable);
        }));
    }

    /**
     * Replaces the city list for the given state id, which is passed on as is. On failure the old
     * list stays and only the error is reported.
     */
    public final void loadCities(Integer stateIdValue) {
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
        CompositeDisposable disposable = this.getDisposables();
        Observable observableMapped = this.getDataManager().fetchCities(stateIdValue).subscribeOn(this.getSchedulerProvider().io()).observeOn(this.getSchedulerProvider().ui());
        disposable.add(observableMapped.subscribe(list -> {
            this.getCities().setValue(list);
            this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        }, throwable -> {
            this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
            this.handleError((Throwable) throwable);
            Logger.logError((Throwable) throwable);
        }));
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a single message, so
     * the user sees only the earliest problem. Only when every check passes does it lock the form
     * into confirm mode; nothing is sent to the server here.
     */
    public final void validateAndConfirm() {
        String name = (String)this.fullName.get();
        // Checks of this shape reject only a blank non-null value; a null field skips the check.
        if (name != null && StringsKt.isBlank(name)) {
            this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Please enter Your fullName"));
            return;
        }
        String emailValue = (String)this.email.get();
        // The email must be non-blank and match Patterns.EMAIL_ADDRESS in full; either failure
        // shows the same message.
        if (emailValue != null && (StringsKt.isBlank(emailValue) || !this.isValidEmail(emailValue))) {
            this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Please enter your email id"));
            return;
        }
        String phoneNumber = (String)this.mobile.get();
        // Only the length is checked here, so any ten characters pass and null fails.
        if (phoneNumber == null || phoneNumber.length() != 10) {
            this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Please enter 10 digit mobile number"));
            return;
        }
        // OTP entry is demanded only when bindMembershipItem found no stored mobile number.
        if (this.otpRequired.get()) {
            String otpValue = (String)this.otp.get();
            if (otpValue != null && otpValue.length() == 0) {
                this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Please enter OTP"));
                return;
            }
        }
        String cardNameValue = (String)this.cardName.get();
        // The empty case is checked first so it gets its own message. The pattern check that
        // follows would reject it too, because the pattern needs at least one character.
        if (cardNameValue != null && cardNameValue.length() == 0) {
            this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Please enter name on membership card"));
            return;
        }
        String cardValue = (String)this.cardName.get();
        // Accepts letters of any script, spaces, dots, apostrophes and hyphens; for example "ab
        // c-d" passes while "ab1" fails.
        if (cardValue != null && !this.isValidCardName(cardValue)) {
            this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Card name should not contain numbers & special characters"));
            return;
        }
        String addressLine1 = (String)this.addressLineOne.get();
        if (addressLine1 != null && StringsKt.isBlank(addressLine1)) {
            this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Please enter address line one"));
            return;
        }
        String addressLine2 = (String)this.addressLineTwo.get();
        if (addressLine2 != null && StringsKt.isBlank(addressLine2)) {
            this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Please enter address line two"));
            return;
        }
        String areaValue = (String)this.area.get();
        if (areaValue != null && StringsKt.isBlank(areaValue)) {
            this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Please enter your area"));
            return;
        }
        String landmarkValue = (String)this.landmark.get();
        if (landmarkValue != null && StringsKt.isBlank(landmarkValue)) {
            this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Please enter landmark"));
            return;
        }
        String stateIdStr = (String)this.stateId.get();
        Integer integerValue = stateIdStr != null ? StringsKt.toIntOrNull(stateIdStr) : null;
        // The state id must parse as an integer and must not be "0"; for example "12" passes and
        // "0" fails. The city id is checked the same way next.
        if (integerValue == null || Objects.equals(this.stateId.get(), "0")) {
            this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Please select state"));
            return;
        }
        String cityIdStr = (String)this.cityId.get();
        Integer cityInt = cityIdStr != null ? StringsKt.toIntOrNull(cityIdStr) : null;
        if (cityInt == null || Objects.equals(this.cityId.get(), "0")) {
            this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Please select city"));
            return;
        }
        String pincodeValue = (String)this.pincode.get();
        // A blank pincode is caught first, then any value that is not exactly six characters long;
        // both cases show the same message.
        if (pincodeValue != null && StringsKt.isBlank(pincodeValue)) {
            this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Please enter 6 digit pincode"));
            return;
        }
        String pincodeValue2 = (String)this.pincode.get();
        if (pincodeValue2 == null || pincodeValue2.length() != 6) {
            this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Please enter 6 digit pincode"));
            return;
        }
        // The terms, the server pincode result and OTP verification are checked only after every
        // local field check has passed.
        if (Objects.equals(this.termsAccepted.get(), Boolean.FALSE)) {
            this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Please accept terms and conditions"));
            return;
        }
        // pincodeValid becomes true only through onPincodeResponse, so the pincode must have been
        // confirmed by the server before the form can be confirmed.
        if (!this.pincodeValid.get()) {
            this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Please enter valid pincode"));
            return;
        }
        if (!this.otpVerified.get()) {
            this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Please verify your OTP"));
            return;
        }
        Integer jerseyFlagValue = (Integer)this.jerseyFlag.get();
        // Jersey name and number are required only while a jersey is selected, when the flag is 1.
        if (jerseyFlagValue != null && jerseyFlagValue.intValue() == 1) {
            String jerseyNameValue = (String)this.jerseyName.get();
            if (StringsKt.isBlank(jerseyNameValue)) {
                this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Please enter Name on jersey"));
                return;
            }
            String jerseyNumberValue = (String)this.jerseyNumber.get();
            if (StringsKt.isBlank(jerseyNumberValue)) {
                this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Please enter Number on jersey"));
                return;
            }
        }
        // Every check has passed, so the inputs are locked and the screen switches to confirm
        // mode; editDetails reverses each of these changes.
        this.formEditable.set(false);
        this.confirmMode.set(true);
        this.editVisible.set(false);
        // The OTP input is locked only when OTP is in use; a stored mobile already had it disabled
        // in bindMembershipItem.
        if (this.otpRequired.get()) {
            this.otpInputEnabled.set(false);
        }
        this.confirmTitle.set("Confirm Details For " + this.membershipCardName.get());
        // Each jersey item's enabled flag is switched off as well, so its category and size stay
        // fixed while the details are confirmed.
        for (JerseyDetailsItem item : this.jerseyDetails) {
            item.isEnabled().set(false);
        }
    }

    /**
     * Reverses validateAndConfirm: the title returns to the plain card name, and the form, the
     * jersey items and, when OTP is required, the OTP input are unlocked. otpVerified keeps its
     * value, so a verified OTP need not be entered again.
     */
    public final void editDetails() {
        this.confirmTitle.set(this.membershipCardName.get());
        this.editVisible.set(true);
        this.formEditable.set(true);
        this.confirmMode.set(false);
        for (JerseyDetailsItem item : this.jerseyDetails) {
            item.isEnabled().set(true);
        }
        if (this.otpRequired.get()) {
            this.otpInputEnabled.set(true);
        }
    }

    /**
     * Switches to the customised price. amountEvent gets customizeActualPrice while priceText
     * shows customizePrice, so the two values can differ. Any jersey name and number already typed
     * are kept.
     */
    public final void selectJersey() {
        this.jerseyToggleEvent.setValue(Boolean.TRUE);
        this.jerseyFlag.set(1);
        this.amountEvent.setValue(this.customizeActualPrice.get());
        this.priceText.set(String.valueOf(this.customizePrice.get()));
    }

    /**
     * Returns to the plain membership. amountEvent and priceText both use membershipPrice, and the
     * jersey name and number are cleared, so a later payload carries empty jersey text along with
     * flag 0.
     */
    public final void resetJerseySelection() {
        this.jerseyToggleEvent.setValue(Boolean.FALSE);
        this.jerseyFlag.set(0);
        this.amountEvent.setValue(this.membershipPrice.get());
        // Before bindMembershipItem, membershipPrice is null and String.valueOf turns it into the
        // text "null".
        this.priceText.set(String.valueOf(this.membershipPrice.get()));
        this.jerseyName.set("");
        this.jerseyNumber.set("");
    }

    /**
     * Seeds the form from the chosen membership: price, title, product id, the user's stored
     * contact details and the discount fields. It also decides whether OTP verification is needed.
     */
    public final void bindMembershipItem(MembershipItem membershipItem, int position) {
        ObservableField price = this.membershipPrice;
        String membershipDisplayPrice = membershipItem.getMembershipDisplayPrice();
        // The display price is parsed to an Integer, so "2500" becomes 2500. Text with a currency
        // sign or a decimal point makes parseInt throw NumberFormatException.
        price.set(membershipDisplayPrice != null ? Integer.valueOf(Integer.parseInt(membershipDisplayPrice)) : null);
        this.confirmTitle.set(membershipItem.getMembershipCardName());
        this.membershipCardName.set(membershipItem.getMembershipCardName());
        this.productId.set(membershipItem.getMembershipProductId());
        this.email.set(membershipItem.getUserEmailId());
        this.mobile.set(membershipItem.getUserMobileNumber());
        this.fullName.set(membershipItem.getUserFullName());
        this.discountedMembership.set(membershipItem.isDiscountedMembership());
        this.displayPrice.set(membershipItem.getMembershipDisplayPrice());
        this.discountedPrice.set(membershipItem.getMembershipDiscountedPrice());
        this.discountPercent.set(membershipItem.getMembershipDiscountPercent());
        // The amount event and the price text both start from the membership price, the same state
        // that resetJerseySelection produces.
        this.amountEvent.setValue(this.membershipPrice.get());
        this.priceText.set(String.valueOf(this.membershipPrice.get()));
        CharSequence userMobileNumber = membershipItem.getUserMobileNumber();
        // A known mobile number needs no OTP verification
        if (userMobileNumber != null && userMobileNumber.length() != 0) {
            // A stored number counts as already verified: the OTP input is locked and otpVerified
            // is set, so validateAndConfirm passes that check.
            this.otpInputEnabled.set(false);
            this.otpVerified.set(true);
            this.otpRequired.set(false);
        } else {
            // Without a stored number, the user must request and verify an OTP before confirming.
            this.otpRequired.set(true);
            this.otpInputEnabled.set(true);
        }
    }

    /**
     * Jersey customisation is enabled only when productId is one of the two listed card ids and
     * customizePrice is above zero; for example, a matching id with customizePrice 0 gives false.
     * remainingAmount is refreshed either way.
     */
    public final void updateCustomizationPrices() {
        Integer productIdValue = (Integer)this.productId.get();
        Integer price = (Integer)this.customizePrice.get();
        int priceValue = price != null ? price.intValue() : 0;
        List<Integer> allowedProductIds = Arrays.asList(new Integer[]{CardType.GOLD_CARD_ID.getCardId(), CardType.JUNIOR_CARD_ID.getCardId()});
        boolean isCustomizable = allowedProductIds.contains(productIdValue) && priceValue > 0;
        this.jerseyCustomizable.set(isCustomizable);
        this.updateRemainingAmount();
    }

    /**
     * Sets the category on the first item in jerseyDetails whose customizeTypeId equals that of
     * the given item, and does nothing if none matches. The given item is used only for its id.
     */
    public final void updateJerseyCategory(JerseyDetailsItem item, String value) {
        Iterator<JerseyDetailsItem> iterator = this.jerseyDetails.iterator();
        while (iterator.hasNext()) {
            JerseyDetailsItem mutable = iterator.next();
            if (Objects.equals(mutable.getCustomizeTypeId(), item.getCustomizeTypeId())) {
                mutable.setCategory(value);
                break;
            }
        }
    }

    /**
     * Uses the same lookup as updateJerseyCategory but sets the size instead.
     */
    public final void updateJerseySize(JerseyDetailsItem item, String value) {
        Iterator<JerseyDetailsItem> iterator = this.jerseyDetails.iterator();
        while (iterator.hasNext()) {
            JerseyDetailsItem mutable = iterator.next();
            if (Objects.equals(mutable.getCustomizeTypeId(), item.getCustomizeTypeId())) {
                mutable.setSize(value);
                break;
            }
        }
    }

    /**
     * Reads the URL from the repository on each call; nothing is cached here.
     */
    public final String getTermsUrl() {
        return this.getDataManager().getMembershipComparisonUrl();
    }

    /**
     * Only raises the event; the actual reload is left to whatever observes reloadCitiesEvent.
     */
    public final void reloadCities() {
        this.reloadCitiesEvent.setValue(Boolean.TRUE);
    }

    /**
     * Flips between TRUE and FALSE, and a null value becomes TRUE. Only TRUE adds the consent flag
     * to the payload in buildMembershipPayload.
     */
    public final void toggleWhatsappConsent() {
        Object current = this.whatsappConsent.get();
        Boolean accepted = Boolean.TRUE;
        if (Objects.equals(current, accepted)) {
            this.whatsappConsent.set(Boolean.FALSE);
        } else {
            this.whatsappConsent.set(accepted);
        }
    }

    /**
     * Uses the same flip as toggleWhatsappConsent, here for the terms flag checked in
     * validateAndConfirm.
     */
    public final void toggleTermsAccepted() {
        Object current = this.termsAccepted.get();
        Boolean accepted = Boolean.TRUE;
        if (Objects.equals(current, accepted)) {
            this.termsAccepted.set(Boolean.FALSE);
        } else {
            this.termsAccepted.set(accepted);
        }
    }

    /**
     * Posts the shared ClickedOnRetry instance on the live event; what that does is decided by the
     * view.
     */
    public final void navigateBack() {
        this.getLiveEvent().setValue(ScreenEvent.ClickedOnRetry.instance);
    }

    /**
     * remainingAmount = customizePrice − discountedPrice, with a null or empty discount counted as
     * zero. For example, customizePrice 1200 and discountedPrice "300" give 900, and with no
     * discount the result is 1200. A non-numeric discount makes parseInt throw
     * NumberFormatException.
     */
    public final void updateRemainingAmount() {
        CharSequence discountText = (CharSequence)this.discountedPrice.get();
        int discountInt = 0;
        if (discountText != null && discountText.length() != 0) {
            String discountValue = (String)this.discountedPrice.get();
            if (discountValue != null) {
                discountInt = Integer.parseInt(discountValue);
            }
        }
        ObservableField remaining = this.remainingAmount;
        Object price = this.customizePrice.get();
        int priceInt = ((Number)price).intValue();
        remaining.set(priceInt - discountInt);
    }

    /**
     * Only a ten-character mobile starts the OTP flow. requestOtpCode then checks the number with
     * the server before any OTP is sent.
     */
    public final void requestOtp() {
        String phoneNumber = (String)this.mobile.get();
        if (phoneNumber != null && phoneNumber.length() == 10) {
            this.requestOtpCode();
            return;
        }
        this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Phone Number is not valid"));
    }

    /**
     * A non-null list replaces the current items; both customize prices are taken from its first
     * item, and an empty list keeps them. With null, the old items and prices stay, but
     * customisation is still re-evaluated.
     */
    public final void updateJerseyItems(List<JerseyDetailsItem> items) {
        if (items != null) {
            this.jerseyDetails.clear();
            this.jerseyDetails.addAll(items);
            if (!items.isEmpty()) {
                this.customizePrice.set(items.get(0).getCustomizePrice());
                this.customizeActualPrice.set(items.get(0).getCustomizeActualPrice());
            }
        }
        // This runs even for null items and recomputes jerseyCustomizable and remainingAmount from
        // whatever customizePrice now holds.
        this.updateCustomizationPrices();
    }

    /**
     * Passes straight through to fetchJerseySizes and returns the repository's map as is.
     */
    public final HashMap getPricingMap(int arg) {
        return this.getDataManager().fetchJerseySizes(arg);
    }

    /**
     * Linear search of the current city list for a matching id. It returns the first matching
     * position, or null when the list is unset or has no match; null entries are skipped.
     */
    public final Integer getCityIndex(int cityIdValue) {
        List list = (List) this.getCities().getValue();
        if (list != null) {
            int size = list.size();
            for (int index = 0; index < size; index++) {
                Cities city = (Cities) list.get(index);
                if (city != null && city.getCityId() == cityIdValue) {
                    return index;
                }
            }
        }
        return null;
    }

    /**
     * Same search over the state list; a null state id never matches.
     */
    public final Integer getStateIndex(int stateIdValue) {
        List list = (List) this.getStates().getValue();
        if (list != null) {
            int size = list.size();
            for (int index = 0; index < size; index++) {
                States state = (States) list.get(index);
                if (state != null) {
                    Integer id = state.getStateId();
                    if (id != null && id.intValue() == stateIdValue) {
                        return index;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Checks the mobile length and a non-blank OTP, then sends both, turning null values into
     * empty strings for the payload. The result is reported only through otpVerified, which
     * onOtpVerified sets.
     */
    public final void verifyOtp() {
        String phoneNumber = (String)this.mobile.get();
        if (phoneNumber == null || phoneNumber.length() != 10) {
            this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Phone Number is not valid"));
            return;
        }
        String otpValue = (String)this.otp.get();
        // A null OTP passes this check and is sent as an empty string.
        if (otpValue != null && StringsKt.isBlank(otpValue)) {
            this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Enter OTP"));
            return;
        }
        String mobileValue = (String)this.mobile.get();
        if (mobileValue == null) {
            mobileValue = "";
        }
        String otpValue2 = (String)this.otp.get();
        if (otpValue2 == null) {
            otpValue2 = "";
        }
        VerifyOtpPayload payload = this.buildVerifyOtpPayload(mobileValue, otpValue2);
        this.callVerifyOtp(payload);
    }

    /**
     * The pincode input is disabled while the check runs so it cannot change mid-request, and both
     * outcomes enable it again. The value is captured once with String.valueOf, so a null pincode
     * is sent, and later compared, as the text "null".
     */
    public final void fetchPincodeInfo() {
        this.pincodeEnabled.set(false);
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
        String pincodeValue = String.valueOf(this.pincode.get());
        CompositeDisposable disposable = this.getDisposables();
        Observable observableMapped = this.getDataManager().checkPincodeExists(pincodeValue).subscribeOn(this.getSchedulerProvider().io()).observeOn(this.getSchedulerProvider().ui());
        // onPincodeResponse compares against the captured value rather than the current field, so
        // edits made after the request do not affect the comparison.
        disposable.add(observableMapped.subscribe(response -> this.onPincodeResponse(pincodeValue, (PincodeResponse) response), throwable -> {
            this.pincodeValid.set(false);
            this.pincodeEnabled.set(true);
            this.handleError((Throwable) throwable);
            Logger.logError((Throwable) throwable);
            this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        }));
    }

    /**
     * Gathers the form into a MembershipFormPayload and posts it. It relies on validateAndConfirm
     * having passed, because state and city ids go through parseInt, which throws
     * NumberFormatException on non-integer text.
     */
    public final void submitMembership() {
        String name = (String)this.fullName.get();
        // The total sent is membershipPrice whatever price the jersey choice showed; jersey items
        // go in separately as cart items with their own prices.
        Integer amountInt = (Integer)this.membershipPrice.get();
        Integer productIdInt = (Integer)this.productId.get();
        String lineOne = (String)this.addressLineOne.get();
        String lineTwo = (String)this.addressLineTwo.get();
        String areaValue = (String)this.area.get();
        String landmarkValue = (String)this.landmark.get();
        String pincodeValue = (String)this.pincode.get();
        String stateIdValue = (String)this.stateId.get();
        Integer stateInt = stateIdValue != null ? Integer.valueOf(Integer.parseInt(stateIdValue)) : null;
        String cityIdValue = (String)this.cityId.get();
        Integer cityInt = cityIdValue != null ? Integer.valueOf(Integer.parseInt(cityIdValue)) : null;
        String ownerValue = (String)this.membershipOwner.get();
        String cardNameValue = (String)this.cardName.get();
        // Every jersey item is included whether or not a jersey is selected; the selection itself
        // travels as jerseyFlag.
        ArrayList<CartItem> jerseyCartItems = this.buildJerseyCartItems();
        boolean discounted = this.discountedMembership.get();
        Integer jerseyFlagValue = (Integer)this.jerseyFlag.get();
        String jerseyNumberValue = (String)this.jerseyNumber.get();
        MembershipFormPayload payload = this.buildMembershipPayload(name, amountInt, cityInt, stateInt, pincodeValue, lineOne, lineTwo, areaValue, landmarkValue, productIdInt, ownerValue,
            cardNameValue, jerseyCartItems, discounted, (String)this.jerseyName.get(), jerseyNumberValue, jerseyFlagValue);
        this.submitMembershipRequest(payload);
    }

    /**
     * First step of sending an OTP: asks the repository whether the mobile exists and passes the
     * reply to onMobileValidated, which sends the OTP only on status "1".
     */
    private final void requestOtpCode() {
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
        String phoneNumber = String.valueOf(this.mobile.get());
        CompositeDisposable disposable = this.getDisposables();
        Observable observableMapped = this.getDataManager().checkMobileExists(phoneNumber).subscribeOn(this.getSchedulerProvider().io()).observeOn(this.getSchedulerProvider().ui());
        disposable.add(observableMapped.subscribe(response -> this.onMobileValidated(phoneNumber, (OtpResponse) response), throwable -> {
            this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
            this.handleError((Throwable) throwable);
            Logger.logError((Throwable) throwable);
        }));
    }

    /**
     * Posts the verify payload and hands the reply to onOtpVerified. An error keeps otpVerified as
     * it was and only ends loading and reports the error.
     */
    private final void callVerifyOtp(VerifyOtpPayload payload) {
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
        CompositeDisposable disposable = this.getDisposables();
        Observable observableMapped = this.getDataManager().verifyOtp(payload).subscribeOn(this.getSchedulerProvider().io()).observeOn(this.getSchedulerProvider().ui());
        disposable.add(observableMapped.subscribe(response -> this.onOtpVerified((OtpResponse) response), throwable -> {
            this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
            this.handleError((Throwable) throwable);
            Logger.logError((Throwable) throwable);
        }));
    }

    /**
     * Posts the form and hands the reply to onMembershipFormResponse, which decides between moving
     * to payment and showing a retry message.
     */
    private final void submitMembershipRequest(MembershipFormPayload payload) {
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
        CompositeDisposable disposable = this.getDisposables();
        Observable observableMapped = this.getDataManager().postMembershipForm(payload).subscribeOn(this.getSchedulerProvider().io()).observeOn(this.getSchedulerProvider().ui());
        disposable.add(observableMapped.subscribe(response -> this.onMembershipFormResponse((MembershipFormResponse) response), throwable -> {
            this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
            this.handleError((Throwable) throwable);
            Logger.logError((Throwable) throwable);
        }));
    }

    /**
     * Second step after onMobileValidated. On success, onOtpSent changes the button text to
     * "Resend OTP".
     */
    private final void sendOtp(SendOtpPayload payload) {
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
        CompositeDisposable disposable = this.getDisposables();
        Observable observableMapped = this.getDataManager().sendOtp(payload).subscribeOn(this.getSchedulerProvider().io()).observeOn(this.getSchedulerProvider().ui());
        disposable.add(observableMapped.subscribe(response -> this.onOtpSent((OtpResponse) response), throwable -> {
            this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
            this.handleError((Throwable) throwable);
            Logger.logError((Throwable) throwable);
        }));
    }

    /**
     * Empty input fails before the matcher runs, and matches() needs the whole string to fit the
     * pattern.
     */
    private final boolean isValidEmail(String emailValue) {
        if (emailValue.length() > 0) {
            Matcher matcher = Patterns.EMAIL_ADDRESS.matcher(emailValue);
            if (matcher.matches()) {
                return true;
            }
        }
        return false;
    }

    private final boolean isValidCardName(String name) {
        // The pattern is compiled again on every call.
        Pattern pattern = Pattern.compile("^[\\p{L} .'-]+$");
        Matcher matcher = pattern.matcher(name);
        return matcher.matches();
    }

    /**
     * Wraps the number in the nested Data object that the send-OTP request carries.
     */
    private final SendOtpPayload buildSendOtpPayload(String mobile) {
        SendOtpPayload sendOtpPayload = new SendOtpPayload();
        SendOtpPayload.Data data = new SendOtpPayload.Data();
        data.setMobileNumber(mobile);
        sendOtpPayload.setData(data);
        return sendOtpPayload;
    }

    /**
     * Wraps the number and code in the nested Data object that the verify request carries.
     */
    private final VerifyOtpPayload buildVerifyOtpPayload(String mobileNumber, String otp) {
        VerifyOtpPayload payload = new VerifyOtpPayload();
        VerifyOtpPayload.Data data = new VerifyOtpPayload.Data();
        data.setMobileNumber(mobileNumber);
        data.setOtp(otp);
        payload.setData(data);
        return payload;
    }

    /**
     * Copies each jersey item field by field into a new CartItem, keeping the list order.
     */
    private final ArrayList<CartItem> buildJerseyCartItems() {
        ArrayList<CartItem> list = new ArrayList<>();
        for (JerseyDetailsItem item : this.jerseyDetails) {
            CartItem cart = new CartItem();
            cart.setProductId(item.getProductId());
            cart.setCategory(item.getCategory());
            cart.setCustomizeText(item.getCustomizeText());
            cart.setCustomizeTypeId(item.getCustomizeTypeId());
            cart.setProductPrice(item.getProductPrice());
            cart.setQuantity(item.getQuantity());
            cart.setSize(item.getSize());
            cart.setProductSkuId(item.getProductSkuId());
            list.add(cart);
        }
        return list;
    }

    /**
     * Builds the nested request. Name, amount, address, card name, consent, discount and jersey
     * data go into ShipmentAddressPayload, while product id, cart items and the fixed login flag
     * sit at the top level.
     */
    private final MembershipFormPayload buildMembershipPayload(String fullName, Integer amount, Integer cityId, Integer stateId, String pincode, String lineOne, String lineTwo, String area, String landmark, Integer productId, String owner, String cardName, ArrayList<CartItem> cartDetails, boolean discounted, String personalisedName, String personalisedNumber, Integer personalised) {
        MembershipFormPayload payload = new MembershipFormPayload();
        ShipmentAddressPayload addressPayload = new ShipmentAddressPayload();
        addressPayload.setName(fullName);
        addressPayload.setTotalAmount(amount);
        addressPayload.setCityId(cityId);
        addressPayload.setPincode(pincode);
        // This is the same literal value that applyShipmentDetails passes to fetchStates.
        addressPayload.setCountryId("101");
        addressPayload.setAddressLineOne(lineOne);
        addressPayload.setAddressLineTwo(lineTwo);
        // The area field is sent as the district, mirroring how applyShipmentDetails fills area
        // from the billing district.
        addressPayload.setDistrict(area);
        addressPayload.setLandmark(landmark);
        addressPayload.setStateId(stateId);
        addressPayload.setShipmentAddressSame(1);
        addressPayload.setNameOnCard(cardName);
        // Consent is set only when accepted; otherwise the payload keeps whatever default the
        // field has.
        if (Objects.equals(this.whatsappConsent.get(), Boolean.TRUE)) {
            addressPayload.setWhatsappConsent("1");
        }
        // The discount flag is sent as the text "1" or "0".
        addressPayload.setDiscountUser(discounted ? "1" : "0");
        addressPayload.setMembershipOwner(owner);
        addressPayload.setPersonalisedName(personalisedName);
        addressPayload.setPersonalisedNumber(personalisedNumber);
        addressPayload.setPersonalised(personalised);
        payload.setProductId(productId);
        payload.setLoginUser("1");
        payload.setCartDetails(cartDetails);
        payload.setShipmentAddressPayload(addressPayload);
        return payload;
    }

    /**
     * Loading ends first. A cart id above zero moves to payment with the current confirm title. A
     * null at any level of the response becomes -1 and, like a zero id, shows the retry message;
     * for example, id 57 navigates and missing data gives the message.
     */
    private final void onMembershipFormResponse(MembershipFormResponse arg) {
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        Content content = arg != null ? arg.getContent() : null;
        Data data = content != null ? content.getData() : null;
        Integer cartId = data != null ? data.getProductCartId() : null;
        int cartIdValue = cartId != null ? cartId.intValue() : -1;
        if (cartIdValue > 0) {
            this.getLiveEvent().setValue(new ScreenEvent.GoBackToPaymentScreen(cartIdValue, (String)this.confirmTitle.get()));
        } else {
            this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Your last transaction was not complete, please try again in sometime."));
        }
    }

    /**
     * Status "1" moves on to sendOtp with the same number. Any other status shows the server's
     * message, and when that message is missing String.valueOf shows the text "null".
     */
    private final void onMobileValidated(String phoneNumber, OtpResponse response) {
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        com.telvora.repository.models.api.otp.Data data = response != null ? response.getData() : null;
        String status = data != null ? data.getStatus() : null;
        if (Objects.equals(status, "1")) {
            this.sendOtp(this.buildSendOtpPayload(phoneNumber));
        } else {
            String message = null;
            if (response != null) {
                com.telvora.repository.models.api.otp.Data responseData = response.getData();
                if (responseData != null) {
                    message = responseData.getMessage();
                }
            }
            this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages(String.valueOf(message)));
        }
    }

    /**
     * Status "1" turns the button into "Resend OTP". Anything else, including a null response,
     * shows a failure message and leaves the button text unchanged.
     */
    private final void onOtpSent(OtpResponse response) {
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        com.telvora.repository.models.api.otp.Data data = response != null ? response.getData() : null;
        String status = data != null ? data.getStatus() : null;
        if (Objects.equals(status, "1")) {
            this.otpButtonText.set("Resend OTP");
            this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("OTP has been sent to your registered mobile number"));
        } else {
            this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("OTP request failed"));
        }
    }

    /**
     * otpVerified follows each result, so a failed later attempt clears an earlier success.
     */
    private final void onOtpVerified(OtpResponse response) {
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        com.telvora.repository.models.api.otp.Data data = response != null ? response.getData() : null;
        String status = data != null ? data.getStatus() : null;
        if (Objects.equals(status, "1")) {
            this.otpVerified.set(true);
        } else {
            this.otpVerified.set(false);
            this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("OTP verification failed"));
        }
    }

    /**
     * For any reply, the input is enabled again and loading ends. The pincode counts as valid only
     * when the server echoes back exactly the value sent: "560001" sent and returned passes, while
     * a missing pincode becomes an empty string and fails.
     */
    private final void onPincodeResponse(String pincodeValue, PincodeResponse response) {
        this.pincodeEnabled.set(true);
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        com.telvora.repository.models.api.pincode.Content content = response != null ? response.getContent() : null;
        Pincodedata pincodedata = content != null ? content.getPincodedata() : null;
        String responsePincode = pincodedata != null ? pincodedata.getPincode() : null;
        if (responsePincode == null) {
            responsePincode = "";
        }
        if (Objects.equals(responsePincode, pincodeValue)) {
            this.pincodeValid.set(true);
        } else {
            this.pincodeValid.set(false);
            this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Pincode is invalid"));
        }
    }

    // Fills the form from the saved billing details, then requests the state list
    private final ObservableSource applyShipmentDetails(ShipmentDetailsResponse it) {
        // Missing content or payment details leave every field untouched, and the state list is
        // still requested.
        com.telvora.repository.models.api.shipmentDetails.Content content = it.getContent();
        if (content != null) {
            PaymentDetails paymentDetails = content.getPaymentDetails();
            if (paymentDetails != null) {
                this.fullName.set(paymentDetails.getBillingName());
                this.email.set(paymentDetails.getBillingEmailId());
                this.mobile.set(paymentDetails.getBillingMobileNumber());
                this.addressLineOne.set(paymentDetails.getBillingAddress1());
                this.addressLineTwo.set(paymentDetails.getBillingAddress2());
                this.pincode.set(paymentDetails.getBillingPincode());
                this.cardName.set(paymentDetails.getNameOnCard());
                this.area.set(paymentDetails.getBillingDistrict());
                this.landmark.set(paymentDetails.getBillingLandmark());
                Object billingStateId = paymentDetails.getBillingStateId();
                // Ids are stored as text, and a null id becomes an empty string, which applyStates
                // treats as no state selected.
                this.stateId.set((billingStateId == null ? "" : billingStateId).toString());
                Integer billingCityId = paymentDetails.getBillingCityId();
                this.cityId.set((billingCityId != null ? (Object) billingCityId : "").toString());
            }
        }
        // Returning this source makes the next flatMap wait until the states arrive.
        return this.getDataManager().fetchStates(101);
    }

    // Publishes the states and requests the cities of the selected state, if any
    private final ObservableSource applyStates(List stateList) {
        // The states are published before the cities are fetched, so getStateIndex already works
        // by the time the city list arrives.
        this.getStates().setValue(stateList);
        CharSequence selectedState = (String)this.stateId.get();
        Observable cityObs;
        // With no stored state, a single empty list is emitted at once, so the chain still reaches
        // the subscriber, clears the cities and ends loading.
        if (selectedState != null && selectedState.length() > 0) {
            String stateIdValue = (String)this.stateId.get();
            // The stored state id goes through parseInt, so non-integer text throws
            // NumberFormatException and the chain ends in the error handler.
            cityObs = this.getDataManager().fetchCities(stateIdValue != null ? Integer.valueOf(Integer.parseInt(stateIdValue)) : null);
        } else {
            cityObs = Observable.fromArray(new ArrayList[]{new ArrayList<>()});
        }
        return cityObs;
    }
}
