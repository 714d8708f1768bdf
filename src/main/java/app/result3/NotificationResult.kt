/*
 * Notification request state: idle, loading, failed with its throwable, or succeeded carrying the
 * notification info.
 */
package app.result3

import app.comment2.NotificationInfo

sealed class NotificationResult {
    object Idle:NotificationResult()
    object Loading:NotificationResult()
    data class Failure(val throwable: Throwable):NotificationResult()
    data class Success(val notificationInfo: NotificationInfo):NotificationResult()
}
