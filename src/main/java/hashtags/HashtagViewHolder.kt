/*
 * Fills an image tile from a VideoInfo: the thumbnail, the like count as the title, and a
 * media-type icon worked out from the types listed in contentUrl. The adapter creates this holder
 * when AppState.isSyncing is true.
 */
package hashtags

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.client.model.VideoInfo
import app.databinding2.ItemImageBinding
import app.resources.Drawables
import app.media.MediaType as MediaType2

class HashtagViewHolder(val binding:ItemImageBinding ) :
    RecyclerView.ViewHolder(binding.root) {


    fun bind(hashtagData: VideoInfo) {
        binding.image.setImageURI(hashtagData.thumbnailUrl)
        binding.title.text = hashtagData.likeCount.toString()
        // If contentUrl is empty, or none of its entries is an image or a video, the icon is never
        // set, so it keeps whatever drawable the view already had.
        if (hashtagData.contentUrl.isNotEmpty()) {
            val hasImage = hashtagData.contentUrl.any { it.type == MediaType2.IMAGE.value }
            val hasVideo = hashtagData.contentUrl.any { it.type == MediaType2.VIDEO.value }
            // Icon reflects the kinds of media the post contains
            if (hasImage && hasVideo) {
                binding.icon.setImageDrawable(ContextCompat.getDrawable(binding.root.context, Drawables.imageAndVideo))
            }else if(hasVideo){
                binding.icon.setImageDrawable(ContextCompat.getDrawable(binding.root.context,
                    Drawables.video))
            }else if(hasImage){
                binding.icon.setImageDrawable(ContextCompat.getDrawable(binding.root.context,
                    Drawables.imageOrGif))
            }
        }
    }
}
