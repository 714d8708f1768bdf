/*
 * Each static method writes one injected dependency straight into a matching field of the
 * notification settings activity, with no null check, so the activity holds whatever value
 * injection supplies. The methods are independent of each other and can run in any order.
 */
package app.notificationsettings;

import analytics.FirebaseAnalyticsTracker;

import androidx.lifecycle.ViewModelProvider;

import app.di.main.MainNavigator;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.telvora.ui.notificationsettings.NotificationSettingsActivity;

import dagger.android.DispatchingAndroidInjector;

public abstract class NotificationSettingsActivityInjector {
  public static void injectScreenTracker(NotificationSettingsActivity instance,
      FirebaseAnalyticsTracker screenTracker) {
    instance.screenTracker = screenTracker;
  }

  public static void injectDispatchingAndroidInjector(NotificationSettingsActivity instance,
      DispatchingAndroidInjector dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  /**
   * Stores the generic ViewModelProvider.Factory type, not the app's ViewModelFactory class that
   * the fragment injector uses.
   */
  public static void injectViewModelFactory(NotificationSettingsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNavigator(NotificationSettingsActivity instance, MainNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectRemoteConfig(NotificationSettingsActivity instance,
      FirebaseRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
