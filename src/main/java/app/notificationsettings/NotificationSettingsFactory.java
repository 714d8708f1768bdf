/*
 * Builds the fragment-scoped objects for the notification settings list: a LandingPageNavigator on
 * a FragmentManager, a settings adapter driven by that navigator, and the
 * NotificationSettingsViewModel. The provider classes call these methods and reject null results,
 * and each method throws if any argument is null.
 */
package app.notificationsettings;

import androidx.fragment.app.FragmentManager;

import app.ui.notifications.NotificationSettingsAdapter;
import app.content.NotificationSettingsRepository;
import app.di.providers.LandingPageNavigator;
import app.repository.RemoteRepositoryImpl;
import schedulers.SchedulerProvider;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationSettingsFactory {
   public final LandingPageNavigator createLandingPageNavigator(FragmentManager fragmentManager) {
      Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
      return new LandingPageNavigator(fragmentManager);
   }

   public final NotificationSettingsAdapter createSettingsAdapter(LandingPageNavigator landingPageNavigator) {
      Intrinsics.checkNotNullParameter(landingPageNavigator, "landingPageNavigator");
      // The adapter starts with an empty list; items arrive later through the adapter's
      // updateSettings.
      return new NotificationSettingsAdapter(new ArrayList(), landingPageNavigator);
   }

   public final NotificationSettingsViewModel createSettingsViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider, NotificationSettingsRepository notificationHandlingManager) {
      Intrinsics.checkNotNullParameter(dataManager, "dataManager");
      Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
      Intrinsics.checkNotNullParameter(notificationHandlingManager, "notificationHandlingManager");
      // Each call creates a new view model; how long it lives is up to the caller.
      return new NotificationSettingsViewModel(dataManager, schedulerProvider, notificationHandlingManager);
   }
}
