/*
 * States for loading report options: idle, loading, a failure with its throwable, or success
 * carrying ReportOptions.
 */
package app.result4

import app.dto.ReportOptions

sealed class ReportOptionsResult {
    data class Failure(val throwable: Throwable):ReportOptionsResult()
    object Loading: ReportOptionsResult()
    object Idle:ReportOptionsResult()
    data class Success(val reportOptions: ReportOptions): ReportOptionsResult()
}
