package app.di.providers;

import fv.c_2;
import fv.f_2;
import home.MenuPagerAdapter;

/**
 * Builds the MenuPagerAdapter from provideLandingPageAdapter, which takes the fragment and its
 * LandingFragmentFactory.
 */
public final class ProvideUseCaseFactory implements c_2<MenuPagerAdapter> {
  public static MenuPagerAdapter provideUseCase(LandingModule instance, LandingFragment fragment,
      LandingFragmentFactory landingFragmentFactory) {
    return f_2.b(instance.provideLandingPageAdapter(fragment, landingFragmentFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
