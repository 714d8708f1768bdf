/*
 * Dagger module giving the trending GIF screen an ApprovedGifAdapter that starts with an empty
 * list and a GifCategoryViewModel built from the repository and dispatchers.
 */
package di3

import app.concurrent.dispatchers.Dispatchers
import app.gif.viewmodel.GifCategoryViewModel
import app.sellabex.ApprovedGifAdapter
import app.repository.AppRepository
import dagger.Module
import dagger.Provides

@Module
class TrendingGifModule {

  @Provides
  fun provideTrendingGifList() = ApprovedGifAdapter(ArrayList())

  @Provides
  fun provideTrendingGifViewModel(
    dataManager: AppRepository,
    schedulerProvider: Dispatchers
  ): GifCategoryViewModel {
    return GifCategoryViewModel(dataManager, schedulerProvider)
  }
}
