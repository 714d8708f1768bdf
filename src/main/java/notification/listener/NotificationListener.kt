package notification.listener

import app.comment2.NotificationRailItem

/**
 * What a notification row reports (NotificationViewHolder): a tap on an ordinary row hands over
 * the row's item, a tap on an inactive one only its position.
 */
interface NotificationListener {
    fun onNotificationItemClick(position: Int)

    fun onRailItemClick(railItem: NotificationRailItem, position: Int)
}
