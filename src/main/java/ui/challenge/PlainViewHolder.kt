package ui.challenge

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.client.model.VideoInfo
import app.databinding.ProfileHeaderBinding
import resources.ChallengeIcons
import media.MediaType2

class PlainViewHolder(val binding: ProfileHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(challengeVideoInfo: VideoInfo) {
        binding.obvaToChallengeListviewItem.setImageURI(challengeVideoInfo.thumbnailUrl)
        binding.likeCountText.setText(challengeVideoInfo.likeCount.toString())
        // Each branch sets both visibilities because holders are reused across media and text-only
        // items.
        if (challengeVideoInfo.contentUrl.isNotEmpty()) {
            binding.obvaToChallengeClTextContainer.visibility = View.GONE
            binding.obvaToChallengeListviewItem.visibility = View.VISIBLE
            // GIF counts as a photo here, unlike in ImageViewHolder.
            val hasPhoto = challengeVideoInfo.contentUrl.any { it.type == MediaType2.IMAGE.value || it.type == MediaType2.GIF.value }
            val hasVideo = challengeVideoInfo.contentUrl.any { it.type == MediaType2.VIDEO.value }
            // Mixed media takes precedence over either single type.
            if (hasPhoto && hasVideo) {
                binding.iconView.setImageDrawable(ContextCompat.getDrawable(binding.root.context,
                    ChallengeIcons.mixedMedia))
            } else if(hasVideo) {
                binding.iconView.setImageDrawable(ContextCompat.getDrawable(binding.root.context,
                    ChallengeIcons.video))
            } else if(hasPhoto) {
                binding.iconView.setImageDrawable(ContextCompat.getDrawable(binding.root.context,
                    ChallengeIcons.image))
            }
        } else {
            // Text-only items show the description in place of the thumbnail.
            binding.iconView.setImageResource(ChallengeIcons.textOnly)
            binding.badgeText.text = challengeVideoInfo.description
            binding.obvaToChallengeClTextContainer.visibility = View.VISIBLE
            binding.obvaToChallengeListviewItem.visibility = View.GONE
        }
    }
}
