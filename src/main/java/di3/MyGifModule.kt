/*
 * Dagger module for the saved GIFs screen: it builds a GifFavoritesViewModel, exposes it through a
 * ViewModelProvider.Factory, and supplies a MyGifAdapter that starts empty.
 */
package di3

import androidx.lifecycle.ViewModelProvider
import app.concurrent.dispatchers.Dispatchers
import app.gif.viewmodel.GifFavoritesViewModel
import app.sellabex.MyGifAdapter
import app.repository.AppRepository
import dagger.Module
import dagger.Provides
import factory.ViewModelFactory

@Module
class MyGifModule {

  /**
   * This factory comes from factory.ViewModelFactory and wraps the instance returned by
   * provideMyGifViewModel.
   */
  @Provides
  fun provideMyGifFactory(
      myGifViewModel: GifFavoritesViewModel
  ): ViewModelProvider.Factory {
    return ViewModelFactory(myGifViewModel)
  }

  @Provides
  fun provideMyGifViewModel(
      dataManager: AppRepository,
      schedulerProvider: Dispatchers
  ): GifFavoritesViewModel {
    return GifFavoritesViewModel(dataManager, schedulerProvider)
  }

   @Provides
   fun provideMyGifList() = MyGifAdapter(ArrayList())
}
