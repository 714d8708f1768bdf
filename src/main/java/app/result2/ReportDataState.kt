/*
 * Report request states: Loading and Idle singletons, Failure holding the throwable, and Success
 * holding the ReportVideo.
 */
package app.result2

import data.video.ReportVideo

sealed class ReportDataState {
    object Loading: ReportDataState()
    object Idle: ReportDataState()
    data class Failure(val throwable: Throwable): ReportDataState()

    data class Success(val reportVideo: ReportVideo): ReportDataState()
}
