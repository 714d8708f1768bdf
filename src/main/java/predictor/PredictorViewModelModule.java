/*
 * A static provider that asks a PredictorModule to build a PredictorViewModel from the repository,
 * the scheduler provider and Gson, and checks the result with Preconditions.checkNotNull before
 * returning it.
 */
package predictor;

import com.google.gson.Gson;

import app.repository.RemoteRepositoryImpl;

import dagger.internal.Factory;
import injection.Preconditions;

import schedulers.SchedulerProvider;

public abstract class PredictorViewModelModule implements Factory {
    
    public static PredictorViewModel providePredictorViewModel(PredictorModule predictorModule,
            RemoteRepositoryImpl remoteRepositoryImpl, SchedulerProvider schedulerProvider,
            Gson gson) {
        return (PredictorViewModel)Preconditions.checkNotNull(predictorModule.providePredictorViewModel(remoteRepositoryImpl, schedulerProvider, gson),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
