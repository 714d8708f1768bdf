package app.di.providers;

import app.home.MainNavigator;
import app.repository.AppRepository;
import fv.c_2;
import fv.f_2;
import home.HomeAdapter;

/**
 * Exposes LandingModule.provideFixturesAdapter as the HomeAdapter binding. The result passes
 * through f_2.b along with the null message.
 */
public final class ProvideRepositoryFactory implements c_2<HomeAdapter> {
  public static HomeAdapter provideRepository(LandingModule instance,
      AppRepository appRepository, MainNavigator landingPageNavigator) {
    return f_2.b(instance.provideFixturesAdapter(appRepository, landingPageNavigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
