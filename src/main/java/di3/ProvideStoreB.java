package di3;

import app.concurrent.dispatchers.Dispatchers;

import app.gif.viewmodel.GifFavoritesViewModel;

import app.repository.AppRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideStoreB implements Factory<GifFavoritesViewModel> {
  /**
   * Builds the module's own-GIF view model from the repository and dispatchers; the result passes
   * through Preconditions.checkNotNull.
   */
  public static GifFavoritesViewModel provideStoreB(MyGifModule module, AppRepository appRepository,
      Dispatchers dispatchers) {
    return Preconditions.checkNotNull(module.provideMyGifViewModel(appRepository, dispatchers),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
