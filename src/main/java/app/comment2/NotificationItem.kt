/*
 * Groups rail items under one date string, the element type of NotificationInfo.data.
 */
package app.comment2

data class NotificationItem(
    val date: String,
    val notifications: List<NotificationRailItem>
)
