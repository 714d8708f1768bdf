package app.di.bindings;

import app.di.providers.LandingPageNavigator;
import fv.c_2;
import fv.f_2;
import photos2.PhotosAdapter;

/**
 * Provides the PhotosAdapter. It depends on a LandingPageNavigator from the same module.
 */
public final class ProvideHelperFactory implements c_2<PhotosAdapter> {
  public static PhotosAdapter provideHelper(PhotosModule instance,
      LandingPageNavigator landingPageNavigator) {
    return f_2.b(instance.providePhotosAdapter(landingPageNavigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
