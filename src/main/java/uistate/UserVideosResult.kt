package uistate

import app.dto.UserVideos

/**
 * The state of a page of a profile's videos: Success carries the page, Failure the thrown cause.
 */
sealed class UserVideosResult {
    object Loading : UserVideosResult()
    object Idle : UserVideosResult()
    data class Failure(val throwable: Throwable) : UserVideosResult()
    data class Success(val userVideos: UserVideos) : UserVideosResult()
}
