/*
 * Dagger factory for SplashViewModel: get fetches AppRepository and Dispatchers from their
 * providers and passes them to SplashModule.provideSplashViewModel.
 */
package splash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.concurrent.dispatchers.Dispatchers;

import javax.inject.Provider;

import app.repository.AppRepository;

public final class ProvideSplashViewModelFactory implements Factory<SplashViewModel> {
  private final SplashModule module;

  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  public ProvideSplashViewModelFactory(SplashModule module,
      Provider<AppRepository> appRepositoryProvider,
      Provider<Dispatchers> dispatchersProvider) {
    this.module = module;
    this.appRepositoryProvider = appRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SplashViewModel get() {
    // On every call the repository is fetched before the dispatchers, and each get yields whatever
    // the module returns; this factory caches nothing.
    return provideSplashViewModel(module, appRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static SplashViewModel provideSplashViewModel(SplashModule instance,
      AppRepository appRepository, Dispatchers dispatchers) {
    // A null view model throws NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(instance.provideSplashViewModel(appRepository, dispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
