/*
 * Shows ChatData messages in a RecyclerView and picks a row layout for each message by comparing
 * its sender with currentUserId. The user's own messages get a CategoryViewHolder and all others
 * get a UserItemViewHolder, and both holders are handed the adapter's items list. Messages come in
 * through prependItems, which adds older pages at the top, or through addItem, which adds at the
 * end. setClickListener must run before any other-sender row binds, because reading the lateinit
 * listener unset throws.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ClipCallbacks
import app.databinding.CategoryItemBinding
import app.databinding.ConversationHeaderBinding
import chat.ChatData
import ui.viewholder.CategoryViewHolder
import ui.viewholder.UserItemViewHolder

class ConversationAdapter(val context: Context?, private val currentUserId: String?, private val chatId: String?, private val userFullName: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val viewTypeSelf = 1
    private val viewTypeOther = 2
    private var items = arrayListOf<ChatData>()
    private lateinit var listener: ClipCallbacks


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is CategoryViewHolder){
            holder.bind(item, position, context)
        }else if (holder is UserItemViewHolder) {
            holder.bind(item, position, context, chatId, listener, userFullName)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null currentUserId counts as self only for messages whose senderUserId is also null.
        return if (items[position].senderUserId == currentUserId) viewTypeSelf else viewTypeOther
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        if (viewTypeSelf == viewType){
            val viewBinding = CategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CategoryViewHolder(viewBinding, items)
        }else {
            val layoutInflater = ConversationHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return UserItemViewHolder(layoutInflater, items)
        }
    }

    fun prependItems(data: List<ChatData>) {
        items.size
        // Existing rows shift down by data.size: with 10 rows and 4 prepended, the old first row
        // moves to position 4.
        items.addAll(0, data)
        notifyItemRangeInserted(0, data.size)
    }

    fun addItem(data: ChatData) {
        items.add(data)
        notifyDataSetChanged()
    }

    fun setClickListener(listener: ClipCallbacks) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
