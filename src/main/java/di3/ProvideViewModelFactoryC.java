package di3;

import androidx.lifecycle.ViewModelProvider;

import app.gif.viewmodel.GifFavoritesViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps the favorites view model in the module's factory; the result passes through Preconditions.checkNotNull.
 */
public final class ProvideViewModelFactoryC implements Factory<ViewModelProvider.Factory> {
  public static ViewModelProvider.Factory provideViewModelFactoryC(MyGifModule module,
      GifFavoritesViewModel gifFavoritesViewModel) {
    return Preconditions.checkNotNull(module.provideMyGifFactory(gifFavoritesViewModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
