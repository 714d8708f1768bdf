package app.di.bindings;

import androidx.fragment.app.FragmentManager;
import app.di.providers.LandingPageNavigator;
import fv.c_2;
import fv.f_2;

/**
 * Returns the LandingPageNavigator from provideLandingNavigator. The FragmentManager argument is passed
 * straight through.
 */
public final class ProvideFragmentFactory implements c_2<LandingPageNavigator> {
  public static LandingPageNavigator provideFragment(PhotosModule instance,
      FragmentManager fragmentManager) {
    return f_2.b(instance.provideLandingNavigator(fragmentManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
