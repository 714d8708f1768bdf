package di3;

import app.concurrent.dispatchers.Dispatchers;

import app.gif.viewmodel.GifFavoritesViewModel;

import app.repository.AppRepository;

import fv.c_2;
import fv.f_2;

public final class ProvideStoreB implements c_2<GifFavoritesViewModel> {
  /**
   * Builds the module's own-GIF view model from the repository and dispatchers; the result passes
   * through f_2.b.
   */
  public static GifFavoritesViewModel provideStoreB(MyGifModule module, AppRepository appRepository,
      Dispatchers dispatchers) {
    return f_2.b(module.provideMyGifViewModel(appRepository, dispatchers),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
