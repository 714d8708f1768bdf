/*
 * Static setters that assign an adapter, a ViewModelFactory and an analytics tracker onto a
 * PendingGifFragment's public fields. They must run before the fragment's matching getters, which
 * throw while a field is unset.
 */
package gifs.approved;

import analytics.FirebaseAnalyticsTracker;

import app.viewmodel.ViewModelFactory;
import app.gifs.PendingGifAdapter;

public abstract class PendingGifInjector {
    public static void injectAdapter(PendingGifFragment pendingGifFragment, PendingGifAdapter adapter) {
        pendingGifFragment.adapter = adapter;
    }

    public static void injectViewModelFactory(PendingGifFragment pendingGifFragment, ViewModelFactory viewModelFactory) {
        pendingGifFragment.viewModelFactory = viewModelFactory;
    }

    public static void injectScreenTracker(PendingGifFragment pendingGifFragment, FirebaseAnalyticsTracker firebaseAnalyticsTracker) {
        pendingGifFragment.screenTracker = firebaseAnalyticsTracker;
    }
}
