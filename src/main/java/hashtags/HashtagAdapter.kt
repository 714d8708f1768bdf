/*
 * Shows a list of VideoInfo in a RecyclerView and reports each tap to an ItemClickListener as the
 * position plus the item's userId. The kind of each holder is chosen once, in onCreateViewHolder,
 * from AppState.isSyncing, and onBindViewHolder checks the holder's class to bind it. setItems
 * replaces the whole list with a full refresh, while addItems appends and notifies only the new
 * range.
 */
package hashtags

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.client.model.VideoInfo
import app.databinding2.ItemCardBinding
import app.databinding2.ItemImageBinding
import app.permission.AppState
import listeners.ItemClickListener

class HashtagAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: ArrayList<VideoInfo> = ArrayList()
    /**
     * Must be set through setListener before any item is tapped, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: ItemClickListener
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // getItemViewType is not overridden, so all holders share one view type, and holders
        // already created keep their kind if isSyncing changes later.
        return if (AppState.isSyncing) HashtagViewHolder(
            ItemImageBinding.inflate(
                inflater,
            ),
        ) else
            app.ui.hashtag.HashtagViewHolder(
                ItemCardBinding.inflate(inflater),
            )
    }


    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<VideoInfo>) {
        this.items.clear()
        this.items.addAll(list)
        notifyDataSetChanged()
    }

    fun addItems(list: List<VideoInfo>) {
        // The size is read before addAll, so it is the index of the first new item: with 10 items
        // and 5 new ones, the range starts at 10 with a count of 5.
        var itemSize = this.items.size
        this.items.addAll(list)
        notifyItemRangeInserted(itemSize, list.size)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position]
        if (holder is HashtagViewHolder) {
            holder.bind(items[position])
            holder.itemView.setOnClickListener {
                onHashtagClick(position, data, it)
            }
        } else if (holder is app.ui.hashtag.HashtagViewHolder) {
            holder.bind(items[position])
            holder.itemView.setOnClickListener {
                onUiHashtagClick(position, data, it)
            }
        }
    }

    private fun onHashtagClick(data: Int, hashtagData: VideoInfo, view: View) {
        listener.onItemClick(data, hashtagData.userId)
    }
    private fun onUiHashtagClick(data: Int, hashtagData: VideoInfo, view: View) {
        listener.onItemClick(data, hashtagData.userId)
    }


    fun setListener(onClickAction: ItemClickListener) {
        this.listener = onClickAction
    }

}
