/*
 * Replaces the rows of a RecyclerView whose adapter is a NotificationListAdapter; any other
 * adapter, or none, is left alone.
 */
package notification.feature

import androidx.recyclerview.widget.RecyclerView
import com.telvora.repository.models.mapped.Notification
import notification.list.NotificationListAdapter

fun updateList(recyclerView: RecyclerView, matchList: List<Notification>) {
    (recyclerView.adapter as? NotificationListAdapter)?.let { notificationAdapter ->
        notificationAdapter.setItems(matchList)
    }
}
