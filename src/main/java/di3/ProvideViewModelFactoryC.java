package di3;

import androidx.lifecycle.ViewModelProvider;

import app.gif.viewmodel.GifFavoritesViewModel;

import fv.c_2;
import fv.f_2;

/**
 * Wraps the favorites view model in the module's factory; the result passes through f_2.b.
 */
public final class ProvideViewModelFactoryC implements c_2<ViewModelProvider.Factory> {
  public static ViewModelProvider.Factory provideViewModelFactoryC(MyGifModule module,
      GifFavoritesViewModel gifFavoritesViewModel) {
    return f_2.b(module.provideMyGifFactory(gifFavoritesViewModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
