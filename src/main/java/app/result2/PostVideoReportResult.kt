/*
 * Models a video report submission as one of four states: idle, loading, failure with a throwable,
 * or success with PostVideoReport.
 */
package app.result2

import data.video.PostVideoReport

sealed class PostVideoReportResult {
    object Loading: PostVideoReportResult()
    object Idle: PostVideoReportResult()
    data class Failure(val throwable: Throwable): PostVideoReportResult()

    data class Success(val postVideoReport: PostVideoReport): PostVideoReportResult()
}
