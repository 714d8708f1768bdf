package sizechart;

import app.repository.RemoteRepositoryImpl;

import injection.b_2;
import injection.d_2;

import scheduler.SchedulerProvider;

public abstract class SizeChartModuleProvider implements b_2 {

    public static final SizeChartViewModel provideViewModel(SizeChartModule instance, RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        // Static provider built from the module instance; the message covers a null result.
        return (SizeChartViewModel) d_2.b(instance.createViewModel(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
