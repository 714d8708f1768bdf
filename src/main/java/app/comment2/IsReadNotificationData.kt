/*
 * Holds an id and its read flag, which is text rather than a boolean.
 */
package app.comment2

data class IsReadNotificationData(
    val id: String,
    val isRead: String
)
