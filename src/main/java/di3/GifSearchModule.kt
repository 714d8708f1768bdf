/*
 * Dagger module giving the GIF search screen a GifLibraryViewModel built from the repository and
 * dispatchers, and a PendingGifAdapter that starts with an empty list.
 */
package di3

import app.concurrent.dispatchers.Dispatchers
import app.gif.viewmodel.GifLibraryViewModel
import app.sellabex.PendingGifAdapter
import app.repository.AppRepository
import dagger.Module
import dagger.Provides

@Module
class GifSearchModule {


        @Provides
        fun provideGifSearchViewModel(dataManager: AppRepository, schedulerProvider: Dispatchers): GifLibraryViewModel {
            return GifLibraryViewModel(dataManager, schedulerProvider)
        }

            @Provides
    fun provideGifSearchList() = PendingGifAdapter(ArrayList())
}
