/*
 * Dagger module for the GIF preview screen: it builds a GifPreviewViewModel from the repository
 * and dispatchers, and exposes it through a ViewModelProvider.Factory.
 */
package di3

import androidx.lifecycle.ViewModelProvider
import app.concurrent.dispatchers.Dispatchers
import app.gif.viewmodel.GifPreviewViewModel
import app.repository.AppRepository
import dagger.Module
import dagger.Provides
import app.viewmodel.ViewModelFactory

@Module
class GifPreviewModule {

        /**
         * The factory wraps the view model instance that Dagger obtains from
         * provideGifPreviewViewModel below.
         */
        @Provides
        fun provideGifPreviewFactory(
            gifPreviewViewModel: GifPreviewViewModel
        ): ViewModelProvider.Factory {
            return ViewModelFactory(gifPreviewViewModel)
        }

        @Provides
        fun provideGifPreviewViewModel(
            dataManager: AppRepository,
            schedulerProvider: Dispatchers
        ): GifPreviewViewModel {
            return GifPreviewViewModel(dataManager, schedulerProvider)
        }
}
