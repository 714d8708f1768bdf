/*
 * Video-details load states: Loading and Idle singletons, Failure holding the throwable, and
 * Success holding a NotificationDetail.
 */
package app.result2

import app.comment2.NotificationDetail

sealed class VideoDetailsResult {
    object Loading: VideoDetailsResult()
    object Idle: VideoDetailsResult()
    data class Failure(val throwable: Throwable): VideoDetailsResult()

    data class Success(val videoDetails: NotificationDetail): VideoDetailsResult()
}
