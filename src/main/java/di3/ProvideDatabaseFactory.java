package di3;

import app.concurrent.dispatchers.Dispatchers;

import app.gif.viewmodel.GifHistoryViewModel;

import app.repository.AppRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideDatabaseFactory implements Factory<GifHistoryViewModel> {
  /**
   * Builds the module's category view model from the repository and dispatchers; the result passes
   * through Preconditions.checkNotNull.
   */
  public static GifHistoryViewModel provideDatabase(GifCategoryModule module,
      AppRepository appRepository, Dispatchers dispatchers) {
    return Preconditions.checkNotNull(module.provideGifCategoryViewModel(appRepository, dispatchers),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
