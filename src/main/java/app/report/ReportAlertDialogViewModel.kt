/*
 * Holds the report being filed on a comment, submits it through the repository and signals the
 * dialog through messageEvent. setReportPayload must come before onSubmitClicked; without a
 * payload, the dialog is told to dismiss and an error message follows. reportSuccess lets the
 * dialog tell a completed report from a cancel when Dismiss arrives.
 */
package app.report

import androidx.databinding.ObservableField
import app.base.BaseViewModel
import app.base.UiEvent
import app.concurrent.dispatchers.Dispatchers
import app.repository.AppRepository

class ReportAlertDialogViewModel(
    dataManager: AppRepository,
    schedulerProvider: Dispatchers
) : BaseViewModel(dataManager, schedulerProvider) {
    val reportSuccess = ObservableField(false)
    val reportStarted = ObservableField(false)
    private var reportDisposable: zv.b_2? = null
    private var reportPayload: ReportPayload? = null

    val userName: String?
        get() = dataManager.getUserName()

    private fun submitReport(reportModel: ReportPayload) {
        messageEvent.n(UiEvent.LoadingEvent(true))
        // In the first lambda, reportSuccess is set before Dismiss is posted, because the fragment
        // reads it while handling Dismiss. The second lambda passes the throwable to handleError.
        reportDisposable = dataManager
            .postReportComment(reportModel)
            .O(schedulerProvider.ioDispatcher())
            .D(schedulerProvider.computationDispatcher())
            .L({
                reportSuccess.set(true)
                messageEvent.n(UiEvent.LoadingEvent(false))
                messageEvent.n(UiEvent.Dismiss(true))
            }, {
                handleError(it)
            })
    }

    fun setReportPayload(reportPayload: ReportPayload) {
        this.reportPayload = reportPayload
    }

    fun onSubmitClicked() {
        if (reportPayload != null) {
            submitReport(reportPayload!!)
        } else {
            messageEvent.n(UiEvent.Dismiss(true))
            messageEvent.n(UiEvent.MessageEvent("Something went wrong! Try again later"))
        }
    }

    fun dismissDialog() {
        messageEvent.n(UiEvent.Dismiss(true))
    }

    fun showLoading() {
        reportStarted.set(true)
    }
}
