/*
 * Static provider that builds the view model through StatsModule from the given repository and
 * scheduler provider, and throws if the module returns null.
 */
package app.stats.ui;

import dagger.internal.Factory;
import injection.Preconditions;

import app.repository.RemoteRepositoryImpl;

import schedulers.SchedulerProvider;

public abstract class StatsViewModelProvider implements Factory {

    public static StatsViewModel provideStatsViewModelInstance(StatsModule instance, RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        return (StatsViewModel) Preconditions.checkNotNull(instance.provideStatsViewModel(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
