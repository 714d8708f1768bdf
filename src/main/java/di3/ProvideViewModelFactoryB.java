package di3;

import app.concurrent.dispatchers.Dispatchers;

import app.gif.viewmodel.GifPreviewViewModel;

import app.repository.AppRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideViewModelFactoryB implements Factory<GifPreviewViewModel> {
  /**
   * Builds the module's preview view model from the repository and dispatchers; the result passes
   * through Preconditions.checkNotNull.
   */
  public static GifPreviewViewModel provideViewModelB(GifPreviewModule module,
      AppRepository appRepository, Dispatchers dispatchers) {
    return Preconditions.checkNotNull(module.provideGifPreviewViewModel(appRepository, dispatchers),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
