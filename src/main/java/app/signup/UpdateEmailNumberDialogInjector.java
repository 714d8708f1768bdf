/*
 * Assigns the view model factory, the dispatching Android injector and the screen tracker into an
 * UpdateEmailNumberDialog's public fields. The factory and tracker must be in place before the
 * dialog creates its view model or reports analytics, since their getters throw while the fields
 * are null.
 */
package app.signup;

import analytics.FirebaseAnalyticsTracker;

import dagger.android.DispatchingAndroidInjector;

import app.viewmodel.ViewModelFactory;

public abstract class UpdateEmailNumberDialogInjector {

    public static void injectViewModelFactory(UpdateEmailNumberDialog instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAndroidInjector(UpdateEmailNumberDialog instance, DispatchingAndroidInjector androidInjector) {
        instance.androidInjector = androidInjector;
    }
    public static void injectScreenTracker(UpdateEmailNumberDialog instance, FirebaseAnalyticsTracker screenTracker) {
        instance.screenTracker = screenTracker;
    }


}
