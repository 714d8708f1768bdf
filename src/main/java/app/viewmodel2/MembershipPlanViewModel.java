/*
 * View model for a membership-plan screen that keeps the plan list and several form inputs as
 * data-binding observables. fetchPlans posts a loading event, fetches the listing on the io
 * scheduler and handles the result on the ui scheduler. A non-empty result is copied into plans,
 * its size is posted to itemCount and the plan group is shown. The error path hides loading, calls
 * handleError and logs. Form fields are seeded from data-manager strings in the constructor;
 * submit methods copy a field into a single-fire live event, and onFocusChanged recomputes the
 * button and validity flags.
 */
package app.viewmodel2;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.base2.BaseViewModel;
import app.base2.ScreenEvent;
import app.base2.SingleLiveEvent;
import app.repository.RemoteRepositoryImpl;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import logging.Logger;

import schedulers.SchedulerProvider;

public final class MembershipPlanViewModel extends BaseViewModel {
    private final ObservableArrayList plans = new ObservableArrayList();
    private ObservableBoolean buttonEnabled;
    private final ObservableField membership;
    /**
     * itemCount is created only on the first getItemCount call, through Kotlin's lazy delegate.
     */
    private final Lazy itemCount$delegate = LazyKt.lazy(() -> createItemCount());
    private final ObservableField searchQuery;
    private SingleLiveEvent firstName;
    private SingleLiveEvent memberId;
    private final ObservableField firstNameValue;
    private final ObservableField memberIdValue;
    private final ObservableField email;
    private final ObservableField phone;
    private final ObservableBoolean memberIdValid;
    private final ObservableBoolean phoneValid;
    private final ObservableField cardHolder;
    private final ObservableField cardExpiry;
    private final ObservableField cardCvv;
    private final ObservableField cardNumber;

    public MembershipPlanViewModel(RemoteRepositoryImpl dataManager, 
        SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        this.buttonEnabled = new ObservableBoolean(false);
        // Set once from hasMembership, which needs getDataManager, so this runs after super;
        // nothing in this class updates it afterwards.
        this.membership = new ObservableField(this.hasMembership());
        this.searchQuery = new ObservableField("");
        this.firstName = new SingleLiveEvent();
        this.memberId = new SingleLiveEvent();
        this.firstNameValue = new ObservableField("");
        this.memberIdValue = new ObservableField("");
        this.email = new ObservableField("");
        this.phone = new ObservableField("");
        this.memberIdValid = new ObservableBoolean();
        this.phoneValid = new ObservableBoolean();
        this.cardHolder = new ObservableField("");
        this.cardExpiry = new ObservableField("");
        this.cardCvv = new ObservableField("");
        this.cardNumber = new ObservableField("");
        // Each field's empty-string default is overwritten here by a data-manager string:
        // firstNameValue from the contact email, memberIdValue from the contact mobile, email from
        // the closed text and phone from the care note.
        this.firstNameValue.set(dataManager.getContactUsEmail());
        this.memberIdValue.set(dataManager.getContactUsMobile());
        this.email.set(dataManager.getMembershipClosedText());
        this.phone.set(dataManager.getCustomerCareMembershipNote());
    }

    /**
     * Loading is cleared before the emptiness check, so the indicator hides even for an empty
     * list. An empty list skips applyPlans, leaving earlier plans in place and posting no
     * visibility event.
     */
    private static final Unit handlePlans(MembershipPlanViewModel viewModel, List result) {
        viewModel.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        if (!result.isEmpty()) {
            viewModel.applyPlans(result);
        }
        return Unit.INSTANCE;
    }

    private static final void dispatchValue(Function1 callback, Object value) {
        callback.invoke(value);
    }

    /**
     * Mirrors handlePlans by clearing loading first, so a failed fetch never leaves the indicator
     * showing.
     */
    private static final Unit handleLoadError(MembershipPlanViewModel viewModel, Throwable error) {
        viewModel.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        viewModel.handleError(error);
        Logger.logError(error);
        return Unit.INSTANCE;
    }

    private static final void dispatchError(Function1 callback, Object error) {
        callback.invoke(error);
    }

    private static final SingleLiveEvent createItemCount() {
        return new SingleLiveEvent();
    }

    /**
     * From handlePlans the list was already dereferenced, so it is non-null there. A null argument
     * skips the refill and count but still shows the group.
     */
    private final void applyPlans(List plans) {
        if(plans != null) {
            this.plans.clear();
            this.plans.addAll(plans);
            // The count posted is the new list's size; three plans post 3 and replace whatever was
            // there before.
            this.getItemCount().setValue(plans.size());
        }

        this.getLiveEvent().setValue(new ScreenEvent.GroupVisibilityState(true));
    }

    /**
     * Loading is shown before subscribing, and both handlers above clear it, so each fetch ends
     * with LoadingState(false).
     */
    public final void fetchPlans() {
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
        Function1 onNext = result -> handlePlans(this, (List) result);
        Function1 onError = error -> handleLoadError(this, (Throwable) error);
        this.getDisposables().add(this.getDataManager().fetchMembershipListing()
                .subscribeOn(this.getSchedulerProvider().io())
                .observeOn(this.getSchedulerProvider().ui())
                .subscribe(result -> dispatchValue(onNext, result), error -> dispatchError(onError, error)));
    }

    /**
     * Despite the name, returns the memberId live event; the editable memberIdValue field is
     * returned by getMemberIdInput.
     */
    public final SingleLiveEvent getMemberIdValue() {
        return this.memberId;
    }

    public final ObservableField getPhone() {
        return this.phone;
    }

    public final String formatMembershipPlan(String membershipCard) {
        // Replaces every occurrence of the literal {{membership_plan}}, case-sensitively; "Join
        // {{membership_plan}}" with "Gold" becomes "Join Gold".
        return StringsKt.replace(this.getDataManager().getMembershipAlertMessage(), "{{membership_plan}}", membershipCard, false);
    }

    public final ObservableBoolean getButtonEnabled() {
        return this.buttonEnabled;
    }

    public final ObservableArrayList getPlans() {
        return this.plans;
    }

    public final SingleLiveEvent getItemCount() {
        // The cast is needed because the Lazy field is untyped.
        return (SingleLiveEvent)this.itemCount$delegate.getValue();
    }

    public final ObservableField getEmail() {
        return this.email;
    }

    public final ObservableField getMemberIdInput() {
        return this.memberIdValue;
    }

    public final SingleLiveEvent getFirstName() {
        return this.firstName;
    }

    public final ObservableField getFirstNameValue() {
        return this.firstNameValue;
    }

    public final String getPlanName() {
        // Returns the membership comparison URL from the data manager.
        return this.getDataManager().getMembershipComparisonUrl();
    }

    public final ObservableField getMembership() {
        return this.membership;
    }

    public final boolean hasMembership() {
        // Reads the data manager's analytics flag.
        return this.getDataManager().isAnalyticsEnabled();
    }

    public final ObservableBoolean getMemberIdValid() {
        return this.memberIdValid;
    }

    public final ObservableBoolean getPhoneValid() {
        return this.phoneValid;
    }

    /**
     * Pushes the current input text into the live event, including null or an empty string.
     */
    public final void submitMemberId() {
        this.memberId.setValue(this.memberIdValue.get());
    }

    public final void submitFirstName() {
        this.firstName.setValue(this.firstNameValue.get());
    }

    /**
     * The button follows focus alone, while each validity flag needs focus and non-empty text.
     * With focus, an empty member id and phone "5", memberIdValid is false and phoneValid is true;
     * losing focus makes all three false.
     */
    public final void onFocusChanged(boolean hasFocus) {
        this.buttonEnabled.set(hasFocus);
        String memberIdText = (String) this.memberIdValue.get();
        this.memberIdValid.set(hasFocus && memberIdText != null && memberIdText.length() > 0);
        String phoneText = (String) this.phone.get();
        this.phoneValid.set(hasFocus && phoneText != null && phoneText.length() > 0);
    }
}
