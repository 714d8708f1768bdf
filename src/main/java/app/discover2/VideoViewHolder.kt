/*
 * Binds a video card: the cover comes from thumbnailUrl when that is neither null nor empty, the
 * title shows the like count, and the badge follows the types found in contentUrl. A card without
 * content URLs switches to a text layout that shows the description in the container instead of
 * the cover image.
 */
package app.discover2

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CardItemBinding2
import app.client.model.VideoInfo
import media.MediaType2

class VideoViewHolder(val binding: CardItemBinding2) : RecyclerView.ViewHolder(binding.root) {

    public fun bindVideo(videoInfo: VideoInfo, position: Int) {

        binding.run {
            if (!videoInfo.thumbnailUrl.isNullOrEmpty()) {
                discoverCoverImage.setImageURI(videoInfo.thumbnailUrl)
            }

            titleView.text = videoInfo.likeCount.toString()

            if (videoInfo.contentUrl.isNotEmpty()) {
                // Reset on every bind because a recycled holder may still show the text layout set
                // in the else branch below.
                container.visibility = View.GONE
                discoverCoverImage.visibility = View.VISIBLE

                // Only IMAGE counts as an image here. A list with one IMAGE and one VIDEO entry
                // selects the multi badge, and a list matching neither type sets no badge.
                val hasImage = videoInfo.contentUrl.any {
                    it.type == MediaType2.IMAGE.value
                }

                val hasVideo = videoInfo.contentUrl.any {
                    it.type == MediaType2.VIDEO.value
                }

                if (hasImage && hasVideo) {
                    imageView.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            res.DrawableRes.ic_multi_badge
                        )
                    )
                } else if (hasVideo) {
                    imageView.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            res.DrawableRes.ic_video_badge
                        )
                    )
                } else if (hasImage) {
                    imageView.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            res.DrawableRes.ic_image_badge
                        )
                    )
                }

            } else {

                imageView.setImageResource(res.DrawableRes.ic_text_badge)
                subtitleView.text = videoInfo.description
                container.visibility = View.VISIBLE
                discoverCoverImage.visibility = View.GONE
            }

        }


    }


}
