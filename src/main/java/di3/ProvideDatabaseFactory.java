package di3;

import app.concurrent.dispatchers.Dispatchers;

import app.gif.viewmodel.GifHistoryViewModel;

import app.repository.AppRepository;

import fv.c_2;
import fv.f_2;

public final class ProvideDatabaseFactory implements c_2<GifHistoryViewModel> {
  /**
   * Builds the module's category view model from the repository and dispatchers; the result passes
   * through f_2.b.
   */
  public static GifHistoryViewModel provideDatabase(GifCategoryModule module,
      AppRepository appRepository, Dispatchers dispatchers) {
    return f_2.b(module.provideGifCategoryViewModel(appRepository, dispatchers),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
