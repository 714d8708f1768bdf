/*
 * Fills one profile tile from a TimelineVideoData. It builds a media tile when contentUrl has
 * entries and a text tile otherwise. Both kinds request the thumbnail through Fresco, and a
 * controller listener shows or hides the overlay when loading ends. In each branch the stat icon
 * and count start as views. They are then replaced with comments or shares when eventType matches
 * ProfileTab.COMMENT or SHARE. Holders are recycled, so each branch sets the visibility of the
 * text container, the thumbnail and the bottom panel, and the card colour.
 */
package app.profile.ui

import app.binding.ProfileCardBinding
import android.graphics.drawable.Animatable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import app.base2.ShareHelper
import media.MediaType2
import app.dto.TimelineVideoData
import ui.theme.ViewThemeColors
import res.ProfileTab
import wf.R

/**
 * Binds one timeline tile: a media tile when contentUrl is non-empty, otherwise a text tile.
 */
/** The tile's views under the names this holder reads them by (app.binding.ProfileCardBinding's fields). */
private val ProfileCardBinding.placeholder get() = cover
/**
 * Being private and top-level, these aliases can be used only inside this file.
 */
private val ProfileCardBinding.imgOverlay get() = avatar
private val ProfileCardBinding.mediaTypeIcon get() = rightIcon
private val ProfileCardBinding.obvaToProfileCount get() = titleText
private val ProfileCardBinding.obvaToProfileLoveCount get() = subtitleText
private val ProfileCardBinding.obvaToProfileClTextContainer get() = actionPanel
private val ProfileCardBinding.obvaToProfileBottomBlack get() = contentPanel

class ObvaToViewHolder(val binding:ProfileCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Each call replaces the stat icon. Later calls in bindItem overwrite earlier ones, so the
     * last call wins.
     */
    private fun setIcon(resId:Int){
        binding.icon.setImageDrawable(ContextCompat.getDrawable(binding.root.context, resId));
    }

    /**
     * Takes the raw number as a string. ShareHelper.formatCountText produces the text shown.
     */
    private fun setCount(count:String){
        binding.obvaToProfileLoveCount.text = ShareHelper.formatCountText(count)
    }
    /**
     * eventType is compared by value with ProfileTab.COMMENT and ProfileTab.SHARE. Any other value
     * leaves the views count and its icon in place.
     */
    fun bindItem(item: TimelineVideoData, eventType: String) {
        binding.apply {
            setCount(item.metakeyData.viewsCount.toString())
            // Passing the tile's current controller as the old controller lets Fresco reuse it
            // when this holder is rebound for another item.
            val imageRequest = Fresco.newDraweeControllerBuilder()
                .setUri(item.metakeyData.thumbnailUrl)
                .setOldController(placeholder.controller)
                .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                    // These callbacks run when loading ends, which can be after bindItem has
                    // returned. Their change to imgOverlay then overrides the one made below for
                    // inactive items.
                    override fun onFailure(id: String?, throwable: Throwable?) {
                        super.onFailure(id, throwable)
                        // Hide the overlay when the image fails to load
                        imgOverlay.visibility = View.GONE
                    }

                    override fun onFinalImageSet(
                        id: String?,
                        imageInfo: ImageInfo?,
                        animatable: Animatable?
                    ) {
                        super.onFinalImageSet(id, imageInfo, animatable)
                        imgOverlay.visibility = View.VISIBLE
                    }
                }).build()
            placeholder.controller = imageRequest
            obvaToProfileCount.text = ShareHelper.formatCountText(item.metakeyData.likeCount.toString())
            // Hidden on every bind, so a recycled holder does not keep the badge. Only inactive
            // media tiles show it again.
            badge.visibility = View.GONE
            if (item.metakeyData.contentUrl.isNotEmpty()) {
                // GIF entries count as images. Each entry's type is compared with the enum's value
                // field.
                var hasImage = item.metakeyData.contentUrl.any {
                    it.type == MediaType2.IMAGE.value || it.type == MediaType2.GIF.value
                }
                val hasVideo = item.metakeyData.contentUrl.any {
                    it.type == MediaType2.VIDEO.value
                }

                // The status is matched case-insensitively, so "Inactive" or "INACTIVE" also shows
                // the overlay and the badge. Text tiles never check status.
                if (item.metakeyData.status.equals("inactive", true)) {
                    imgOverlay.visibility = View.VISIBLE
                    badge.visibility = View.VISIBLE
                }
                when {
                    hasImage && hasVideo -> {
                        mediaTypeIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                root.context,
                                R.drawable.ic_mediatype
                            )
                        )
                    }

                    hasVideo -> {
                        mediaTypeIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                root.context,
                                R.drawable.ic_video_icon
                            )
                        )
                    }

                    hasImage -> {
                        mediaTypeIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                root.context,
                                R.drawable.ic_gallery_icon
                            )
                        )
                    }
                }
                // The media tile hides the text container and shows the thumbnail. The text branch
                // does the reverse, so each bind sets both views whichever branch runs.
                obvaToProfileClTextContainer.visibility = View.GONE
                placeholder.visibility = View.VISIBLE
                cardView.setCardBackgroundColor(ContextCompat.getColor(root.context,
                    R.color.tile_background_gallery))
                leftIcon.setImageResource(R.drawable.ic_gallery_icon_small)
                ViewThemeColors.applyDefaultTextColor(obvaToProfileCount, 1)
                ViewThemeColors.applyDefaultTextColor(obvaToProfileLoveCount, 1)
                // Views is the default stat. Example: eventType equal to ProfileTab.COMMENT's
                // value gives the comment icon and commentCount. A SHARE match gives the share
                // icon and shareCount.
                setIcon(R.drawable.ic_view_count)

                if (eventType == ProfileTab.COMMENT.value) {
                    setIcon(R.drawable.ic_comment)
                    setCount(item.metakeyData.commentCount.toString())
                } else if (eventType == ProfileTab.SHARE.value) {
                    setIcon(R.drawable.ic_share_gallery)
                    setCount(item.metakeyData.shareCount.toString())
                }

                obvaToProfileBottomBlack.visibility = View.VISIBLE
            } else {
                mediaTypeIcon.setImageResource(R.drawable.ic_text)
                // captionText is written only for text tiles.
                captionText.text = item.metakeyData.description
                obvaToProfileClTextContainer.visibility = View.VISIBLE
                placeholder.visibility = View.GONE
                cardView.setCardBackgroundColor(ContextCompat.getColor(root.context,
                    R.color.tile_background_text))
                leftIcon.setImageResource(R.drawable.ic_chat)

                // Text tiles use fixed white counts, while media tiles take their colour from
                // ViewThemeColors. Each branch sets its own colour because holders are reused.
                obvaToProfileCount.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.white
                    )
                )
                obvaToProfileLoveCount.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.white
                    )
                )
                // The views count was already set at the top. This line repeats it together with
                // the text tile's default icon.
                setCount(item.metakeyData.viewsCount.toString())
                setIcon(R.drawable.ic_eyeslashed)

                if (eventType == ProfileTab.COMMENT.value) {
                    setIcon(R.drawable.ic_speech_bubble)
                    setCount(item.metakeyData.commentCount.toString())
                } else if (eventType == ProfileTab.SHARE.value) {
                    setIcon(R.drawable.ic_share_text)
                    setCount(item.metakeyData.shareCount.toString())
                }
                // The bottom panel is shown only on media tiles.
                obvaToProfileBottomBlack.visibility = View.GONE
            }
        }
    }
}
