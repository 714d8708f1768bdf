/*
 * Static setters that write a screen tracker, an analytics tracker and a WebViewModel factory
 * directly into a WebViewFragment2's fields, storing nulls as given.
 */
package app.di.injectors;

import app.analytics3.FirebaseAnalyticsTracker;
import app.analytics3.ScreenTracker;

import viewmodel.ViewModelFactory;

public final class ActivityFieldInjector {
    /**
     * This takes a ScreenTracker, while injectAnalyticsTracker below takes a
     * FirebaseAnalyticsTracker; the two fields hold different types.
     */
    public static void injectScreenTracker(WebViewFragment2 instance, ScreenTracker screenTracker) {
        instance.screenTracker = screenTracker;
    }

    public static void injectAnalyticsTracker(WebViewFragment2 instance, FirebaseAnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

    public static void injectViewModelFactory(WebViewFragment2 instance, ViewModelFactory<WebViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
