/*
 * Dagger module giving the GIF category screen a GifHistoryViewModel built from the repository and
 * dispatchers, and a TryAgainGifAdapter that starts with an empty list.
 */
package di3

import app.concurrent.dispatchers.Dispatchers
import app.gif.viewmodel.GifHistoryViewModel
import app.sellabex.TryAgainGifAdapter
import app.repository.AppRepository
import dagger.Module
import dagger.Provides

@Module
class GifCategoryModule {
    @Provides
    fun provideGifCategoryViewModel(
        dataManager: AppRepository,
        schedulerProvider: Dispatchers
    ): GifHistoryViewModel {
        return GifHistoryViewModel(dataManager, schedulerProvider)
    }

              @Provides
          fun provideGifCategoryList() = TryAgainGifAdapter(ArrayList())
}
