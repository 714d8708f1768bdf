/*
 * Assigns NewsFragment's dependencies by writing its public fields directly, with one static
 * method per field. The fragment reads these fields without null checks, so every method must be
 * called before its lifecycle callbacks use them.
 */
package app.comments;

import analytics.FirebaseAnalyticsTracker;
import app.viewmodel.ViewModelFactory;
import app.di.providers.LandingPageNavigator;
import app.news.adapter.NewsAdapter;

public abstract class NewsFragmentInjector {
    
    public NewsFragmentInjector() {
        super();
    }
    
    public static void injectScreenTracker(NewsFragment fragment, FirebaseAnalyticsTracker screenTracker) {
        fragment.screenTracker = screenTracker;
    }
    
    public static void injectLandingPageNavigator(NewsFragment fragment, LandingPageNavigator landingPageNavigator) {
        fragment.landingPageNavigator = landingPageNavigator;
    }
    
    public static void injectViewModelFactory(NewsFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
    
    public static void injectNewsAdapter(NewsFragment fragment, NewsAdapter newsAdapter) {
        fragment.newsAdapter = newsAdapter;
    }
}
