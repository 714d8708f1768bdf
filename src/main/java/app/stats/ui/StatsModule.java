/*
 * Provider methods for the stats screen: a view model built from the repository and scheduler
 * provider, and an adapter over an empty list.
 */
package app.stats.ui;

import schedulers.SchedulerProvider;

import java.util.ArrayList;

import app.repository.RemoteRepositoryImpl;

import kotlin.jvm.internal.Intrinsics;

public final class StatsModule {
    public final StatsViewModel provideStatsViewModel(RemoteRepositoryImpl repositoryImpl, SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(repositoryImpl, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        return new StatsViewModel(repositoryImpl, schedulerProvider);
    }

    public final StatsAdapter provideStatsAdapter() {
        // Each call passes a new mutable list, because the adapter changes its list in place.
        return new StatsAdapter(new ArrayList<>());
    }
}
