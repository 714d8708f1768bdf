package app.report

/**
 * Callback fired by ReportDialogFragment when it closes after a successful report.
 */
interface ReportDismissListener {
    fun onReportDismissed()
}
