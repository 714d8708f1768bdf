/*
 * Represents a user videos request as idle, loading, failure with a throwable, or success carrying
 * ChallengeDetailVideos.
 */
package app.result2

import app.challenge3.ChallengeDetailVideos

sealed class UserVideosResult {
    object Loading: UserVideosResult()
    object Idle: UserVideosResult()
    data class Failure(val throwable: Throwable): UserVideosResult()

    data class Success(val userVideos: ChallengeDetailVideos): UserVideosResult()
}
