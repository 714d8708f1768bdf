/*
 * Static setters that Dagger members injection uses to fill SplashActivity; each stores one
 * dependency in one field. Method names do not match the fields: injectPresenter stores the
 * SplashNavigator in appSecurityManager, and injectAnalytics stores the DeepLinkParser in
 * routingManager. injectUserStore puts Dispatchers in scheduler, and injectNavigator puts the
 * analytics tracker in appTracking.
 */
package splash;

import app.analytics3.FirebaseAnalyticsTracker;

import androidx.lifecycle.ViewModelProvider;

import com.telvora.ui.splash.SplashActivity;

import app.concurrent.dispatchers.Dispatchers;

import notifications.NotificationSubscriptionManager;

public final class SplashActivityMembersInjector {
  public static void injectPresenter(SplashActivity instance, SplashNavigator presenter) {
    instance.appSecurityManager = presenter;
  }

  public static void injectNavigator(SplashActivity instance,
      FirebaseAnalyticsTracker navigator) {
    instance.appTracking = navigator;
  }

  public static void injectViewModelFactory(SplashActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectConfig(SplashActivity instance,
      NotificationSubscriptionManager config) {
    instance.notificationManager = config;
  }

  public static void injectRemoteConfig(SplashActivity instance,
      com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig) {
    // Stores the Firebase Remote Config instance exactly as given, with no null check.
    instance.remoteConfig = remoteConfig;
  }

  public static void injectAnalytics(SplashActivity instance, DeepLinkParser analytics) {
    instance.routingManager = analytics;
  }

  public static void injectUserStore(SplashActivity instance, Dispatchers userStore) {
    instance.scheduler = userStore;
  }
}
