/*
 * Static setters that write injected dependencies straight into StatsFragment's public fields. The
 * fragment's getters throw until the matching setter has run.
 */
package app.stats.ui;

import analytics.FirebaseAnalyticsTracker;

import app.viewmodel.ViewModelFactory;

public abstract class StatsFragmentInjector {
    public static void setScreenTracker(StatsFragment fragment, FirebaseAnalyticsTracker screenTracker) {
        fragment.screenTracker = screenTracker;
    }

    public static void setStatsAdapter(StatsFragment fragment, StatsAdapter statsAdapter) {
        fragment.statsAdapter = statsAdapter;
    }

    public static void setViewModelFactory(StatsFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
