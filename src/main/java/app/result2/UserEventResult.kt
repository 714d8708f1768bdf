/*
 * User-event send states: Loading and Idle singletons, Failure holding the throwable, and Success
 * holding the VideoUserEvent.
 */
package app.result2

import app.video.VideoUserEvent

sealed class UserEventResult {
    object Loading: UserEventResult()
    object Idle: UserEventResult()
    data class Failure(val throwable: Throwable): UserEventResult()

    data class Success(val videoUserEvent: VideoUserEvent): UserEventResult()
}
