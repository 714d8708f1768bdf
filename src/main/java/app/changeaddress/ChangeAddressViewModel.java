/*
 * Holds the dialog's two observable text fields and a save-enabled flag, all seeded from the
 * repository's contact values at construction, and publishes the events the dialog reacts to.
 * onSaveClicked posts a dismiss event on the base live event. The two change callbacks each push
 * the current text of one field onto its own SingleLiveEvent.
 */
package app.changeaddress;

import app.base2.BaseViewModel;
import app.base2.ScreenEvent;
import app.base2.SingleLiveEvent;

import app.repository.RemoteRepositoryImpl;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import schedulers.SchedulerProvider;

public final class ChangeAddressViewModel extends BaseViewModel {
    private final ObservableField<String> originalAddress;
    private final ObservableField<String> newAddress;
    private SingleLiveEvent addressSaveEvent;
    private SingleLiveEvent addressError;
    private final ObservableBoolean isSaveEnabled;


    public ChangeAddressViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        this.originalAddress = new ObservableField("");
        this.newAddress = new ObservableField("");
        this.addressSaveEvent = new SingleLiveEvent();
        this.addressError = new SingleLiveEvent();
        this.isSaveEnabled = new ObservableBoolean();
        // originalAddress takes the contact email and newAddress the contact mobile; the dialog
        // later emails and dials these values through the two events.
        this.originalAddress.set(dataManager.getContactUsEmail());
        this.newAddress.set(dataManager.getContactUsMobile());
        // Save is enabled only when the mobile value is non-empty, e.g. an empty string leaves the
        // flag false.
        isSaveEnabled.set(dataManager.getContactUsMobile().length() > 0);
    }

    public final SingleLiveEvent getAddressErrorEvent() {
        return this.addressError;
    }

    public final ObservableField<String> getNewAddress() {
        return this.newAddress;
    }

    public final ObservableField<String> getOriginalAddress() {
        return this.originalAddress;
    }

    public final SingleLiveEvent getAddressSaveEvent() {
        return this.addressSaveEvent;
    }

    public final ObservableBoolean isSaveEnabled() {
        return this.isSaveEnabled;
    }

    public final void onSaveClicked() {
        // The dialog dismisses on this event whatever the flag passed in it.
        this.getLiveEvent().setValue(new ScreenEvent.ClickedOnDialogDismiss(true));
    }
    public final void onOriginalAddressChanged() {
        // Pushes the current original-address text on the save event; the dialog opens an email to
        // it when it is non-empty.
        addressSaveEvent.setValue(originalAddress.get());
    }
    public final void onNewAddressChanged() {
        // Pushes the current new-address text on the error event; the dialog dials it when it is
        // non-empty.
        addressError.setValue(newAddress.get());
    }
}
