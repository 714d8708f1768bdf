package di3;

import app.concurrent.dispatchers.Dispatchers;

import app.gif.viewmodel.GifCategoryViewModel;

import app.repository.AppRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideServiceFactory implements Factory<GifCategoryViewModel> {
  /**
   * Builds the module's trending view model from the repository and dispatchers; the result passes
   * through Preconditions.checkNotNull.
   */
  public static GifCategoryViewModel provideService(TrendingGifModule module,
      AppRepository appRepository, Dispatchers dispatchers) {
    return Preconditions.checkNotNull(module.provideTrendingGifViewModel(appRepository, dispatchers),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
