/*
 * Static provider that gets a MenuPagerAdapter from LandingModule.provideLandingPageAdapter.
 */
package app.di.providers;

import dagger.internal.Factory;
import injection.Preconditions;
import home.MenuPagerAdapter;

public abstract class ProvideUseCaseFactory implements Factory<MenuPagerAdapter> {
  public static MenuPagerAdapter provideUseCase(LandingModule instance, LandingFragment fragment,
      LandingFragmentFactory landingFragmentFactory) {
    // The fragment and its LandingFragmentFactory are passed in that order, and the checked result
    // is cast to MenuPagerAdapter.
    return (MenuPagerAdapter) Preconditions.checkNotNull(instance.provideLandingPageAdapter(fragment, landingFragmentFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
