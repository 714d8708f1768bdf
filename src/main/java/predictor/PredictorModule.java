package predictor;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import app.repository.RemoteRepositoryImpl;

import viewmodel.ViewModelFactory;

import scheduler.SchedulerProvider;

import w9.s_2;

/**
 * Builds the predictor view model and a factory that wraps that same instance.
 */
public final class PredictorModule {
    
    public final ViewModelProvider.Factory provideViewModelFactory(PredictorViewModel predictorViewModel) {
        s_2.f(predictorViewModel, "predictorViewModel");
        return new ViewModelFactory(predictorViewModel);
    }
    
    /**
     * The repository and scheduler go to the base view model. The Gson is kept for building JSON.
     */
    public final PredictorViewModel providePredictorViewModel(RemoteRepositoryImpl remoteRepositoryImpl, SchedulerProvider schedulerProvider, Gson gson) {
        s_2.f(remoteRepositoryImpl, "dataManager");
        s_2.f(schedulerProvider, "schedulerProvider");
        s_2.f(gson, "gson");
        return new PredictorViewModel(remoteRepositoryImpl, schedulerProvider, gson);
    }
}
