package di3;

import app.concurrent.dispatchers.Dispatchers;

import app.gif.viewmodel.GifPreviewViewModel;

import app.repository.AppRepository;

import fv.c_2;
import fv.f_2;

public final class ProvideViewModelFactoryB implements c_2<GifPreviewViewModel> {
  /**
   * Builds the module's preview view model from the repository and dispatchers; the result passes
   * through f_2.b.
   */
  public static GifPreviewViewModel provideViewModelB(GifPreviewModule module,
      AppRepository appRepository, Dispatchers dispatchers) {
    return f_2.b(module.provideGifPreviewViewModel(appRepository, dispatchers),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
