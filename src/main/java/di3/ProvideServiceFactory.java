package di3;

import app.concurrent.dispatchers.Dispatchers;

import app.gif.viewmodel.GifCategoryViewModel;

import app.repository.AppRepository;

import fv.c_2;
import fv.f_2;

public final class ProvideServiceFactory implements c_2<GifCategoryViewModel> {
  /**
   * Builds the module's trending view model from the repository and dispatchers; the result passes
   * through f_2.b.
   */
  public static GifCategoryViewModel provideService(TrendingGifModule module,
      AppRepository appRepository, Dispatchers dispatchers) {
    return f_2.b(module.provideTrendingGifViewModel(appRepository, dispatchers),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
