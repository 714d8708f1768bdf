package predictor;

import androidx.lifecycle.Q_2;

import injection.b_2;
import injection.d_2;

/**
 * Static entry point that leaves creating the factory to PredictorModule.
 */
public abstract class PredictorFactoryModule implements b_2 {
    
    public static Q_2.c_2 provideFactory(PredictorModule predictorModule,
            PredictorViewModel predictorViewModel) {
        return (Q_2.c_2)d_2.b(predictorModule.provideViewModelFactory(predictorViewModel),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
