/*
 * Static setters that write the ChromeLauncher, KnowMoreAdapter, analytics tracker and view model
 * factory straight into the matching public fields of a KnowMoreDialogFragment. The fragment's
 * getters read those fields and throw if the matching setter was never called before first use.
 */
package app.membership.ui;

import analytics.ChromeLauncher;
import analytics.FirebaseAnalyticsTracker;

import app.viewmodel.ViewModelFactory;
import app.membership.adapters.KnowMoreAdapter;

public abstract class KnowMoreDialogInjector {
    public static void injectChromeUtil(KnowMoreDialogFragment instance, ChromeLauncher chromeUtil) {
        instance.chromeUtil = chromeUtil;
    }

    public static void injectKnowMoreAdapter(KnowMoreDialogFragment instance,
            KnowMoreAdapter knowMoreAdapter) {
        instance.knowMoreAdapter = knowMoreAdapter;
    }

    public static void injectScreenTracker(KnowMoreDialogFragment instance,
            FirebaseAnalyticsTracker screenTracker) {
        instance.screenTracker = screenTracker;
    }

    public static void injectViewModelFactory(KnowMoreDialogFragment instance,
            ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
