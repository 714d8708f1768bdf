/*
 * Calls the module's view-model provider with the repository and scheduler provider. It fails with
 * the given message on a null result, because the @Provides method is not marked nullable.
 */
package app.standings;

import app.repository.RemoteRepositoryImpl;

import dagger.internal.Factory;

import injection.Preconditions;

import schedulers.SchedulerProvider;

public abstract class StandingsModule_ProvideStandingsViewModelFactory implements Factory {
  public static StandingsViewModel provideStandingsViewModel(StandingsModule instance,
      RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
    return (StandingsViewModel) Preconditions.checkNotNull(instance.provideStandingsViewModel(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
