/*
 * Static member-injection helpers that write the analytics tracker, settings adapter and view
 * model factory straight into the fragment's public fields, with no null checks; the fragment's
 * getters throw later if any was never set.
 */
package app.notificationsettings;

import analytics.FirebaseAnalyticsTracker;

import app.ui.notifications.NotificationSettingsAdapter;
import app.viewmodel.ViewModelFactory;

public abstract class NotificationSettingsFragmentInjector {
  public static void injectScreenTracker(NotificationSettingsFragment instance,
      FirebaseAnalyticsTracker screenTracker) {
    instance.screenTracker = screenTracker;
  }

  public static void injectSettingsAdapter(NotificationSettingsFragment instance,
      NotificationSettingsAdapter settingsAdapter) {
    instance.settingsAdapter = settingsAdapter;
  }

  public static void injectViewModelFactory(NotificationSettingsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
