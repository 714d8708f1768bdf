/*
 * Static helpers that write dependencies straight into a PredictorActivity's fields: the analytics
 * tracker into appTracking, the repository into dataManager and the view model factory into
 * viewModelFactory.
 */
package predictor;

import analytics.FirebaseAnalyticsTracker;

import androidx.lifecycle.ViewModelProvider;

import com.telvora.ui.predictor.PredictorActivity;

import app.repository.RemoteRepositoryImpl;

public abstract class PredictorActivityInjector {
    
    public static void injectAdapter(PredictorActivity predictorActivity, FirebaseAnalyticsTracker analytics) {
        // There are no null checks; whatever is passed in is assigned.
        predictorActivity.appTracking = analytics;
    }
    
    public static void injectPresenter(PredictorActivity predictorActivity, RemoteRepositoryImpl repositoryImpl) {
        predictorActivity.dataManager = repositoryImpl;
    }
    
    public static void injectViewModelFactory(PredictorActivity predictorActivity,
            ViewModelProvider.Factory viewModelFactory) {
        predictorActivity.viewModelFactory = viewModelFactory;
    }
}
