package di3;

import app.concurrent.dispatchers.Dispatchers;

import app.gif.viewmodel.GifLibraryViewModel;

import app.repository.AppRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideRetrofitFactory implements Factory<GifLibraryViewModel> {
  /**
   * Builds the module's search view model from the repository and dispatchers; the result passes
   * through Preconditions.checkNotNull.
   */
  public static GifLibraryViewModel provideRetrofit(GifSearchModule module,
      AppRepository appRepository, Dispatchers dispatchers) {
    return Preconditions.checkNotNull(module.provideGifSearchViewModel(appRepository, dispatchers),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
