/*
 * Video-like lookup states: Loading and Idle singletons, Failure holding the throwable, and
 * Success holding the VideoLikeList.
 */
package app.result2

import videolike.VideoLikeList

sealed class VideoLikeResult {
    object Loading: VideoLikeResult()
    object Idle: VideoLikeResult()
    data class Failure(val throwable: Throwable): VideoLikeResult()

    data class Success(val videoLikeList: VideoLikeList): VideoLikeResult()
}
