/*
 * Binds one timeline item into a media tile. The title shows the formatted view count. The stat
 * icon and subtitle start as the default icon with the share count, then switch to the comment
 * icon and count or the share icon when the event type matches a ProfileTab value. The cover loads
 * through Fresco, and OverlayImageListener shows the overlay when the image is set and hides it
 * when loading fails. The kind icon comes from the media types in contentUrl, and the badge and
 * overlay appear for inactive items.
 */
package app.profile.ui

import android.graphics.drawable.Animatable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base2.ShareHelper
import app.binding.MediaItemBinding
import app.dto.TimelineVideoData
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import media.MediaType2
import res.DrawableRes
import res.ProfileTab

/** The tile's overlay and kind icon, under the names MediaItemBinding gives them. */
private val MediaItemBinding.imgOverlay get() = thumbnail
private val MediaItemBinding.typeIcon get() = playIcon

class PostViewHolder(private val binding: MediaItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: TimelineVideoData, eventType: String) {

        binding.titleText.text =
            ShareHelper.formatCountText(item.metakeyData.viewsCount.toString())
        // These are the defaults for any event type that matches neither tab below; the COMMENT
        // and SHARE branches overwrite both the icon and the subtitle.
        binding.menuIcon.setImageDrawable(
            ContextCompat.getDrawable(
                binding.root.context,
                DrawableRes.ic_default_stat
            )
        )
        binding.subtitleText.text =
            ShareHelper.formatCountText(item.metakeyData.shareCount.toString())
        // String equals here is case-sensitive, so the event type must match the tab value
        // exactly.
        if (eventType.equals(ProfileTab.COMMENT.value)) {
            binding.menuIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    DrawableRes.ic_comment_stat
                )
            )
            binding.subtitleText.text =
                ShareHelper.formatCountText(item.metakeyData.commentCount.toString())
        } else if (eventType.equals(ProfileTab.SHARE.value)) {
            binding.menuIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    DrawableRes.ic_share_stat
                )
            )
            // The share branch sets the same count as the default and changes only the icon.
            binding.subtitleText.text =
                ShareHelper.formatCountText(item.metakeyData.shareCount.toString())
        }

        // Passing the old controller lets Fresco reuse it when the recycled view is given a new
        // URI.
        val controller = Fresco.newDraweeControllerBuilder()
            .setUri(item.metakeyData.thumbnailUrl)
            .setOldController(binding.cover.controller)
            .setControllerListener(OverlayImageListener(binding))
            .build()
        binding.cover.controller = controller
        // The type icon is cleared, then set only when urls is non-empty. Image plus video shows
        // the combined icon.
        binding.typeIcon.setImageDrawable(null)
        // The badge is reset on each bind so a recycled tile does not keep it. Overlay visibility
        // is left to the inactive check and the load listener.
        binding.badge.visibility = View.GONE
        if(item.metakeyData.contentUrl.isNotEmpty()){
            val hasImage = item.metakeyData.contentUrl.any { it.type == MediaType2.IMAGE.value  }
            val hasVideo = item.metakeyData.contentUrl.any { it.type == MediaType2.VIDEO.value }
            // The inactive status is only checked when contentUrl has entries; an item with no
            // media never shows the badge.
            if(item.metakeyData.status.equals("inactive",true )){
                binding.imgOverlay.visibility = View.VISIBLE
                binding.badge.visibility = View.VISIBLE
            }

            // Example: one image and one video entry give the combined icon, videos alone give the
            // video icon, and entries of neither type leave the icon cleared.
            if (hasImage && hasVideo) binding.typeIcon.setImageDrawable(ContextCompat.getDrawable(binding.root.context, DrawableRes.ic_image_video))
            else if (hasVideo) binding.typeIcon.setImageDrawable(ContextCompat.getDrawable(binding.root.context, DrawableRes.ic_video))
            else if (hasImage) binding.typeIcon.setImageDrawable(ContextCompat.getDrawable(binding.root.context, DrawableRes.ic_image))

        }


    }

    /**
     * The image load is asynchronous, so these callbacks can run after bind returns. A failed load
     * hides the overlay even when the inactive branch had just shown it.
     */
    class OverlayImageListener(val binding: MediaItemBinding) :
        BaseControllerListener<ImageInfo>() {
        override fun onFailure(id: String?, throwable: Throwable?) {
            super.onFailure(id, throwable)
            binding.imgOverlay.visibility = View.GONE
        }

        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
            super.onFinalImageSet(id, imageInfo, animatable)
            binding.imgOverlay.visibility = View.VISIBLE

        }
    }
}
