/*
 * Static setters that place a main navigator, a remote config, a screen tracker, a view model
 * factory and a main activity launcher into the matching public fields of a RegisterFragment, one
 * field per method. Each assigns the given value as is, so calling a setter again replaces the
 * earlier value.
 */
package app.signup;

import analytics.FirebaseAnalyticsTracker;

import app.di.main.MainNavigator;

import app.injection.login.MainActivityLauncher;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.viewmodel.ViewModelFactory;

public abstract class UpdateEmailNumberModule_Injector {

    public static void injectMainNavigator(RegisterFragment instance, MainNavigator mainNavigator) {
        instance.mainNavigator = mainNavigator;
    }

    public static void injectRemoteConfig(RegisterFragment instance, FirebaseRemoteConfig remoteConfig) {
        instance.remoteConfig = remoteConfig;
    }

    public static void injectScreenTracker(RegisterFragment instance, FirebaseAnalyticsTracker tracker) {
        instance.screenTracker = tracker;
    }

    public static void injectViewModelFactory(RegisterFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * The launcher goes into the field named navigator, which is separate from mainNavigator, the
     * field that receives the MainNavigator.
     */
    public static void injectNavigator(RegisterFragment instance, MainActivityLauncher mainActivityNavigator) {
        instance.navigator = mainActivityNavigator;
    }

}
