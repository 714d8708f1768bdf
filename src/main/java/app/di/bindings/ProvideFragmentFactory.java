/*
 * Dagger factory that asks PhotosModule.provideLandingNavigator for a LandingPageNavigator each
 * time get runs, passing the FragmentManager its provider returns at that moment.
 */
package app.di.bindings;

import androidx.fragment.app.FragmentManager;
import app.di.providers.LandingPageNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Returns the LandingPageNavigator from provideLandingNavigator. The FragmentManager argument is passed
 * straight through.
 */
public final class ProvideFragmentFactory implements Factory<LandingPageNavigator> {
  private final PhotosModule module;

  private final Provider<FragmentManager> fragmentManagerProvider;

  public ProvideFragmentFactory(PhotosModule module,
      Provider<FragmentManager> fragmentManagerProvider) {
    this.module = module;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public LandingPageNavigator get() {
    // Nothing is cached here: each get calls the module again.
    return provideFragment(module, fragmentManagerProvider.get());
  }

  /**
   * Static, so it can be called with a module and a FragmentManager without any factory instance.
   */
  public static LandingPageNavigator provideFragment(PhotosModule instance,
      FragmentManager fragmentManager) {
    // Dagger's Preconditions.checkNotNull turns a null from the module into a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.provideLandingNavigator(fragmentManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
