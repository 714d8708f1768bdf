/*
 * Shows a list of ContentUrl entries in a RecyclerView with two row kinds. An entry with an empty
 * type becomes a footer row, and any other entry becomes an image tile. getItemViewType picks the
 * kind, onCreateViewHolder inflates the matching binding, and onBindViewHolder either fills a tile
 * through ItemViewHolder.bind or wires the footer's click. Every user action and every video
 * thumbnail load goes out through the ContentClickListener.
 */
package app.creator.ui

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding4.BaseLayoutBinding
import app.binding4.ImagePairBinding
import app.client.model.ContentUrl
import media.MediaType2
import listener.ContentClickListener

class ContentAdapter3(
    private val items: List<ContentUrl>, private val listener: ContentClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These view type codes are returned by getItemViewType and tested in onCreateViewHolder.
     */
    val contentType = 1
    val footerType = 2

    /**
     * Any view type other than contentType gets the footer layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == contentType) {
            val binding = ImagePairBinding.inflate(LayoutInflater.from(parent.context))
            ItemViewHolder(binding)
        } else {
            val baseLayoutBinding = BaseLayoutBinding.inflate(LayoutInflater.from(parent.context))
            ActionViewHolder(baseLayoutBinding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            holder.bind(items[position])
        } else {
            // The footer's listener is set on every bind, so a recycled footer holder still calls
            // onFooterClick.
            holder.itemView.setOnClickListener { listener.onFooterClick() }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // The type's content does not matter here, video or not; only emptiness decides the
        // footer.
        return if (item.type.isEmpty()) footerType else contentType
    }

    inner class ActionViewHolder(val binding: BaseLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ItemViewHolder(
        val binding: ImagePairBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ContentUrl) {
            // urls[0] is read below, so an empty list clears the tile's thumbnail and listeners.
            if(item.urls.isEmpty()){
                binding.firstImage.setImageDrawable(null)
                binding.root.setOnLongClickListener(null)
                binding.secondImage.setOnClickListener(null)
                return
            }
            // A video's first url goes to the listener for thumbnail loading, and other types are
            // parsed as a Uri and shown directly.
            if (item.type == MediaType2.VIDEO.value) {
                listener.loadThumbnail(binding.firstImage, item.urls[0],item.type)
            } else {
                binding.firstImage.setImageURI(Uri.parse(item.urls[0]))
            }
            // Returning true consumes the long press, and adapterPosition is read when the event
            // fires, so the listener gets the row's current position.
            binding.root.setOnLongClickListener {
                listener.onItemLongClick(adapterPosition)
                true
            }
            binding.secondImage.setOnClickListener { listener.onItemClick(adapterPosition) }
        }

    }

}
