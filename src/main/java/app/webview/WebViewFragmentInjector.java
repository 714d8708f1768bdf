/*
 * Assigns the three dependencies that WebViewFragment reads through its throwing getters, writing
 * each public field directly; each setter must run before the fragment first uses that dependency,
 * for example before createViewModel uses the factory.
 */
package app.webview;

import analytics.ChromeLauncher;
import analytics.FirebaseAnalyticsTracker;

import app.viewmodel.ViewModelFactory;

public abstract class WebViewFragmentInjector {
    public static final void setViewModelFactory(WebViewFragment webViewFragment, ViewModelFactory viewModelFactory) {
        webViewFragment.viewModelFactory = viewModelFactory;
    }

    public static final void setScreenTracker(WebViewFragment webViewFragment, FirebaseAnalyticsTracker firebaseAnalyticsTracker) {
        webViewFragment.screenTracker = firebaseAnalyticsTracker;
    }

    public static final void setChromeUtil(WebViewFragment webViewFragment, ChromeLauncher chromeLauncher) {
        webViewFragment.chromeUtil = chromeLauncher;
    }
}
