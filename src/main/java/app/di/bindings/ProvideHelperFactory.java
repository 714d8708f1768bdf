package app.di.bindings;

import app.di.providers.LandingPageNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import photos2.PhotosAdapter;

/**
 * Provides the PhotosAdapter. It depends on a LandingPageNavigator from the same module.
 */
public final class ProvideHelperFactory implements Factory<PhotosAdapter> {
  public static PhotosAdapter provideHelper(PhotosModule instance,
      LandingPageNavigator landingPageNavigator) {
    return Preconditions.checkNotNull(instance.providePhotosAdapter(landingPageNavigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
