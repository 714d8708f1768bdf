/*
 * Shows a list of VideoInfo items and sends each tap to listener.onItemClick with the current
 * position, the item and the list size. AppState.isSyncing picks the row holder when it is
 * created: AvatarViewHolder shows the thumbnail and like count, while ProfileHeaderViewHolder
 * shows the thumbnail with a media-type icon or a text placeholder. updateVideos replaces the
 * list, and setOnItemClickListener must run before any tap because listener is lateinit.
 */
package app.curation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding2.AvatarTitleBinding
import app.binding2.ProfileHeaderBinding
import app.client.model.VideoInfo
import app.listener.HashtagCallbacks
import app.media.MediaType as MediaType2
import app.permission.AppState
import app.resources2.DrawableRes

class VideoAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val videos = mutableListOf<VideoInfo>()

    /**
     * Returns the adapter's own list seen as read-only, so it reflects later updateVideos calls
     * rather than a snapshot.
     */
    fun getVideoList(): List<VideoInfo> {
        return videos
    }
    lateinit var listener: HashtagCallbacks


    /**
     * Bind video with ui element on AvatarViewHolder and ProfileHeaderViewHolder rows
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val video = videos[position]
        if (holder is AvatarViewHolder) {
            holder.bind(video, position)
        } else if (holder is ProfileHeaderViewHolder) holder.bind(video, position)
        holder.itemView.setOnClickListener {
            // The position is read at tap time; videos.size is likewise the count at that moment.
            listener.onItemClick( holder.bindingAdapterPosition, video,videos.size)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The flag is read only when a holder is created, so holders already made keep their
        // layout if it changes.
        return if(AppState.isSyncing) {
            val binding =
                AvatarTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AvatarViewHolder(
                binding
            )
        }else {
            val binding =
                ProfileHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ProfileHeaderViewHolder(
                binding
            )
        }
    }

    fun updateVideos(newVideos: List<VideoInfo>) {
        // Clearing and then adding copies the new items into this list, keeping the same list
        // object that getVideoList returns.
        videos.clear()
        videos.addAll(newVideos)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onClickListener: HashtagCallbacks) {
        listener = onClickListener
    }

    override fun getItemCount(): Int {
        return videos.size
    }

    // ViewHolder Classes

    /**
     * Binds video items to the View when not syncing
     */
    inner class ProfileHeaderViewHolder(val binding: ProfileHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: VideoInfo, position: Int) {
            // An empty URL clears the image so a reused row does not keep the previous item's
            // thumbnail.
            if(item.thumbnailUrl.isNotEmpty()) binding.avatarView.setImageURI(item.thumbnailUrl)
            else binding.avatarView.setImageDrawable(null)
            if(item.contentUrl.isNotEmpty()){
                binding.container.visibility = View.GONE
                binding.avatarView.visibility = View.VISIBLE
                // contentUrl holds typed media entries; e.g. one IMAGE and one VIDEO entry make
                // both flags true and select bothIcon.
                val hasImageOrGif = item.contentUrl.any { it.type == MediaType2.IMAGE.value || it.type == MediaType2.GIF.value }
                val hasVideo = item.contentUrl.any { it.type == MediaType2.VIDEO.value }
                if (hasImageOrGif && hasVideo) {
                    binding.imageView.setImageDrawable(ContextCompat.getDrawable(binding.root.context, DrawableRes.bothIcon))
                } else if (hasVideo) {
                    binding.imageView.setImageDrawable(ContextCompat.getDrawable(binding.root.context, DrawableRes.videoIcon))
                } else if (hasImageOrGif) {
                    binding.imageView.setImageDrawable(ContextCompat.getDrawable(binding.root.context,
                        DrawableRes.imageIcon))
                }
            }else{
                // With no media, the row switches to text mode: placeholder icon, the description,
                // the text container shown and the thumbnail hidden.
                binding.imageView.setImageResource(DrawableRes.placeholderIcon)
                binding.titleView.text = item.description
                binding.container.visibility = View.VISIBLE
                binding.avatarView.visibility = View.GONE

            }
        }
    }

    /**
     * Binds video item to the View while syncing
     */
    inner class AvatarViewHolder(val binding: AvatarTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: VideoInfo, position: Int) {
            if(item.thumbnailUrl.isNotEmpty()) binding.avatarView.setImageURI(item.thumbnailUrl)
            else binding.avatarView.setImageDrawable(null)
            binding.titleView.text = item.likeCount.toString()
        }
    }
}
