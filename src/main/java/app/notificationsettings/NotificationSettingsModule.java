/*
 * Dagger module for the notification settings activity. It supplies the activity's support
 * FragmentManager, from which the MainNavigator is built, and a MainViewModel built from the
 * repositories and schedulers, which the view model factory then wraps. The matching provider
 * classes call these methods and reject null results.
 */
package app.notificationsettings;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.content.NotificationSettingsRepository;
import app.di.main.MainNavigator;
import app.repository.RemoteRepositoryImpl;
import schedulers.SchedulerProvider;
import app.viewmodel.ViewModelFactory;

import com.telvora.ui.notificationsettings.NotificationSettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationSettingsModule {
   public final ViewModelProvider.Factory provideViewModelFactory(MainViewModel mainViewModel) {
      Intrinsics.checkNotNullParameter(mainViewModel, "mainViewModel");
      // The factory wraps the single MainViewModel instance it is given.
      return new ViewModelFactory(mainViewModel);
   }

   public final FragmentManager provideFragmentManager(NotificationSettingsActivity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
      // Throws NullPointerException if the platform call returns null, so the injected
      // FragmentManager is never null.
      Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
      return supportFragmentManager;
   }

   public final MainViewModel provideMainViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider, NotificationSettingsRepository notificationHandlingManager) {
      Intrinsics.checkNotNullParameter(dataManager, "dataManager");
      Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
      Intrinsics.checkNotNullParameter(notificationHandlingManager, "notificationHandlingManager");
      // Creates a new MainViewModel on each call; its constructor already runs the base class's
      // loadMenu.
      return new MainViewModel(dataManager, schedulerProvider, notificationHandlingManager);
   }

   public final MainNavigator provideNavigator(FragmentManager fragmentManager) {
      Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
      return new MainNavigator(fragmentManager);
   }
}
