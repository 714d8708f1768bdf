/*
 * Displays NotificationRailItem rows in a RecyclerView. setItems copies a list into the adapter's
 * own storage, onCreateViewHolder inflates a PromoCardBinding per row, and onBindViewHolder hands
 * each item, its position and notificationListener to NotificationViewHolder.
 */
package notification.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.comment2.NotificationRailItem
import app.ui.binding2.PromoCardBinding
import notification.listener.NotificationListener
import notifications2.NotificationViewHolder

class NotificationAdapter(var context: Context) : RecyclerView.Adapter<NotificationViewHolder>() {
    /**
     * Read on every bind, so it must be assigned before the first row is bound, or the lateinit
     * access throws.
     */
    lateinit var notificationListener: NotificationListener
    private val items = ArrayList<NotificationRailItem>()

    fun markItemRead(position: Int) {
        // The read flag is stored as the string "1"; a position outside items throws.
        items[position].isRead = "1"
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val item = items[position]
        holder.bindRailItem(item, position, notificationListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val b = PromoCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NotificationViewHolder(context, b)
    }

    fun setItems(notifications: List<NotificationRailItem>) {
        items.clear()
        items.addAll(notifications)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

}
