package sizechart;

import app.repository.RemoteRepositoryImpl;

import scheduler.SchedulerProvider;

import w9.s_2;

public final class SizeChartModule {

    /**
     * Builds a new view model on every call from the two given dependencies.
     */
    public final SizeChartViewModel createViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        s_2.f(dataManager, "dataManager");
        s_2.f(schedulerProvider, "schedulerProvider");
        return new SizeChartViewModel(dataManager, schedulerProvider);
    }
}
