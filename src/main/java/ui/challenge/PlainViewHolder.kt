/*
 * Binds a VideoInfo into a ProfileHeaderBinding in one of two modes. With content, it shows
 * avatarImage, hides rootLayout and sets a media-type icon in iconView. Without content, it shows
 * the placeholder icon and the description, and it swaps the two visibilities.
 */
package ui.challenge

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.client.model.VideoInfo
import app.databinding.ProfileHeaderBinding
import app.resources.Drawables as ChallengeIcons
import app.media.MediaType as MediaType2

class PlainViewHolder(val binding: ProfileHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(challengeVideoInfo: VideoInfo) {
        binding.avatarImage.setImageURI(challengeVideoInfo.thumbnailUrl)
        binding.nameText.setText(challengeVideoInfo.likeCount.toString())
        if (challengeVideoInfo.contentUrl.isNotEmpty()) {
            // Each branch sets both visibilities, so a recycled holder never keeps the other
            // mode's layout.
            binding.rootLayout.visibility = View.GONE
            binding.avatarImage.visibility = View.VISIBLE
            // GIF counts as a photo here. A GIF entry plus a VIDEO entry therefore shows
            // imageAndVideo.
            val hasPhoto = challengeVideoInfo.contentUrl.any { it.type == MediaType2.IMAGE.value || it.type == MediaType2.GIF.value }
            val hasVideo = challengeVideoInfo.contentUrl.any { it.type == MediaType2.VIDEO.value }
            // If no entry matches IMAGE, GIF or VIDEO, iconView keeps the drawable from an earlier
            // bind, because nothing in this branch resets it.
            if (hasPhoto && hasVideo) {
                binding.iconView.setImageDrawable(ContextCompat.getDrawable(binding.root.context,
                    ChallengeIcons.imageAndVideo))
            } else if(hasVideo) {
                binding.iconView.setImageDrawable(ContextCompat.getDrawable(binding.root.context,
                    ChallengeIcons.video))
            } else if(hasPhoto) {
                binding.iconView.setImageDrawable(ContextCompat.getDrawable(binding.root.context,
                    ChallengeIcons.imageOrGif))
            }
        } else {
            // badgeText is set only in this branch. After a later bind with content, it still
            // holds this description, hidden inside the gone rootLayout.
            binding.iconView.setImageResource(ChallengeIcons.placeholder)
            binding.badgeText.text = challengeVideoInfo.description
            binding.rootLayout.visibility = View.VISIBLE
            binding.avatarImage.visibility = View.GONE
        }
    }
}
