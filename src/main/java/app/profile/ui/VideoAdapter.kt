/*
 * Displays VideoInfo cards in a RecyclerView, choosing between two card layouts and binding each
 * card from its status string and the media types in its contentUrl. Items enter only through
 * addItems, which appends and notifies the inserted range, while clearItems empties the backing
 * list. Click handling is attached on every bind in onBindViewHolder and forwarded to the
 * VideoItemClickListener, which must be set through setItemClickListener before any card or info
 * icon is tapped. The same status strings drive both the card visuals and the click routing.
 */
package app.profile.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import profilebinding.PlusSawProfileVideoItemBinding as ImageCardBinding
import profilebinding.PlusSawProfileVideoVerticalItemBinding as ImageCardDetailBinding
import app.client.model.VideoInfo
import app.listener.VideoItemClickListener
import app.media.MediaType
import app.permission.AppState
import app.resources.Drawables
import com.telvora.R

class VideoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<VideoInfo>()
    /**
     * Read only inside click handlers, so it has to be set before the first tap; until then any
     * access throws UninitializedPropertyAccessException.
     */
    private lateinit var itemClickListener: VideoItemClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // The layout depends on AppState.isSyncing at the moment each holder is created, not on
        // viewType, so holders of both classes can exist at once; onBindViewHolder tells them
        // apart by class.
        return if (AppState.isSyncing) {
            val binding = ImageCardDetailBinding.inflate(layoutInflater)
            NewVideoHolder(binding)
        } else {
            val binding = ImageCardBinding.inflate(layoutInflater)
            VideoHolder(binding)
        }
    }

    fun clearItems() {
        items.clear()
    }


    fun addItems(list: List<VideoInfo>) {
        // Example: with 10 items and a list of 5, the new rows take positions 10 to 14 and
        // notifyItemRangeInserted(10, 5) is sent; an empty list notifies a range of zero.
        val previousSize = items.size
        items.addAll(list)
        notifyItemRangeInserted(previousSize, list.size)
    }

    fun setItemClickListener(itemClickListener: VideoItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    inner class VideoHolder(val binding: ImageCardBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(videoInfo: VideoInfo) {
            binding.obvaToProfileSeeMore.visibility = View.GONE

            // ACTIVE and REJECT show a plain thumbnail, INACTIVE adds the overlay and info icon,
            // and any other status shows the upload-in-progress subtitle without loading a
            // thumbnail.
            when (videoInfo.status) {
                "ACTIVE", "REJECT" -> {
                    // The explicit GONE settings reset overlay views that a recycled holder may
                    // have shown for another status.
                    binding.imgThumbnail.setImageURI(videoInfo.thumbnailUrl)
                    binding.imageOne.visibility = View.GONE
                    binding.subtitleText.visibility = View.GONE
                    binding.infoInactiveImg.visibility = View.GONE
                }
                "INACTIVE" -> {
                    binding.imgThumbnail.setImageURI(videoInfo.thumbnailUrl)
                    binding.imageOne.visibility = View.VISIBLE
                    binding.subtitleText.visibility = View.GONE
                    binding.infoInactiveImg.visibility = View.VISIBLE

                    // The position is read when the icon is tapped, so it stays current after
                    // items shift.
                    binding.infoInactiveImg.setOnClickListener {
                        itemClickListener.onInactiveImageClick(binding.infoInactiveImg, bindingAdapterPosition)
                    }
                }
                else -> {

                    binding.imageOne.visibility = View.VISIBLE
                    binding.subtitleText.visibility = View.VISIBLE
                    binding.subtitleText.text =
                        binding.subtitleText.context.getString(R.string.miriria_profile_upload_in_progress)
                }
            }


            // Cards with media show the thumbnail and hide the text block; cards without media
            // show the description text with a placeholder badge instead.
            if (videoInfo.contentUrl.isNotEmpty()) {
                val includesImage =
                    videoInfo.contentUrl.any { // images and gifs both count as image
                        it.type == MediaType.IMAGE.value || it.type == MediaType.GIF.value
                    }
                val includesVideo =
                    videoInfo.contentUrl.any { it.type == MediaType.VIDEO.value }

                when {
                    // Example: a GIF plus a VIDEO entry gives imageAndVideo, a lone VIDEO gives
                    // video, and a lone GIF gives imageOrGif; if no entry has one of these types,
                    // no branch runs and the badge is not set here.
                    includesImage && includesVideo -> {
                        binding.avatarBadge.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.root.context,
                                Drawables.imageAndVideo
                            )
                        )
                    }
                    includesVideo -> {
                        binding.avatarBadge.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.root.context,
                                Drawables.video
                            )
                        )
                    }
                    includesImage -> {
                        binding.avatarBadge.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.root.context,
                                Drawables.imageOrGif
                            )
                        )
                    }
                }

                binding.obvaToProfileClTextContainer.visibility = View.GONE
                binding.imgThumbnail.visibility = View.VISIBLE
            } else {
                binding.avatarBadge.setImageResource(Drawables.placeholder)
                binding.titleText.text = videoInfo.description

                binding.obvaToProfileClTextContainer.visibility = View.VISIBLE
                binding.imgThumbnail.visibility = View.GONE
            }
        }

    }

    inner class NewVideoHolder(val binding: ImageCardDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(videoInfo: VideoInfo) {
            // This layout shows the like count in its title slot and always hides imageThumbnail.
            binding.titleText.text = videoInfo.likeCount.toString()
            binding.imageThumbnail.visibility = View.GONE

            // Unlike the other card, PENDING gets its own branch that loads the thumbnail while
            // showing the upload subtitle; any other unknown status shows the subtitle without a
            // thumbnail.
            when (videoInfo.status) {
                "ACTIVE", "REJECT" -> {
                    binding.imageTwo.setImageURI(videoInfo.thumbnailUrl)
                    binding.imageOne.visibility = View.GONE
                    binding.subtitleText.visibility = View.GONE
                    binding.infoInactiveImg.visibility = View.GONE
                }
                "INACTIVE" -> {
                    binding.imageTwo.setImageURI(videoInfo.thumbnailUrl)
                    binding.imageOne.visibility = View.VISIBLE
                    binding.subtitleText.visibility = View.GONE
                    binding.infoInactiveImg.visibility = View.VISIBLE

                    binding.infoInactiveImg.setOnClickListener {
                        itemClickListener.onInactiveImageClick(binding.infoInactiveImg, bindingAdapterPosition)
                    }
                }
                "PENDING" -> {// uploading video
                    binding.imageTwo.setImageURI(videoInfo.thumbnailUrl)
                    binding.imageOne.visibility = View.VISIBLE
                    binding.subtitleText.visibility = View.VISIBLE
                    binding.subtitleText.text =
                        binding.subtitleText.context.getString(R.string.miriria_profile_upload_in_progress)
                }
                else -> {
                    binding.imageOne.visibility = View.VISIBLE
                    binding.subtitleText.visibility = View.VISIBLE
                    binding.subtitleText.text =
                        binding.subtitleText.context.getString(R.string.miriria_profile_upload_in_progress)
                }
            }

            // An empty contentUrl leaves leftIcon untouched here, whereas the other card switches
            // to a text layout in that case.
            if (videoInfo.contentUrl.isNotEmpty()) {
                val includesImage =
                    videoInfo.contentUrl.any { it.type == MediaType.IMAGE.value }
                val includesVideo =
                    videoInfo.contentUrl.any { it.type == MediaType.VIDEO.value }

                when {
                    includesImage && includesVideo -> {
                        binding.leftIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.root.context,
                                Drawables.imageAndVideo
                            )
                        )
                    }
                    includesVideo -> {
                        binding.leftIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.root.context,
                                Drawables.video
                            )
                        )
                    }
                    includesImage -> {
                        binding.leftIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.root.context,
                                Drawables.imageOrGif
                            )
                        )
                    }
                }

            }

        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders are matched by class because either layout may be in use, depending on when each
        // holder was created.
        if (holder is NewVideoHolder) {
            holder.bind(items[position])
        } else if (holder is VideoHolder) {
            holder.bind(items[position])
        }

        // The item is read at the holder's position at click time, so a tap on a row that no
        // longer maps to an item does nothing. INACTIVE cards react only through their info icon.
        // PENDING goes to onItemClick, and any other status goes to onPendingClick.
        holder.itemView.setOnClickListener {
            val item = items.getOrNull(holder.bindingAdapterPosition) ?: return@setOnClickListener
            when (item.status) {
                "INACTIVE" -> {
                    // inactive items ignore clicks
                }
                "REJECT", "PENDING", "ACTIVE" -> {
                    // The whole backing list is passed along with the tapped item and its
                    // position.
                    itemClickListener.onItemClick(
                        holder.bindingAdapterPosition,
                        item,
                        items
                    )
                }
                else -> {
                    // The upload-in-progress text is resolved from the card's context and passed
                    // as the message.
                    itemClickListener.onPendingClick(
                        holder.bindingAdapterPosition,
                        item,
                        holder.itemView.context.getString(R.string.miriria_profile_upload_in_progress)
                    )
                }
            }
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setQuery(query: String) {

    }

}
