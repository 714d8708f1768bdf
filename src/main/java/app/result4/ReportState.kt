/*
 * Loading and Idle are singletons with no data; Failure keeps the Throwable and Success the
 * ReportResponse.
 */
package app.result4

import app.dto.ReportResponse

sealed class ReportState {
    object Loading : ReportState()
    object Idle : ReportState()
    data class Failure(val throwable: Throwable) : ReportState()
    data class Success(val report: ReportResponse) : ReportState()
}
