package app.di.bindings;

import app.concurrent.dispatchers.Dispatchers;
import app.repository.AppRepository;
import fv.c_2;
import fv.f_2;

/**
 * Provides the PhotoReactionViewModel, whatever the method name suggests, from
 * providePhotosViewModel.
 */
public final class ProvideWidgetFactory implements c_2<PhotoReactionViewModel> {
  public static PhotoReactionViewModel provideWidget(PhotosModule instance,
      AppRepository appRepository, Dispatchers schedulers) {
    return f_2.b(instance.providePhotosViewModel(appRepository, schedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
