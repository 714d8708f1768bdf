/*
 * Static setters that write the injected view model factory and screen tracker straight into a
 * WebViewFragment2's public fields, without null checks.
 */
package app.webview;

import analytics.FirebaseAnalyticsTracker;

import app.viewmodel.ViewModelFactory;

public abstract class WebViewFragmentInjector2 {
    public static void setViewModelFactory(WebViewFragment2 instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void setScreenTracker(WebViewFragment2 instance, FirebaseAnalyticsTracker screenTracker) {
        instance.screenTracker = screenTracker;
    }
}
