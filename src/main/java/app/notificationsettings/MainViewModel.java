/*
 * Activity-level view model that holds observable state for the notification settings screen and,
 * on selectAll, posts a navigation event through the base class's live event. It keeps the
 * settings repository handed in by injection and two optional subscriptions, and onCleared
 * disposes whichever of those subscriptions is set when the view model is discarded.
 */
package app.notificationsettings;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.base2.BaseViewModel;
import app.base2.ScreenEvent;
import app.base2.SingleLiveEvent;
import app.content.NotificationSettingsRepository;
import app.repository.RemoteRepositoryImpl;
import schedulers.SchedulerProvider;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public final class MainViewModel extends BaseViewModel {
   private final ObservableField checkAllState;

   private final ObservableField selectedState;

   private final NotificationSettingsRepository notificationHandler;

   /**
    * Null unless a subscription is stored here; onCleared checks for null before disposing.
    */
   private Disposable refreshDisposable;

   private Disposable eventDisposable;

   private final SingleLiveEvent bannerRecords;

   private final ObservableBoolean toggleState;

   public final void selectAll() {
      // Posts GoBackToPreviousScreen with true to the base class's live event; whoever observes
      // that event decides what happens next.
      this.getLiveEvent().setValue(new ScreenEvent.GoBackToPreviousScreen(true));
   }

   public final ObservableField getCheckAllState() {
      return this.checkAllState;
   }

   @Override
   protected void onCleared() {
      super.onCleared();
      Disposable disposable = this.refreshDisposable;
      if (disposable != null) {
         disposable.dispose();
      }

      disposable = this.eventDisposable;
      if (disposable != null) {
         disposable.dispose();
      }

   }

   public MainViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider, NotificationSettingsRepository notificationHandlingManager) {
      super(dataManager, schedulerProvider);
      Intrinsics.checkNotNullParameter(dataManager, "dataManager");
      Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
      Intrinsics.checkNotNullParameter(notificationHandlingManager, "notificationHandlingManager");
      this.notificationHandler = notificationHandlingManager;
      // loadMenu from the base class runs before the fields below are assigned, so anything it
      // reads from them is still null at that point.
      this.loadMenu();
      this.checkAllState = new ObservableField();
      this.selectedState = new ObservableField();
      this.bannerRecords = new SingleLiveEvent();
      this.toggleState = new ObservableBoolean(false);
   }
}
