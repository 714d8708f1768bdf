/*
 * Builds the predictor screen's objects: a PredictorViewModel from a repository, a scheduler
 * provider and Gson, and a ViewModelFactory wrapping that view model. The static provider classes
 * in this package call these methods.
 */
package predictor;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import app.repository.RemoteRepositoryImpl;

import app.viewmodel.ViewModelFactory;

import schedulers.SchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

public final class PredictorModule {
    
    public final ViewModelProvider.Factory provideViewModelFactory(PredictorViewModel predictorViewModel) {
        Intrinsics.checkNotNullParameter(predictorViewModel, "predictorViewModel");
        // Each call creates a new ViewModelFactory around the given view model.
        return new ViewModelFactory(predictorViewModel);
    }
    
    public final PredictorViewModel providePredictorViewModel(RemoteRepositoryImpl remoteRepositoryImpl, SchedulerProvider schedulerProvider, Gson gson) {
        Intrinsics.checkNotNullParameter(remoteRepositoryImpl, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        Intrinsics.checkNotNullParameter(gson, "gson");
        return new PredictorViewModel(remoteRepositoryImpl, schedulerProvider, gson);
    }
}
