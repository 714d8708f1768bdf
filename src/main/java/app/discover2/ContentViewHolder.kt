/*
 * Binds a single rail item tile and picks a badge icon for its media kind. The declared
 * contentType string is checked first against the MediaType values. When it is empty, the types of
 * the item's video.contentUrl entries decide instead. With neither, the tile switches to a text
 * layout that shows the description in place of the avatar image.
 */
package app.discover2

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ImageCardBinding2
import com.miriria.domain.entities.curation.RailItem
import app.media.MediaType as MediaType2

class ContentViewHolder(val binding: ImageCardBinding2) :
    RecyclerView.ViewHolder(binding.root) {

    public fun bindContent(railItem: RailItem, position: Int) {
        binding.run {
            // Visibility is reset at the start of every bind because a recycled holder may still
            // carry the text layout from a previous item; only the text branches below reverse it.
            container.visibility=View.GONE
            avatarView.visibility=View.VISIBLE
            if (railItem.thumbnail.isNotEmpty())
                avatarView.setImageURI(railItem.thumbnail)

            if (railItem.contentType.isNotEmpty()) {

                // GIF shares the image badge. A contentType matching none of the four values sets
                // no badge in this branch.
                if (railItem.contentType == MediaType2.IMAGE.value || railItem.contentType == MediaType2.GIF.value) {
                    imageView.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            res.DrawableRes.ic_image_badge
                        )
                    )
                } else if (railItem.contentType == MediaType2.VIDEO.value) {
                    imageView.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            res.DrawableRes.ic_video_badge
                        )
                    )
                } else if (railItem.contentType == MediaType2.MULTI.value) {
                    imageView.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            res.DrawableRes.ic_multi_badge
                        )
                    )

                }else if(railItem.contentType == MediaType2.TEXT.value){
                    // A TEXT item shows the description container instead of the avatar, matching
                    // the fallback at the end of this method.
                    imageView.setImageResource(res.DrawableRes.ic_text_badge)
                    titleView.text = railItem.description
                    container.visibility=View.VISIBLE
                    avatarView.visibility=View.GONE
                }
            } else if (railItem.video.contentUrl.isNotEmpty()) {


                // Both flags scan the whole list. A list holding one IMAGE and one VIDEO entry
                // sets both flags, which selects the multi badge; a GIF-only list gives just the
                // image badge.
                val hasImage = railItem.video.contentUrl.any {
                    it.type == MediaType2.IMAGE.value || it.type == MediaType2.GIF.value
                }

                val hasVideo = railItem.video.contentUrl.any {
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
                // Reached when both contentType and contentUrl are empty, so the item is shown as
                // text.
                imageView.setImageResource(res.DrawableRes.ic_text_badge)
                titleView.text = railItem.description
                container.visibility=View.VISIBLE
                avatarView.visibility=View.GONE
            }


        }


    }


}
