package di3;

import androidx.lifecycle.ViewModelProvider;

import app.gif.viewmodel.GifPreviewViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps the preview view model in the module's factory; the result passes through Preconditions.checkNotNull.
 */
public abstract class ProvideViewModelFactoryA implements Factory<ViewModelProvider.Factory> {
  public static ViewModelProvider.Factory provideViewModelFactoryA(GifPreviewModule module,
      GifPreviewViewModel gifPreviewViewModel) {
    return Preconditions.checkNotNull(module.provideGifPreviewFactory(gifPreviewViewModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
