/*
 * Binds a curated rail item to an image and a title, using the category cover and name when the
 * item's own thumbnail or display name is empty.
 */
package app.discover2

import androidx.recyclerview.widget.RecyclerView
import app.binding2.ImageTextBinding3
import com.miriria.domain.entities.curation.RailItem

class CategoryViewHolder(val binding: ImageTextBinding3):
 RecyclerView.ViewHolder(binding.root){
    fun bind(media: RailItem, clickListener: Int) {

        val mediaThumbnail = media.thumbnail
        if (mediaThumbnail.isNotEmpty()) {
            binding.image.setImageURI(media.thumbnail)
        } else if (media.category.coverImage!=null) {
            binding.image.setImageURI(media.category.coverImage)
        }

        val title = media.displayName
        if (title.isNotEmpty()) {
            binding.title.text = media.displayName
        } else {
            binding.title.text = media.category.categoryName
        }
    }
}
