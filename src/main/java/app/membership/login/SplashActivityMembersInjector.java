/*
 * Static setters that assign injected dependencies directly to SplashActivity fields, with no null
 * checks, overwriting any earlier value. Method and field names differ: injectSplashNavigator
 * stores a RootDetector in appSecurityManager, injectSplashNavigatorImpl stores a DeepLinkResolver
 * in routingManager, injectPreferences stores the notification settings repository, and
 * injectScreenTracker stores the tracker in appTracking.
 */
package app.membership.login;

import androidx.lifecycle.ViewModelProvider;

import analytics.FirebaseAnalyticsTracker;

import app.content.NotificationSettingsRepository;
import schedulers.SchedulerProvider;

import com.telvora.ui.splash.DeepLinkResolver;
import com.telvora.ui.splash.SplashActivity;

public abstract class SplashActivityMembersInjector {
    public static void injectSplashNavigator(SplashActivity splashActivity, RootDetector rootDetector) {
        splashActivity.appSecurityManager = rootDetector;
    }

    public static void injectScreenTracker(SplashActivity splashActivity, FirebaseAnalyticsTracker tracker) {
        splashActivity.appTracking = tracker;
    }

    /**
     * SplashModule.provideViewModelFactory produces a ViewModelProvider.Factory of this type,
     * wrapping a SplashViewModel.
     */
    public static void injectViewModelFactory(SplashActivity splashActivity, ViewModelProvider.Factory viewModelFactory) {
        splashActivity.viewModelFactory = viewModelFactory;
    }

    public static void injectPreferences(SplashActivity splashActivity, NotificationSettingsRepository notificationSettings) {
        splashActivity.notificationSettingsRepository = notificationSettings;
    }

    public static void injectRemoteConfig(SplashActivity splashActivity, com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig) {
        splashActivity.remoteConfig = remoteConfig;
    }

    public static void injectSplashNavigatorImpl(SplashActivity splashActivity, DeepLinkResolver deepLinkResolver) {
        splashActivity.routingManager = deepLinkResolver;
    }

    /**
     * Stored under the field name scheduler.
     */
    public static void injectSchedulerProvider(SplashActivity splashActivity, SchedulerProvider schedulerProvider) {
        splashActivity.scheduler = schedulerProvider;
    }
}
