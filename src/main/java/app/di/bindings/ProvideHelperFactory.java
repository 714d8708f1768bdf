/*
 * Dagger factory that builds a PhotosAdapter by calling PhotosModule.providePhotosAdapter with the
 * LandingPageNavigator that its provider supplies.
 */
package app.di.bindings;

import app.di.providers.LandingPageNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import photos2.PhotosAdapter;

public final class ProvideHelperFactory implements Factory<PhotosAdapter> {
  private final PhotosModule module;

  private final Provider<LandingPageNavigator> landingPageNavigatorProvider;

  public ProvideHelperFactory(PhotosModule module,
      Provider<LandingPageNavigator> landingPageNavigatorProvider) {
    this.module = module;
    this.landingPageNavigatorProvider = landingPageNavigatorProvider;
  }

  @Override
  public PhotosAdapter get() {
    // The navigator is resolved on each get, not at construction, so it reflects what the provider
    // returns at that moment.
    return provideHelper(module, landingPageNavigatorProvider.get());
  }

  public static PhotosAdapter provideHelper(PhotosModule instance,
      LandingPageNavigator landingPageNavigator) {
    // If the module returns null, this throws a NullPointerException with the message instead of
    // handing back a null adapter.
    return Preconditions.checkNotNull(instance.providePhotosAdapter(landingPageNavigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
