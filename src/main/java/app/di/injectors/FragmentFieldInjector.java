/*
 * Static setters that write a FirebaseAnalyticsTracker and a WebViewModel factory straight into a
 * WebViewFragment3's fields, with no null checks; a repeat call overwrites the earlier value.
 */
package app.di.injectors;

import app.analytics3.FirebaseAnalyticsTracker;

import viewmodel.ViewModelFactory;

public final class FragmentFieldInjector {
    public static void injectScreenTracker(WebViewFragment3 instance, FirebaseAnalyticsTracker screenTracker) {
        instance.screenTracker = screenTracker;
    }

    public static void injectViewModelFactory(WebViewFragment3 instance, ViewModelFactory<WebViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
