/*
 * Static provider for a HomeAdapter, which it gets by calling
 * LandingModule.provideFixturesAdapter.
 */
package app.di.providers;

import app.di.main.MainNavigator;
import app.repository.AppRepository;
import dagger.internal.Factory;
import injection.Preconditions;
import home.HomeAdapter;

public abstract class ProvideRepositoryFactory implements Factory<HomeAdapter> {
  public static HomeAdapter provideRepository(LandingModule instance,
      AppRepository appRepository, MainNavigator landingPageNavigator) {
    // The MainNavigator, named landingPageNavigator here, is passed to the module together with
    // the repository, and the checked result is cast to HomeAdapter.
    return (HomeAdapter) Preconditions.checkNotNull(instance.provideFixturesAdapter(appRepository, landingPageNavigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
