/*
 * Shows hashtag suggestion rows and passes a tapped row's current position and title to
 * listener.onHashtagClick. updateItems swaps the list, and setOnClickAction must run before any
 * tap because listener is lateinit.
 */
package app.curation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.FourTextBinding
import app.discover.hashtag.DiscoverHashtagItemInfo
import app.discover2.HashtagViewHolder2
import app.listener.HashtagCallbacks

class SuggestionAdapter(private val context: Context) :
    RecyclerView.Adapter<HashtagViewHolder2>() {
    lateinit var listener: HashtagCallbacks
    private var items: MutableList<DiscoverHashtagItemInfo> = mutableListOf()

    /**
     * Replaces the whole list, then reports the previous rows as removed and the new list's rows
     * as inserted from the start.
     */
    fun updateItems(items: MutableList<DiscoverHashtagItemInfo>) {
        val curSize = this.items.size
        // The caller's list object is kept as is, not copied.
        this.items = items
        // curSize is taken before the swap so the removal covers the old row count; e.g. 3 old and
        // 5 new items report rows 0 to 2 removed, then rows 0 to 4 inserted.
        notifyItemRangeRemoved(0, curSize)
        notifyItemRangeInserted(0, items.size)
    }

    override fun onBindViewHolder(holder: HashtagViewHolder2, position: Int) {
        val bindingItem = items[position]
        holder.bindHashtag(bindingItem, position, context)
        holder.itemView.setOnClickListener {
            listener.onHashtagClick(holder.bindingAdapterPosition, bindingItem.title)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HashtagViewHolder2 {
        val binding = FourTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HashtagViewHolder2(binding)
    }

    fun setOnClickAction(onClickAction: HashtagCallbacks) {
        listener = onClickAction
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
