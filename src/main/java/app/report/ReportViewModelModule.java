/*
 * Builds a new report view model from the repository and scheduler provider on every call.
 */
package app.report;

import app.repository.RemoteRepositoryImpl;

import schedulers.SchedulerProvider;

public final class ReportViewModelModule {

    public final ReportAlertDialogViewModel provideReportViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        return new ReportAlertDialogViewModel(dataManager, schedulerProvider);
    }

}
