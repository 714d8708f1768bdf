package app.result2

import app.dto.UserVideos

/**
 * A page of a user's videos as the grid timeline loads it; Loading and Idle are singletons.
 */
sealed class UserVideoListResult {
    object Loading: UserVideoListResult()
    object Idle: UserVideoListResult()
    data class Failure(val throwable: Throwable): UserVideoListResult()
    data class Success(val userVideos: UserVideos): UserVideoListResult()
}
