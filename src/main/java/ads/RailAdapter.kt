/*
 * Displays RailItem rows either as image thumbnails or as avatar-with-name profiles, chosen by one
 * type label stored by the latest addItems call. addItems appends items, records that label and
 * notifies only the inserted range. onCreateViewHolder reads the label to pick the holder class,
 * and onBindViewHolder fills the holder and wires its clicks to RailCallback. setCallback must run
 * before any row is clicked, because callback is lateinit and reading it unset throws.
 */
package ads

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.sheets.RailCallback
import app.ui.binding.AvatarTextBinding
import app.ui.binding.ImageBinding
import com.miriria.domain.entities.curation.RailItem
import enums.ItemType

class RailAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<RailItem>()
    /**
     * Compared with ItemType.VIDEO.label when holders are created; null or any other value yields
     * profile holders.
     */
    private var itemType: String? = null
    private lateinit var callback: RailCallback

    fun addItems(items: List<RailItem>, itemType: String) {
        // The size before appending is the insert offset: with 3 items held and 2 added, rows 3
        // and 4 are reported as inserted.
        val start = this.items.size
        this.items.addAll(items)
        this.itemType = itemType
        notifyItemRangeInserted(start, items.size)
    }

    fun setCallback(callback: RailCallback) {
        this.callback = callback
    }

    class ProfileViewHolder(val binding: AvatarTextBinding): RecyclerView.ViewHolder(binding.root)

    class ThumbnailViewHolder(val binding: ImageBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        /**
         * viewType is not consulted, so the holder class depends only on the label stored when the
         * holder is created.
         */
        if (ItemType.VIDEO.label == itemType) {
            val binding = ImageBinding
                .inflate(inflater)
            return ThumbnailViewHolder(binding)
        } else {
            val binding = AvatarTextBinding
                .inflate(inflater)
            return ProfileViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is ProfileViewHolder) {
            holder.bindProfile(item)
            holder.itemView.setOnClickListener { onProfileClick(item) }
        } else if (holder is ThumbnailViewHolder) {
            holder.bindThumbnail(item)
            holder.itemView.setOnClickListener { onThumbnailClick(holder) }
        }
    }

    private  fun ProfileViewHolder.bindProfile(item: RailItem) {
        binding.mAvatar.setImageURI(item.profile.profileImageUrl)
        binding.mLabel.text = item.profile.userName
    }

    private fun ThumbnailViewHolder.bindThumbnail(item: RailItem) {
        binding.mAvatar.setImageURI(item.thumbnail)
    }

    private fun onProfileClick(item: RailItem) {
        callback.onProfileClick(item.profile)
    }

    private fun onThumbnailClick(holder: ThumbnailViewHolder) {
        // bindingAdapterPosition is read at click time, so the index sent with the full list is
        // the row's current place.
        callback.onThumbnailClick(items, holder.bindingAdapterPosition)
    }

    override fun getItemCount() = items.size

}
