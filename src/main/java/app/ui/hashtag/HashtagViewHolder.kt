/*
 * Fills one list card from a VideoInfo, always setting the thumbnail and like count. A card with
 * media shows the image and a badge icon picked from the media types present. A card without media
 * shows a placeholder icon and the description instead.
 */
package app.ui.hashtag

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.client.model.VideoInfo
import app.databinding2.ItemCardBinding
import app.media.MediaType
import app.resources.Drawables

class HashtagViewHolder(private val binding: ItemCardBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(hashtagData: VideoInfo) {
        binding.image.setImageURI(hashtagData.thumbnailUrl)
        binding.title.text = hashtagData.likeCount.toString()

        if (hashtagData.contentUrl.isNotEmpty()) {
            binding.container.visibility = View.GONE
            binding.image.visibility = View.VISIBLE
            val hasImageOrGif = hashtagData.contentUrl.any {
                it.type == MediaType.IMAGE.value || it.type == MediaType.GIF.value
            }

            val hasVideo = hashtagData.contentUrl.any {
                it.type == MediaType.VIDEO.value
            }

            // The mixed case must be tested first, because a list holding both kinds also passes
            // each single check. For example, one IMAGE plus one VIDEO entry gives imageAndVideo,
            // and VIDEO entries alone give video. With none of these types present, the icon is
            // not set here.
            if (hasImageOrGif && hasVideo) {
                binding.icon.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        Drawables.imageAndVideo
                    )
                )
            } else if (hasVideo) {
                binding.icon.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        Drawables.video
                    )
                )
            } else if (hasImageOrGif) {
                binding.icon.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        Drawables.imageOrGif
                    )
                )
            }
        } else {
            // Both branches set both visibilities because a recycled holder keeps whatever the
            // previous item left.
            binding.icon.setImageResource(Drawables.placeholder)
            binding.description.text = hashtagData.description
            binding.container.visibility = View.VISIBLE
            binding.image.visibility = View.GONE
        }
    }
}
