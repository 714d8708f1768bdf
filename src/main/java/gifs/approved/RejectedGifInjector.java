/*
 * Static setters that assign an adapter, a ViewModelFactory and an analytics tracker onto a
 * RejectedGifFragment's public fields. They must run before the fragment's matching getters, which
 * throw while a field is unset.
 */
package gifs.approved;

import analytics.FirebaseAnalyticsTracker;

import app.viewmodel.ViewModelFactory;
import app.gifs.TryAgainAdapter;

public abstract class RejectedGifInjector {
    public static void injectAdapter(RejectedGifFragment rejectedGifFragment, TryAgainAdapter adapter) {
        rejectedGifFragment.adapter = adapter;
    }

    public static void injectViewModelFactory(RejectedGifFragment rejectedGifFragment, ViewModelFactory viewModelFactory) {
        rejectedGifFragment.viewModelFactory = viewModelFactory;
    }

    public static void injectScreenTracker(RejectedGifFragment rejectedGifFragment, FirebaseAnalyticsTracker firebaseAnalyticsTracker) {
        rejectedGifFragment.screenTracker = firebaseAnalyticsTracker;
    }
}
