/*
 * Static setters that fill the dependencies of a FillMembershipFormActivity, each writing its
 * argument directly into the activity's matching field without checks. The Android injector is the
 * exception: it is passed on to the members injector that Dagger generates for
 * DaggerAppCompatActivity, rather than being assigned here.
 */
package app.membership.ui;

import analytics.ChromeLauncher;
import analytics.FirebaseAnalyticsTracker;

import app.membership.adapters.JerseyAdapter;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.telvora.ui.membership.FillMembershipFormActivity;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

public abstract class FillMembershipFormInjector {
    /**
     * The tracker lands in the activity's appTracking field.
     */
    public static void injectScreenTracker(FillMembershipFormActivity instance,
            FirebaseAnalyticsTracker appTracking) {
        instance.appTracking = appTracking;
    }

    public static void injectChromeUtil(FillMembershipFormActivity instance,
            ChromeLauncher chromeUtil) {
        instance.chromeUtil = chromeUtil;
    }

    /**
     * This delegates instead of assigning a field because the injector belongs to the
     * DaggerAppCompatActivity base class.
     */
    public static void injectAndroidInjector(FillMembershipFormActivity instance,
            DispatchingAndroidInjector androidInjector) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector);
    }

    public static void injectMembershipAdapter(FillMembershipFormActivity instance,
            JerseyAdapter jerseyAdapter) {
        instance.jerseyAdapter = jerseyAdapter;
    }

    public static void injectViewModelFactory(FillMembershipFormActivity instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectRemoteConfig(FillMembershipFormActivity instance,
            FirebaseRemoteConfig remoteConfig) {
        instance.remoteConfig = remoteConfig;
    }
}
