/*
 * Holds MessageData rows for a RecyclerView, and each row is bound by a DiscoverItemViewHolder
 * with the context, click listener and conversationId. The list grows through appendItems, shrinks
 * through removeItem or clearItems, or is swapped whole by replaceItems, and each of these sends
 * the matching change notification. setDirectMessageClickListener must be called before the first
 * bind, because reading the lateinit listener unset throws.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ClipCallbacks
import app.chat.model.MessageData
import app.databinding.DirectMessageItemBinding
import ui.viewholder.DiscoverItemViewHolder

class DirectMessageListAdapter(
    val context: Context?,
    private val conversationId: String?
) : RecyclerView.Adapter<DiscoverItemViewHolder>() {

    private var items = arrayListOf<MessageData>()
    private lateinit var listener: ClipCallbacks


    override fun onBindViewHolder(holder: DiscoverItemViewHolder, position: Int) {
        val item = items[position]
        holder.bind(context, item, position, listener, conversationId)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DiscoverItemViewHolder {

        val layoutInflater = DirectMessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DiscoverItemViewHolder(layoutInflater)
    }

    fun appendItems(data: List<MessageData>) {
        // The inserted range starts at the old size, so 8 rows plus 3 new ones notifies positions
        // 8 to 10.
        val startPosition = items.size
        items.addAll(data)
        notifyItemRangeInserted(startPosition, data.size)
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    fun removeItem(delPosition: Int) {
        if (items.size > delPosition) {
            items.removeAt(delPosition)
            notifyItemRemoved(delPosition)
        }
    }

    fun setDirectMessageClickListener(directMessageClickListener: ClipCallbacks) {
        listener = directMessageClickListener
    }

    fun replaceItems(temp: ArrayList<MessageData>) {
        // The passed list itself becomes the backing list, so later edits here also change the
        // caller's list.
        items = temp
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
