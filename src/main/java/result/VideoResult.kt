/*
 * Represents home-feed video load states: idle, loading, the loaded feed, or the error.
 */
package result

import app.client.model.HomeFeed

sealed class VideoResult {
    object Idle: VideoResult()
    object Loading: VideoResult()
    data class Success(val videoInfo: HomeFeed) : VideoResult()
    data class Failure(val throwable: Throwable) : VideoResult()
}
