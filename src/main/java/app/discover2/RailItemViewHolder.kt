/*
 * Binds a rail item to an avatar thumbnail, a label with its like count, and a left icon that
 * shows whether its video content holds images, videos or both.
 */
package app.discover2

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ImageTextPairBinding
import app.media.MediaType
import com.miriria.domain.entities.curation.RailItem
import res.DrawableRes

class RailItemViewHolder(val binding: ImageTextPairBinding): 
RecyclerView.ViewHolder(binding.root){
    fun bind(media: RailItem, clickListener: Int) {
        if(!media.thumbnail.isNullOrEmpty()){
            binding.avatar.setImageURI(media.thumbnail)
        }

        // The count is shown as plain digits, so 1200 becomes 1200 with no formatting.
        binding.label.text = media.likeCount.toString()

        //Change icon by media type
        if(media.video.contentUrl.isNotEmpty()){
            // This check comes first, so a list with both types, such as IMAGE then VIDEO, gets
            // the combined icon rather than the video one.
            if(media.video.contentUrl.any { it.type == MediaType.IMAGE.value } 
                && media.video.contentUrl.any { it.type == MediaType.VIDEO.value }){
                binding.leftIcon.setImageDrawable(ContextCompat.getDrawable( binding.root.context, DrawableRes.ic_image_video))
            }else if(media.video.contentUrl.any { it.type == MediaType.VIDEO.value }){
                binding.leftIcon.setImageDrawable(ContextCompat.getDrawable( binding.root.context, DrawableRes.ic_video))
            }else if(media.video.contentUrl.any { it.type == MediaType.IMAGE.value }){
                binding.leftIcon.setImageDrawable(ContextCompat.getDrawable( binding.root.context, DrawableRes.ic_image))
            }
        }
        
    }
}
