package di3;

import androidx.lifecycle.m0_2;

import app.gif.viewmodel.GifPreviewViewModel;

import fv.c_2;
import fv.f_2;

/**
 * Wraps the preview view model in the module's factory; the result passes through f_2.b.
 */
public final class ProvideViewModelFactoryA implements c_2<m0_2.b_2> {
  public static m0_2.b_2 provideViewModelFactoryA(GifPreviewModule module,
      GifPreviewViewModel gifPreviewViewModel) {
    return f_2.b(module.provideGifPreviewFactory(gifPreviewViewModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
