/*
 * Represents a user video feed request as idle, loading, failure with a throwable, or success
 * carrying HashtagDetailVideos.
 */
package app.result2

import app.hashtag.HashtagDetailVideos

sealed class UserVideoFeedResult {
    object Loading: UserVideoFeedResult()
    object Idle: UserVideoFeedResult()
    data class Failure(val throwable: Throwable): UserVideoFeedResult()

    data class Success(val userVideos: HashtagDetailVideos): UserVideoFeedResult()
}
