/*
 * Calls the module's createViewModel and passes the result through Preconditions.checkNotNull,
 * with a message saying that a provider not marked @Nullable cannot return null.
 */
package sizechart;

import app.repository.RemoteRepositoryImpl;

import dagger.internal.Factory;
import injection.Preconditions;

import schedulers.SchedulerProvider;

public abstract class SizeChartModuleProvider implements Factory {

    public static final SizeChartViewModel provideViewModel(SizeChartModule instance, RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        return (SizeChartViewModel) Preconditions.checkNotNull(instance.createViewModel(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
