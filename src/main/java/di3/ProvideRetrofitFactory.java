package di3;

import app.concurrent.dispatchers.Dispatchers;

import app.gif.viewmodel.GifLibraryViewModel;

import app.repository.AppRepository;

import fv.c_2;
import fv.f_2;

public final class ProvideRetrofitFactory implements c_2<GifLibraryViewModel> {
  /**
   * Builds the module's search view model from the repository and dispatchers; the result passes
   * through f_2.b.
   */
  public static GifLibraryViewModel provideRetrofit(GifSearchModule module,
      AppRepository appRepository, Dispatchers dispatchers) {
    return f_2.b(module.provideGifSearchViewModel(appRepository, dispatchers),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
