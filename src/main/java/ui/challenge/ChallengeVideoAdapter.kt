/*
 * Feeds a RecyclerView from an in-memory list of VideoInfo. Each holder's layout is chosen when
 * the holder is created, from AppState.isSyncing: ImageViewHolder when the flag is true,
 * PlainViewHolder otherwise. Binding wires a click on either kind to the listener with the
 * position and the item's userId. addItems and clearItems change the list and report the exact
 * changed range. setClickListener must be called before any row is clicked, since the lateinit
 * listener throws if it is read while unset.
 */
package ui.challenge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.client.model.VideoInfo
import app.databinding.FeedItemBinding
import app.databinding.ProfileHeaderBinding
import app.permission.AppState
import listeners.ItemClickListener as OnItemClickListener

class ChallengeVideoAdapter() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items: ArrayList<VideoInfo> = ArrayList()
    private lateinit var listener: OnItemClickListener

    /**
     * viewType is ignored. If AppState.isSyncing changes while the list is showing, holders
     * created before and after the change can both appear in one list.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        if (AppState.isSyncing) {
            val binding = FeedItemBinding.inflate(layoutInflater)
            return ImageViewHolder(binding)
        } else {
            val binding = ProfileHeaderBinding.inflate(layoutInflater)
            return PlainViewHolder(binding)
        }
    }

    fun getItems(): List<VideoInfo> = items
    fun clearItems() {
        // The size is read before clearing because afterwards it would be 0. For example, 5 items
        // leads to notifyItemRangeRemoved(0, 5).
        val cnt = items.size
        items.clear()
        notifyItemRangeRemoved(0, cnt)
    }

    fun addItems(item: List<VideoInfo>) {
        // Appending 3 items to a list of 4 reports an insertion at position 4 with count 3. An
        // empty input reports a count of 0.
        val startPosition = items.size
        items.addAll(item)
        val endPosition = items.size
        notifyItemRangeInserted(startPosition, endPosition - startPosition)
    }

    fun setClickListener(onClickAction: OnItemClickListener) {
        this.listener = onClickAction
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both click lambdas capture this position and item as they are at bind time.
        val challengeVideoInfo = items[position]
        if (holder is ImageViewHolder) {
            holder.bind(items[position])
            holder.itemView.setOnClickListener {
                onImageItemClick(position,challengeVideoInfo, it)
            }
        } else if (holder is PlainViewHolder) {
            holder.bind(items[position])
            holder.itemView.setOnClickListener {
                onPlainItemClick(position,challengeVideoInfo,it)
            }
        }
    }

    override fun getItemCount() = items.size

    /**
     * Both handlers send the same data, the bound position and userId. They read the lateinit
     * listener, so setClickListener must have run first.
     */
    private fun onImageItemClick(
        headerPos: Int,
        challengeVideoInfo: VideoInfo,
        v: View
    ) {
        listener.onItemClick(headerPos, challengeVideoInfo.userId)
    }

    private fun onPlainItemClick(
        headerPos: Int,
        challengeVideoInfo: VideoInfo,
        v: View
    ) {
        listener.onItemClick(headerPos, challengeVideoInfo.userId)
    }
}
