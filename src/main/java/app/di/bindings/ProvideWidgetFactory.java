package app.di.bindings;

import app.concurrent.dispatchers.Dispatchers;
import app.repository.AppRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the PhotoReactionViewModel, whatever the method name suggests, from
 * providePhotosViewModel.
 */
public final class ProvideWidgetFactory implements Factory<PhotoReactionViewModel> {
  public static PhotoReactionViewModel provideWidget(PhotosModule instance,
      AppRepository appRepository, Dispatchers schedulers) {
    return Preconditions.checkNotNull(instance.providePhotosViewModel(appRepository, schedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
