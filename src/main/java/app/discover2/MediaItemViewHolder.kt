/*
 * Binds a rail item to a photo and to a type icon chosen from the content list of the item's
 * video.
 */
package app.discover2

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ImageBinding
import app.media.MediaType
import com.miriria.domain.entities.curation.RailItem
import res.DrawableRes

class MediaItemViewHolder(val binding: ImageBinding): 
RecyclerView.ViewHolder(binding.root){
    fun bind(media: RailItem, clickListener: Int) {
        // An empty thumbnail skips the load, so a recycled view keeps its old photo.
        if(!media.thumbnail.isNullOrEmpty()){
            binding.photoImage.setImageURI(media.thumbnail)
        }
        //Change icon by media type
        if(media.video.contentUrl.isNotEmpty()){
            // Mixed IMAGE and VIDEO entries pick the combined icon, and a list of one type picks
            // that type's icon. With no content entries, or none of either type, the icon is not
            // touched.
            if(media.video.contentUrl.any { it.type == MediaType.IMAGE.value } 
                && media.video.contentUrl.any { it.type == MediaType.VIDEO.value }){
                binding.avatarImage.setImageDrawable(ContextCompat.getDrawable( binding.root.context, DrawableRes.ic_image_video))
            }else if(media.video.contentUrl.any { it.type == MediaType.VIDEO.value }){
                binding.avatarImage.setImageDrawable(ContextCompat.getDrawable( binding.root.context, DrawableRes.ic_video))
            }else if(media.video.contentUrl.any { it.type == MediaType.IMAGE.value }){
                binding.avatarImage.setImageDrawable(ContextCompat.getDrawable( binding.root.context, DrawableRes.ic_image))
            }
        }
        
    }
}
