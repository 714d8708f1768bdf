package di3;

import androidx.lifecycle.m0_2;

import app.gif.viewmodel.GifFavoritesViewModel;

import fv.c_2;
import fv.f_2;

/**
 * Wraps the favorites view model in the module's factory; the result passes through f_2.b.
 */
public final class ProvideViewModelFactoryC implements c_2<m0_2.b_2> {
  public static m0_2.b_2 provideViewModelFactoryC(MyGifModule module,
      GifFavoritesViewModel gifFavoritesViewModel) {
    return f_2.b(module.provideMyGifFactory(gifFavoritesViewModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
