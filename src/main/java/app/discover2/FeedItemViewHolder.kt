/*
 * Binds a feed video to a thumbnail, shows its like count as the title text, and picks a type icon
 * from the kinds of content it holds.
 */
package app.discover2

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TwoImageBinding
import app.media.MediaType
import app.client.model.VideoInfo
import res.DrawableRes

class FeedItemViewHolder(val binding: TwoImageBinding): 
RecyclerView.ViewHolder(binding.root){
    fun bind(media: VideoInfo, clickListener: Int) {
        if (!media.thumbnailUrl.isNullOrEmpty()) {
            binding.thumbnailView.setImageURI(media.thumbnailUrl)
        }

        binding.titleView.text = media.likeCount.toString()
        //Change icon by media type
        if(media.contentUrl.isNotEmpty()){
            // Entries of both IMAGE and VIDEO type give the combined icon. Entries of only one
            // type give that type's icon. An empty list, or one with neither type, leaves the icon
            // unchanged.
            if(media.contentUrl.any { it.type == MediaType.IMAGE.value } 
                && media.contentUrl.any { it.type == MediaType.VIDEO.value }){
                binding.imageView.setImageDrawable(ContextCompat.getDrawable( binding.root.context, DrawableRes.ic_image_video))
            }else if(media.contentUrl.any { it.type == MediaType.VIDEO.value }){
                binding.imageView.setImageDrawable(ContextCompat.getDrawable( binding.root.context, DrawableRes.ic_video))
            }else if(media.contentUrl.any { it.type == MediaType.IMAGE.value }){
                binding.imageView.setImageDrawable(ContextCompat.getDrawable( binding.root.context, DrawableRes.ic_image))
            }
        }
        
    }
}
