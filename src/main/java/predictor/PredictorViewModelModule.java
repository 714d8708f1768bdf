package predictor;

import com.google.gson.Gson;

import app.repository.RemoteRepositoryImpl;

import injection.b_2;
import injection.d_2;

import scheduler.SchedulerProvider;

public abstract class PredictorViewModelModule implements b_2 {
    
    /**
     * Delegates to PredictorModule. The message passed along says this provider may not return
     * null, so a null view model is treated as an error.
     */
    public static PredictorViewModel providePredictorViewModel(PredictorModule predictorModule,
            RemoteRepositoryImpl remoteRepositoryImpl, SchedulerProvider schedulerProvider,
            Gson gson) {
        return (PredictorViewModel)d_2.b(predictorModule.providePredictorViewModel(remoteRepositoryImpl, schedulerProvider, gson),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
