/*
 * Binds a rail item as an avatar plus a like count label; the avatar image is set only when the
 * thumbnail is non-empty, and likeCount is shown as its plain number.
 */
package app.discover2

import androidx.recyclerview.widget.RecyclerView
import app.binding2.ImageTextPairBinding
import com.miriria.domain.entities.curation.RailItem

class LikeCountViewHolder(val binding: ImageTextPairBinding) : RecyclerView.ViewHolder(binding.root) {
    public fun bindLikeCount(item: RailItem, position: Int) {
        binding.run {
            if (item.thumbnail.isNotEmpty())
                avatar.setImageURI(item.thumbnail)

            label.text = item.likeCount.toString()
        }
    }

}
