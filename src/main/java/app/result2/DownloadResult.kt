/*
 * Tracks a download as idle, loading, failed with its throwable, or succeeded carrying the
 * DownloadResponse.
 */
package app.result2

import download.DownloadResponse

sealed class DownloadResult {
    data class Failure(val throwable: Throwable): DownloadResult()

    object Loading: DownloadResult()
    object Idle: DownloadResult()

    data class Success(val downloadResponse: DownloadResponse): DownloadResult()
}
