/*
 * Static setters that fill a MainActivity's injected fields one at a time. The nine fields are the
 * Android injector, analytics tracker, Chrome launcher, drawer adapter, main navigator,
 * notification settings repository, remote config, scheduler provider and view-model factory. Each
 * method only assigns its argument to a single field and checks nothing. The caller therefore
 * decides the order and must run every setter before the activity reads these fields.
 */
package app.di.main;

import analytics.FirebaseAnalyticsTracker;

import analytics.ChromeLauncher;

import app.content.NotificationSettingsRepository;

import schedulers.SchedulerProvider;

import androidx.lifecycle.ViewModelProvider;

import com.telvora.ui.main.MainActivity;

import ui.drawer.DrawerMenuAdapter;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.android.DispatchingAndroidInjector;

public abstract class MainActivityMembersInjector {

    public static void injectAndroidInjector(
        MainActivity instance,
        DispatchingAndroidInjector androidInjector) {
        instance.androidInjector = androidInjector;
    }

    /**
     * Despite the method name, this sets the appTracking analytics tracker.
     */
    public static void injectNavigator(
        MainActivity instance,
        FirebaseAnalyticsTracker appTracking) {
        instance.appTracking = appTracking;
    }

    /**
     * Despite the method name, this sets the chromeUtil launcher.
     */
    public static void injectFragmentFactory(
        MainActivity instance,
        ChromeLauncher chromeUtil) {
        instance.chromeUtil = chromeUtil;
    }

    public static void injectMenuAdapter(
        MainActivity instance,
        DrawerMenuAdapter drawerAdapter) {
        instance.drawerAdapter = drawerAdapter;
    }

    /**
     * Sets mainNavigator, the navigator built over the activity's FragmentManager.
     */
    public static void injectFragmentNavigator(
        MainActivity instance,
        MainNavigator mainNavigator) {
        instance.mainNavigator = mainNavigator;
    }

    /**
     * Sets the notification settings repository, the same type HomeViewModel receives from the
     * module.
     */
    public static void injectNotificationManager(
        MainActivity instance,
        NotificationSettingsRepository notificationManager) {
        instance.notificationManager = notificationManager;
    }

    public static void injectRemoteConfig(
        MainActivity instance,
        FirebaseRemoteConfig remoteConfig) {
        instance.remoteConfig = remoteConfig;
    }

    public static void injectSchedulerProvider(
        MainActivity instance,
        SchedulerProvider scheduler) {
        instance.scheduler = scheduler;
    }

    public static void injectViewModelFactory(
        MainActivity instance,
        ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
