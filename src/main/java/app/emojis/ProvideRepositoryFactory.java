/*
 * Dagger factory that yields an EmojisViewModel: get fetches AppRepository and Dispatchers from
 * their providers and passes both to EmojisModule.provideEmojisViewModel.
 */
package app.emojis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.concurrent.dispatchers.Dispatchers;

import javax.inject.Provider;

import app.repository.AppRepository;

public final class ProvideRepositoryFactory implements Factory<EmojisViewModel> {
  private final EmojisModule module;

  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  public ProvideRepositoryFactory(EmojisModule module,
      Provider<AppRepository> appRepositoryProvider,
      Provider<Dispatchers> dispatchersProvider) {
    this.module = module;
    this.appRepositoryProvider = appRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public EmojisViewModel get() {
    // The providers are queried in argument order, repository first, on every get; this factory
    // caches nothing.
    return provideRepository(module, appRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static EmojisViewModel provideRepository(EmojisModule instance,
      AppRepository appRepository, Dispatchers dispatchers) {
    // A null view model throws NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(instance.provideEmojisViewModel(appRepository, dispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
