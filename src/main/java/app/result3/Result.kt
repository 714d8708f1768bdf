/*
 * Read-notification request state: idle, loading, failed with a throwable, or succeeded with the
 * aliased response.
 */
package app.result3

import app.comment2.IsReadNotification as IsReadNotificationResponse

sealed class Result {
    object Idle : Result()
    object Loading : Result()
    data class Failure(val throwable: Throwable) : Result()
    data class Success(val detail: IsReadNotificationResponse) : Result()
}
