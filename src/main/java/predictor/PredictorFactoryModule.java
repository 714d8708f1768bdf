package predictor;

import androidx.lifecycle.ViewModelProvider;

import injection.b_2;
import injection.d_2;

/**
 * Static entry point that leaves creating the factory to PredictorModule.
 */
public abstract class PredictorFactoryModule implements b_2 {
    
    public static ViewModelProvider.Factory provideFactory(PredictorModule predictorModule,
            PredictorViewModel predictorViewModel) {
        return (ViewModelProvider.Factory)d_2.b(predictorModule.provideViewModelFactory(predictorViewModel),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
