/*
 * Shows a grid of content tiles and footer entries from a fixed list of ContentUrl, and passes
 * every user action to one ContentClickListener. getItemViewType picks the footer type for an
 * entry whose type string is empty and the content type otherwise, and onCreateViewHolder inflates
 * the matching layout. Content tiles ask the listener to load the first URL's thumbnail, while
 * footers only report clicks.
 */
package app.creator.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding4.PlainBinding
import app.binding4.ThreeImageBinding
import app.client.model.ContentUrl
import app.resources2.DrawableRes
import media.MediaType2
import callbacks.ContentClickListener

class ContentAdapter2(
    private val contentList: List<ContentUrl>,
    private val listener: ContentClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Any view type other than contentViewType, including footerViewType, gets the plain footer
     * layout.
     */
    private val contentViewType = 1
    private val footerViewType = 2
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == contentViewType) {
            val binding = ThreeImageBinding.inflate(
                LayoutInflater.from(parent.context)
            )
            ContentViewHolder(binding)
        } else {
            val binding = PlainBinding.inflate(
                LayoutInflater.from(parent.context)
            )
            FooterViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContentViewHolder) {
            holder.bind(contentList[position])
        } else {
            // A footer needs no data from its entry and only forwards taps to onFooterClick.
            holder.itemView.setOnClickListener { listener.onFooterClick() }
        }
    }

    override fun getItemCount(): Int {
        return contentList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (contentList[position].type.isEmpty()) {
            footerViewType
        } else {
            contentViewType
        }
    }

    inner class ContentViewHolder(private val binding: ThreeImageBinding):RecyclerView.ViewHolder(binding.root){
        fun bind(thumbnail: ContentUrl) {
            // An entry with no URLs clears the tile's thumbnail, badge and click handlers.
            if(thumbnail.urls.isNotEmpty()) {

                listener.loadThumbnail(
                    binding.firstImage,
                    thumbnail.urls[0],
                    thumbnail.type
                )

                binding.root.setOnLongClickListener {

                    // adapterPosition is read when the press happens, so it gives the tile's
                    // current place in the adapter; returning true consumes the long press.
                    listener.onLongClick(adapterPosition)
                    true
                }

                binding.thirdImage.setOnClickListener { listener.onClick(adapterPosition) }

                // The badge shows the video icon only when the type equals MediaType2.VIDEO.value;
                // any other type gets the image icon.
                binding.secondImage.setImageResource(
                    if (thumbnail.type == MediaType2.VIDEO.value) DrawableRes.ic_video_content else DrawableRes.ic_image_content
                )
            } else {
                binding.firstImage.setImageDrawable(null)
                binding.secondImage.setImageDrawable(null)
                binding.root.setOnLongClickListener(null)
                binding.thirdImage.setOnClickListener(null)
            }
        }
    }

    inner class FooterViewHolder(private val binding:PlainBinding):RecyclerView.ViewHolder(binding.root)
}
