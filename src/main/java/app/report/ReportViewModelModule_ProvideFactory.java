/*
 * Calls the module's provider method and passes the result through Preconditions.checkNotNull with
 * a message about null returns, then casts it to the report view model type.
 */
package app.report;

import dagger.internal.Factory;

import injection.Preconditions;

import app.repository.RemoteRepositoryImpl;

import schedulers.SchedulerProvider;

public abstract class ReportViewModelModule_ProvideFactory implements Factory<ReportAlertDialogViewModel> {
  public static ReportAlertDialogViewModel createReportViewModel(ReportViewModelModule reportViewModelModule,
      RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
    return (ReportAlertDialogViewModel) Preconditions.checkNotNull(reportViewModelModule.provideReportViewModel(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
