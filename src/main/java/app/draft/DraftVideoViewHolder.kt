/*
 * Fills the vertical draft item: it hides the like icon and both extra images, and shows the card
 * and the more button. The thumbnail and both clicks are handed to the listener, so
 * setItemClickListener must run before bind.
 */
package app.draft

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import profilebinding.PlusSawProfileVideoVerticalItemBinding as ImageCardDetailBinding
import draft.DraftVideo
import listener.DraftItemClickListener

class DraftVideoViewHolder(private val binding: ImageCardDetailBinding) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var itemClickListener: DraftItemClickListener

    fun bind(draftVideo: DraftVideo) {

        binding.apply {
            imgLike.visibility = View.GONE
            imgMore.visibility = View.VISIBLE
            itemClickListener.loadThumbnail(draftVideo, imgThumbnailDraft)
            imageTwo.visibility = View.GONE
            cardView.visibility = View.VISIBLE
            imageOne.visibility = View.GONE
            imgMore.setOnClickListener {
                // bindingAdapterPosition is read when the click happens, not at bind time.
                itemClickListener.showMoreOptions(draftVideo, bindingAdapterPosition, imgMore)
            }

            itemView.setOnClickListener {
                // The last argument is always false here.
                itemClickListener.onDraftClick(draftVideo, bindingAdapterPosition, false)
            }
        }
    }

    fun setItemClickListener(itemClickListener: DraftItemClickListener) {
       this.itemClickListener = itemClickListener
    }
}
