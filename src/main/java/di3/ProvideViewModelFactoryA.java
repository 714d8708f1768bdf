package di3;

import androidx.lifecycle.ViewModelProvider;

import app.gif.viewmodel.GifPreviewViewModel;

import fv.c_2;
import fv.f_2;

/**
 * Wraps the preview view model in the module's factory; the result passes through f_2.b.
 */
public final class ProvideViewModelFactoryA implements c_2<ViewModelProvider.Factory> {
  public static ViewModelProvider.Factory provideViewModelFactoryA(GifPreviewModule module,
      GifPreviewViewModel gifPreviewViewModel) {
    return f_2.b(module.provideGifPreviewFactory(gifPreviewViewModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
