/*
 * Static helpers that each write one collaborator into a field of a BaseDeepLinkActivity: a
 * tracker, a repository, a deep-link resolver or a scheduler provider. They only assign, so each
 * field stays unset until its helper runs. Method and field names differ, e.g.
 * injectNavigationHelper fills appdataTracking.
 */
package app.base2;

import analytics.FirebaseAnalyticsTracker;

import app.repository.RemoteRepositoryImpl;

import com.telvora.ui.splash.DeepLinkResolver;

import schedulers.SchedulerProvider;

public abstract class ActivityInjector {

    public static void injectNavigationHelper(BaseDeepLinkActivity instance, FirebaseAnalyticsTracker analyticsHelper) {
        instance.appdataTracking = analyticsHelper;
    }

    public static void injectDataManager(BaseDeepLinkActivity instance, RemoteRepositoryImpl dataManager) {
        instance.baseDataManager = dataManager;
    }

    public static void injectSplashNavigator(BaseDeepLinkActivity instance, DeepLinkResolver splashNavigator) {
        instance.routManager = splashNavigator;
    }

    public static void injectSchedulerProvider(BaseDeepLinkActivity instance, SchedulerProvider schedulerProvider) {
        instance.schedulerProvider = schedulerProvider;
    }
}
