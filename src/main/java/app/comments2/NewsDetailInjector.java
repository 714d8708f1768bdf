/*
 * Setters that give the fragment its view-model factory, navigator, analytics tracker and comments
 * adapter by writing its public fields. The fragment reads each one without a null check, so each
 * must be set before the fragment first uses that field.
 */
package app.comments2;

import analytics.FirebaseAnalyticsTracker;
import app.di.providers.LandingPageNavigator;
import ui.comments.CommentsAdapter;
import app.viewmodel.ViewModelFactory;

public abstract class NewsDetailInjector {
    public static void injectViewModelFactory(NewsDetailFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void injectLandingPageNavigator(NewsDetailFragment fragment, LandingPageNavigator landingPageNavigator) {
        fragment.landingPageNavigator = landingPageNavigator;
    }

    public static void injectScreenTracker(NewsDetailFragment fragment, FirebaseAnalyticsTracker tracker) {
        fragment.screenTracker = tracker;
    }


    public static void injectAdapter(NewsDetailFragment fragment, CommentsAdapter adapter) {
        fragment.adapter = adapter;
    }

}
