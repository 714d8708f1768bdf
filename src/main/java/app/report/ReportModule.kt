/*
 * Dagger module that builds an unscoped ReportAlertDialogViewModel from the repository and
 * dispatchers, so each injection gets a new instance.
 */
package app.report

import app.concurrent.dispatchers.Dispatchers
import app.repository.AppRepository
import dagger.Module
import dagger.Provides

@Module
class ReportModule {

    @Provides
    fun createReportViewModel(
        dataManager: AppRepository,
        schedulerProvider: Dispatchers
    ): ReportAlertDialogViewModel {
        return ReportAlertDialogViewModel(dataManager, schedulerProvider)
    }
}
