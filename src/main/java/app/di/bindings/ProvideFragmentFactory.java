package app.di.bindings;

import androidx.fragment.app.FragmentManager;
import app.di.providers.LandingPageNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the LandingPageNavigator from provideLandingNavigator. The FragmentManager argument is passed
 * straight through.
 */
public final class ProvideFragmentFactory implements Factory<LandingPageNavigator> {
  public static LandingPageNavigator provideFragment(PhotosModule instance,
      FragmentManager fragmentManager) {
    return Preconditions.checkNotNull(instance.provideLandingNavigator(fragmentManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
