/*
 * A static provider that asks a PredictorModule for a view model factory built around the given
 * PredictorViewModel, then passes it through Preconditions.checkNotNull with a message about a
 * null @Provides result.
 */
package predictor;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import injection.Preconditions;

public abstract class PredictorFactoryModule implements Factory {
    
    public static ViewModelProvider.Factory provideFactory(PredictorModule predictorModule,
            PredictorViewModel predictorViewModel) {
        return (ViewModelProvider.Factory)Preconditions.checkNotNull(predictorModule.provideViewModelFactory(predictorViewModel),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
