/*
 * Drives the erase-profile screen: data-bound fields hold the screen text, the typed reason and
 * the checkbox and confirm flags, and confirm sends an erase request to the repository. confirm
 * rejects a blank reason; otherwise it builds an EraseProfilePayload from the stored email, the
 * token, the current time and the reason, and passes it to performErase. performErase raises the
 * loading state, runs the call on the io scheduler and delivers the result on the ui scheduler to
 * handleEraseResponse or handleEraseError. Each handler first clears the loading state. Every
 * outcome reaches the view as a ScreenEvent on the shared live event.
 */
package app.account.viewmodel;

import app.base2.BaseViewModel;
import app.base2.ScreenEvent;
import app.base2.SingleLiveEvent;
import logging.Logger;
import app.repository.RemoteRepositoryImpl;
import schedulers.SchedulerProvider;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.telvora.repository.models.api.login.EraseProfile.Data;
import com.telvora.repository.models.api.login.EraseProfile.EraseProfileResponse;
import com.telvora.repository.models.mapped.payloads.EraseProfilePayload;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class EraseProfileViewModel extends BaseViewModel {
    private final ObservableField userGuid;
    private final ObservableField email;
    /**
     * Two-way reason text; it starts empty, so a fresh screen counts as blank in toggleCheckbox
     * and confirm.
     */
    private final ObservableField reason;
    private final ObservableBoolean checkboxChecked;
    /**
     * Set equal to checkboxChecked after each toggle, and cleared with it by resetState.
     */
    private final ObservableBoolean confirmEnabled;
    private final String tag;

    public EraseProfileViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        this.tag = "DeleteUserViewModel";
        this.confirmEnabled = new ObservableBoolean(false);
        this.checkboxChecked = new ObservableBoolean(false);
        this.reason = new ObservableField("");
        this.userGuid = new ObservableField("");
        this.email = new ObservableField("");
        // userGuid and email are filled with the popup title and terms text from the repository,
        // not with account data.
        userGuid.set(dataManager.getDeleteAccountPopupTitle());
        email.set(dataManager.getDeleteAccountTerms());
    }

    private final void performErase(EraseProfilePayload payload) {
        // Raised before subscribing; both handlers lower it again, so the loading state ends on
        // success, on a failed status and on an error alike.
        getLiveEvent().setValue(new ScreenEvent.LoadingState(true));

        CompositeDisposable disposables = getDisposables();
        // The request runs on the io scheduler, and results come back on the ui scheduler, where
        // the handlers set values on the live event.
        Observable observable = getDataManager()
                .deleteProfile(
                        payload).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui());
        // invokeCallback and invokeErrorCallback wrap these Function1 handlers in RxJava
        // callbacks.
        Function1 onResponse = value -> handleEraseResponse(this, (EraseProfileResponse) value);
        Consumer consumer = value -> invokeCallback(onResponse, value);
        Function1 onError = value -> handleEraseError(this, (Throwable) value);
        // Added to the base class's CompositeDisposable, so this subscription can be disposed
        // together with the view model's others.
        disposables.add(observable.subscribe(consumer, value -> invokeErrorCallback(onError, value)));
    }

    private static final Unit handleEraseResponse(EraseProfileViewModel this$0, EraseProfileResponse response) {
        this$0.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));

        // status stays null when the response has no data, which sends it to the failure branch.
        Object status = null;
        Data data = response.getData();
        if (data != null) {
            status = data.getStatus();
        }

        // Only the exact string "1" counts as success; for example, status "0" or null shows the
        // data message instead.
        if (Intrinsics.areEqual(status, "1")) {
            final SingleLiveEvent liveEvent = this$0.getLiveEvent();
            final Data data2 = response.getData();
            final Object message = data2 != null ? data2.getMessage() : null;
            // With no message, "" + null gives the text "null"; String.valueOf in the else branch
            // does the same.
            liveEvent.setValue(new app.base2.ScreenEvent.OnUserAccountDeleteSuccess("" + message));
        } else {
            final SingleLiveEvent liveEvent2 = this$0.getLiveEvent();
            final Data data3 = response.getData();
            final Object message2 = data3 != null ? data3.getMessage() : null;
            liveEvent2.setValue(new app.base2.ScreenEvent.DisplayMessages(String.valueOf(message2)));
        }
        return Unit.INSTANCE;
    }

    /**
     * Adapts a Function1 to RxJava's Consumer; the returned Unit is discarded.
     */
    private static final void invokeCallback(Function1 callback, Object value) {
        callback.invoke(value);
    }

    private static final Unit handleEraseError(EraseProfileViewModel this$0, Throwable error) {
        this$0.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        // The base class's handleError reacts to the failure first, then the error is logged as
        // well.
        this$0.handleError(error);

        Logger.logError(error);
        return Unit.INSTANCE;
    }

    private static final void invokeErrorCallback(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public ObservableField getUserGuid() {
        return userGuid;
    }

    public ObservableField getEmail() {
        return email;
    }

    public ObservableField getReason() {
        return reason;
    }

    public ObservableBoolean getCheckboxChecked() {
        return checkboxChecked;
    }

    public ObservableBoolean getConfirmEnabled() {
        return confirmEnabled;
    }

    public void toggleCheckbox() {
        final String currentReason = (String) reason.get();
        // A blank (empty or whitespace) reason unchecks and disables instead of toggling, so
        // confirm can't be enabled without a reason; a null reason skips this check and toggles.
        if (currentReason != null && StringsKt.isBlank(currentReason)) {
            resetState();
            return;
        }
        // For example, with reason "spam" and the box unchecked, both flags become true; a second
        // tap sets both to false.
        checkboxChecked.set(!checkboxChecked.get());
        confirmEnabled.set(checkboxChecked.get());
    }

    public void confirm() {
        final String currentReason = (String) reason.get();
        // Same blank check as toggleCheckbox; confirm does not look at checkboxChecked.
        if (currentReason != null && StringsKt.isBlank(currentReason)) {
            getLiveEvent().setValue(new app.base2.ScreenEvent.DisplayMessages("Enter Delete Account Reason"));
            return;
        }

        final EraseProfilePayload payload = buildErasePayload((String) reason.get());
        performErase(payload);
    }

    private EraseProfilePayload buildErasePayload(String currentReason) {
        final EraseProfilePayload.Data data = new EraseProfilePayload.Data();
        // user_guid takes the stored email, and the timestamp is in milliseconds since the epoch
        // at the moment of confirm.
        data.setUser_guid(getDataManager().getEmail());
        data.setToken(getDataManager().getUserToken());
        data.setEpoch_timestamp(System.currentTimeMillis());
        // The "" + concatenation makes a String and writes "null" for a null reason.
        data.setMessage("" + currentReason);
        final EraseProfilePayload payload = new EraseProfilePayload();
        payload.setData(data);
        return payload;
    }

    /**
     * Unchecks and disables together, so confirmEnabled stays equal to checkboxChecked.
     */
    public void resetState() {
        checkboxChecked.set(false);
        confirmEnabled.set(false);
    }

    /**
     * Only emits ClickedOnDialogDismiss(true) on the live event; the view decides what that does.
     */
    public void showProgress() {
        getLiveEvent().setValue(new app.base2.ScreenEvent.ClickedOnDialogDismiss(true));
    }
}
