/*
 * Binds a VideoInfo into a FeedItemBinding. It puts the thumbnail in photo and the like count in
 * title, then puts an icon in avatar that shows which media types appear in contentUrl.
 */
package ui.challenge

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.client.model.VideoInfo
import app.databinding.FeedItemBinding
import app.resources.Drawables as ChallengeIcons
import app.media.MediaType as MediaType2

class ImageViewHolder(val binding: FeedItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(challengeVideoInfo: VideoInfo) {
        binding.photo.setImageURI(challengeVideoInfo.thumbnailUrl)
        binding.title.setText(challengeVideoInfo.likeCount.toString())
        // With an empty contentUrl the avatar stays cleared.
        binding.avatar.setImageDrawable(null)
        // Without the clearing above, a recycled holder would keep the previous item's icon
        // whenever no branch below matches.
        if (challengeVideoInfo.contentUrl.isNotEmpty()) {
            // Only IMAGE counts as a photo here, while PlainViewHolder also counts GIF. A list
            // holding only GIF entries therefore leaves the avatar cleared.
            val hasPhoto = challengeVideoInfo.contentUrl.any { it.type == MediaType2.IMAGE.value }
            val hasVideo = challengeVideoInfo.contentUrl.any { it.type == MediaType2.VIDEO.value }
            // Mixed media takes priority. One IMAGE entry plus one VIDEO entry shows
            // imageAndVideo, and VIDEO alone shows video.
            if (hasPhoto && hasVideo) {
                binding.avatar.setImageDrawable(ContextCompat.getDrawable(binding.root.context,
                    ChallengeIcons.imageAndVideo))
            } else if(hasVideo) {
                binding.avatar.setImageDrawable(ContextCompat.getDrawable(binding.root.context,
                    ChallengeIcons.video))
            } else if(hasPhoto) {
                binding.avatar.setImageDrawable(ContextCompat.getDrawable(binding.root.context,
                    ChallengeIcons.imageOrGif))
            }
        }
    }
}
