/*
 * Dagger module method that builds the size chart view model from a repository and a scheduler
 * provider, after checking that neither is null.
 */
package sizechart;

import app.repository.RemoteRepositoryImpl;

import schedulers.SchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

public final class SizeChartModule {

    public final SizeChartViewModel createViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        return new SizeChartViewModel(dataManager, schedulerProvider);
    }
}
