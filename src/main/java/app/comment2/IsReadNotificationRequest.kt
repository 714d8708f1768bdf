/*
 * Read-state request carrying isRead and id as strings, plus a url.
 */
package app.comment2

data class IsReadNotificationRequest(
    val isRead: String,
    val id: String,
    val url : String
)
