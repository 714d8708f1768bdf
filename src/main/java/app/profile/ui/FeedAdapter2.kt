/*
 * Shows a list of DraftVideo entries in a RecyclerView, using one of two card layouts. The layout
 * is chosen when a holder is created, from AppState.isSyncing, not per item. onBindViewHolder then
 * checks the holder's runtime type to decide how to bind it. setItemClickListener must run before
 * the first bind.
 */
package app.profile.ui

import profilebinding.PlusSawProfileVideoItemBinding as ImageCardBinding
import profilebinding.PlusSawProfileVideoVerticalItemBinding as ImageCardDetailBinding
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.draft.DraftCardViewHolder
import app.draft.DraftVideoViewHolder
import draft.DraftVideo
import app.permission.AppState
import listener.DraftItemClickListener as FeedActionListener

class FeedAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = ArrayList<DraftVideo>()
    /**
     * lateinit: if a bind happens before setItemClickListener, reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var itemClickListener: FeedActionListener

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DraftVideoViewHolder) {
            holder.setItemClickListener(itemClickListener)
            holder.bind(items[position])
        } else if (holder is DraftCardViewHolder) {
            holder.setItemClickListener(itemClickListener)
            holder.bind(items[position], position)
        }
    }

    /**
     * getItemViewType is not overridden, so every holder has the same view type. Which layout a
     * row shows depends on the flag's value when its holder was created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (AppState.isSyncing) {
            val binding = ImageCardDetailBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return DraftVideoViewHolder(binding)
        } else {
            val binding = ImageCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DraftCardViewHolder(binding)
        }

    }

    /**
     * position must be in 0 until items.size, or removeAt throws. The range-change call rebinds
     * the rows that moved up, so DraftCardViewHolder receives its new position. Example: 5 items,
     * remove index 1; size becomes 4, and range (1, 3) covers new positions 1 to 3.
     */
    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, items.size - position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<DraftVideo>) {
        // Clearing and then adding all keeps the adapter's own list separate from the caller's
        // list object.
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }


    fun setItemClickListener(itemClickListener: FeedActionListener) {
        this.itemClickListener = itemClickListener
    }

    override fun getItemCount(): Int = items.size

    fun onQueryChanged(searchedText: String?) {

    }
}
