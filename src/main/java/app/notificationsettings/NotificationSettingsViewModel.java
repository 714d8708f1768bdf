/*
 * Loads notification settings for the settings list, tracks their check state and saves changes.
 * loadSettings fetches on the io scheduler and posts the list to a LiveData that the fragment
 * observes; the fragment copies it back into settingsList, the observable list that all other
 * methods read and edit. onSaveClicked snapshots that list and sends it through the repository's
 * sync call, and the result either stores the settings through the data manager or shows a
 * message, setting loadingState to false in both cases. Subscriptions go into the base class's
 * CompositeDisposable.
 */
package app.notificationsettings;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import app.base2.BaseViewModel;
import app.base2.ScreenEvent;
import app.content.NotificationSettingsRepository;
import logging.Logger;
import app.repository.RemoteRepositoryImpl;
import schedulers.SchedulerProvider;

import com.telvora.repository.models.mapped.NotificationSettings;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationSettingsViewModel extends BaseViewModel {
   private final NotificationSettingsRepository notificationHandler;

   /**
    * Built on first access, so the LiveData is created only when something asks for it.
    */
   private final Lazy settingsListLiveDataLazy;

   /**
    * The single list that item edits, select-all checks and saves work on; updateSettings replaces
    * its contents wholesale.
    */
   private final ObservableList settingsList;

   /**
    * true while a save runs; every save outcome sets it back to false, which the fragment takes as
    * its signal to close.
    */
   private MutableLiveData loadingState;

   /**
    * Set to true after a bulk toggle so the fragment redraws the list.
    */
   private MutableLiveData saveTriggeredState;

   private final ObservableField searchQuery;

   private final ObservableField allCheckedState;

   private final ObservableField buttonText;

   private Disposable loadDisposable;

   private Disposable saveDisposable;

   /**
    * Passes the loaded list unchanged to the LiveData that the fragment observes.
    */
   private static final Unit onSettingsLoaded(NotificationSettingsViewModel viewModel, List settings) {
      viewModel.getSettingsListLiveData().setValue(settings);
      return Unit.INSTANCE;
   }

   /**
    * These forward helpers adapt the Kotlin Function1 callbacks to the RxJava Consumer interface
    * that subscribe expects.
    */
   private static final void forwardSettingsLoaded(Function1 onLoaded, Object value) {
      onLoaded.invoke(value);
   }

   private static final void forwardLoadError(Function1 onError, Object value) {
      onError.invoke(value);
   }

   /**
    * Load errors go to the base class's handleError and are also logged; loadingState is left
    * untouched.
    */
   private static final Unit onLoadError(NotificationSettingsViewModel viewModel, Throwable throwable) {
      Intrinsics.checkNotNull(throwable);
      viewModel.handleError(throwable);
      Logger.logError(throwable);
      return Unit.INSTANCE;
   }

   private static final void forwardSaveResult(Function1 onResult, Object value) {
      onResult.invoke(value);
   }

   private static final void forwardSaveError(Function1 onError, Object value) {
      onError.invoke(value);
   }

   /**
    * loadingState is cleared first, so active observers, such as the fragment, react to the
    * failure before handleError runs.
    */
   private static final Unit onSaveError(NotificationSettingsViewModel viewModel, Throwable throwable) {
      viewModel.loadingState.setValue(false);
      Intrinsics.checkNotNull(throwable);
      viewModel.handleError(throwable);
      return Unit.INSTANCE;
   }

   // A result of 1 means the settings were saved; they are then stored locally.
   private static final Unit onSaveResult(NotificationSettingsViewModel viewModel, Integer it) {
      // Any other result, or null, ends loading as an error does, with a message.
      if (it != null && it == 1) {
         RemoteRepositoryImpl dataManager = viewModel.getDataManager();
         // Copies the list at the moment the result arrives, so edits made while the request was
         // running are stored too.
         ArrayList settings = new ArrayList(viewModel.settingsList);
         dataManager.setNotificationSettings(settings);
         viewModel.loadingState.setValue(false);
      } else {
         viewModel.loadingState.setValue(false);
         viewModel.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Notification settings could not be saved"));
      }

      return Unit.INSTANCE;
   }

   private static final MutableLiveData createSettingsListLiveData() {
      return new MutableLiveData();
   }

   public final ObservableField getAllCheckedState() {
      return this.allCheckedState;
   }

   /**
    * A null list is ignored; otherwise the contents are replaced in place, so anyone holding this
    * list sees the change.
    */
   public final void updateSettings(List settingList) {
      if (settingList != null) {
         this.settingsList.clear();
         this.settingsList.addAll(settingList);
      }

   }

   public final ObservableList getSettingsList() {
      return this.settingsList;
   }

   public NotificationSettingsViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider, NotificationSettingsRepository notificationHandlingManager) {
      super(dataManager, schedulerProvider);
      Intrinsics.checkNotNullParameter(dataManager, "dataManager");
      Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
      Intrinsics.checkNotNullParameter(notificationHandlingManager, "notificationHandlingManager");
      this.notificationHandler = notificationHandlingManager;
      this.settingsListLiveDataLazy = LazyKt.lazy(() -> createSettingsListLiveData());
      this.settingsList = new ObservableArrayList();
      this.loadingState = new MutableLiveData();
      this.saveTriggeredState = new MutableLiveData();
      this.searchQuery = new ObservableField((Object)"");
      this.buttonText = new ObservableField((Object)"");
      // Select-all starts off until updateSelectAllState runs.
      this.allCheckedState = new ObservableField(false);
   }

   public final MutableLiveData getSettingsListLiveData() {
      return (MutableLiveData)this.settingsListLiveDataLazy.getValue();
   }

   public final MutableLiveData getLoadingState() {
      return this.loadingState;
   }

   public final MutableLiveData getSaveEvent() {
      return this.saveTriggeredState;
   }

   public final void onSaveClicked() {
      // The screen-wide loading event and loadingState are both raised before the request starts.
      this.getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
      this.loadingState.setValue(true);
      // A copy is sent, so adding or removing items later does not alter the request; the setting
      // objects themselves are shared.
      ArrayList settings = new ArrayList(this.settingsList);
      this.saveSettings(settings);
   }

   public final void loadSettings() {
      this.searchQuery.set("SELECT ALL");
      this.buttonText.set(this.getDataManager().getNotificationSettingText());
      CompositeDisposable disposables = this.getDisposables();
      Observable observable = this.getDataManager().fetchNotificationSettings().subscribeOn(this.getSchedulerProvider().io()).observeOn(this.getSchedulerProvider().ui());
      Function1 onLoaded = value -> onSettingsLoaded(this, (List) value);
      Consumer onNext = value -> forwardSettingsLoaded(onLoaded, value);
      Function1 onError = error -> onLoadError(this, (Throwable) error);
      // The subscription joins the base class's CompositeDisposable and is released when that
      // composite is disposed.
      disposables.add(observable.subscribe(onNext, value -> forwardLoadError(onError, value)));
   }

   // Select-all is on when every setting is checked or inactive.
   public final void updateSelectAllState() {
      List selected = new ArrayList();
      Iterator iterator = this.settingsList.iterator();

      while(iterator.hasNext()) {
         NotificationSettings setting = (NotificationSettings)iterator.next();
         // For [checked, unchecked but inactive, unchecked and active], two of three qualify, so
         // the flag is false; an empty list gives 0 == 0 and sets it true.
         if (Intrinsics.areEqual(setting.isChecked(), true) || Intrinsics.areEqual(setting.isActive(), false)) {
            selected.add(setting);
         }
      }

      if (selected.size() == this.settingsList.size()) {
         this.allCheckedState.set(true);
      } else {
         this.allCheckedState.set(false);
      }

   }

   public final void saveSettings(final ArrayList notificationSettingList) {
      Intrinsics.checkNotNullParameter(notificationSettingList, "notificationSettingList");
      Observable observable = this.notificationHandler.syncNotificationSettings(notificationSettingList).subscribeOn(this.getSchedulerProvider().io()).observeOn(this.getSchedulerProvider().ui());
      Function1 onResult = value -> onSaveResult(this, (Integer) value);
      Consumer onNext = value -> forwardSaveResult(onResult, value);
      Function1 onError = error -> onSaveError(this, (Throwable) error);
      // Kept in a field as well as in the composite, so onCleared can dispose the save directly.
      this.saveDisposable = observable.subscribe(onNext, value -> forwardSaveError(onError, value));
      this.getDisposables().add(this.saveDisposable);
   }

   public final ObservableField getSearchQuery() {
      return this.searchQuery;
   }

   public final void onItemCheckChanged(View view, boolean isChecked) {
      Intrinsics.checkNotNullParameter(view, "view");
      // Acts only while the view is pressed, so check changes made while it is not pressed, such
      // as programmatic ones, are ignored.
      if (view.isPressed()) {
         Iterator iterator = this.settingsList.iterator();

         while(iterator.hasNext()) {
            NotificationSettings setting = (NotificationSettings)iterator.next();
            // Every setting, active or not, takes the new value.
            setting.setChecked(isChecked);
         }

         this.saveTriggeredState.setValue(true);
      }

   }

   public final ObservableField getButtonText() {
      return this.buttonText;
   }

   @Override
   protected void onCleared() {
      // Each stored subscription is disposed if present, after the base class's cleanup.
      super.onCleared();
      Disposable disposable = this.loadDisposable;
      if (disposable != null) {
         disposable.dispose();
      }

      disposable = this.saveDisposable;
      if (disposable != null) {
         disposable.dispose();
      }

   }
}
