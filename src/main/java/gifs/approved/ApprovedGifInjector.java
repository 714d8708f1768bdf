/*
 * Static setters that assign an adapter, a ViewModelFactory and an analytics tracker straight onto
 * the public fields of an ApprovedGifFragment, with no null checks; each call overwrites any
 * earlier value.
 */
package gifs.approved;

import analytics.FirebaseAnalyticsTracker;

import app.viewmodel.ViewModelFactory;
import app.gifs.ApprovedGifAdapter;

public abstract class ApprovedGifInjector {
    public static void injectAdapter(ApprovedGifFragment approvedGifFragment, ApprovedGifAdapter adapter) {
        approvedGifFragment.adapter = adapter;
    }

    public static void injectViewModelFactory(ApprovedGifFragment approvedGifFragment, ViewModelFactory viewModelFactory) {
        approvedGifFragment.viewModelFactory = viewModelFactory;
    }

    public static void injectScreenTracker(ApprovedGifFragment approvedGifFragment, FirebaseAnalyticsTracker firebaseAnalyticsTracker) {
        approvedGifFragment.screenTracker = firebaseAnalyticsTracker;
    }
}
