package app.creator.ui

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding4.ImageItemBinding
import app.resources2.DrawableRes

class CoverImageAdapter(private val updateCover: (Bitmap?) -> Unit) :
    ListAdapter<Bitmap, CoverImageAdapter.CoverViewHolder>(CoverDiffCallback()) {

    private var selectedPosition: Int = 0
    var autoSelected = false

    override fun onBindViewHolder(holder: CoverViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoverViewHolder {
        val binding = ImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CoverViewHolder(binding)
    }

    inner class CoverViewHolder(val binding: ImageItemBinding) :
        RecyclerView.ViewHolder(binding.rootView) {
        fun bind(bitmap: Bitmap) {
            binding.imageView.setImageBitmap(bitmap)
            // Row 0 is auto-selected on its first bind; afterwards the row at selectedPosition
            // gets the selected look and every other row the unselected look.
            if (adapterPosition == 0 && !autoSelected) {
                clearSelection()
                autoSelected = true
            } else if (adapterPosition == selectedPosition) {
                binding.imageView.foreground =
                    binding.rootView.context.getDrawable(DrawableRes.selected)
            } else {
                binding.imageView.foreground =
                    binding.rootView.context.getDrawable(DrawableRes.unselected)
            }
            binding.rootView.setOnClickListener {
                // Rebinding the old row repaints it unselected, because bind draws only the row
                // at selectedPosition as selected.
                notifyItemChanged(selectedPosition)
                selectedPosition = adapterPosition
                binding.imageView.foreground =
                    it.context.getDrawable(DrawableRes.selected)
                // The tapped bitmap is passed on; the selection is tracked only by
                // selectedPosition.
                updateCover.invoke(bitmap)
            }
        }

        /**
         * Resets the selection to row 0 and paints this row as selected.
         */
        fun clearSelection() {
            selectedPosition = 0
            binding.imageView.foreground =
                binding.rootView.context.getDrawable(DrawableRes.selected)
        }
    }

    /**
     * The cover editor shows the strip of frames only for a video; for an image (videoMode false)
     * the strip is emptied.
     */
    fun setVideoMode(videoMode: Boolean) {
        if (!videoMode) submitList(emptyList())
    }

    class CoverDiffCallback : DiffUtil.ItemCallback<Bitmap>() {
        override fun areItemsTheSame(oldItem: Bitmap, newItem: Bitmap): Boolean {
            return newItem == oldItem
        }

        /**
         * Contents match only when both are the same Bitmap instance.
         */
        override fun areContentsTheSame(oldItem: Bitmap, newItem: Bitmap): Boolean {
            return oldItem === newItem
        }
    }
}
