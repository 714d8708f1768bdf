/*
 * Shows a KnowMoreItem's images in a horizontal RecyclerView with previous and next arrows that
 * wrap around at either end. Each bind builds a new ThumbnailAdapter and layout manager and
 * attaches them together with the holder's single snapHelper. That layout manager and the image
 * count are then handed to both arrow handlers.
 */
package app.viewholder

import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.base.BindingViewHolder
import app.setup.ViewIds
import app.ui.adapter.ThumbnailAdapter
import com.telvora.repository.models.mapped.KnowMoreItem

class KnowMoreCarouselViewHolder(binding: ViewDataBinding) : BindingViewHolder(binding) {

    private val snapHelper = PagerSnapHelper()

    fun bindImages(knowMoreItem: KnowMoreItem) {
        val listSize = knowMoreItem.imageUrl.size
        // A single image has nowhere to move, so both arrows are hidden. Any other count makes
        // them visible again, which matters when a holder is rebound.
        if(listSize == 1) {
            binding.root.findViewById<ImageView>(ViewIds.previousArrow)?.visibility = View.INVISIBLE
            binding.root.findViewById<ImageView>(ViewIds.nextArrow)?.visibility = View.INVISIBLE
        } else {
            binding.root.findViewById<ImageView>(ViewIds.previousArrow)?.visibility = View.VISIBLE
            binding.root.findViewById<ImageView>(ViewIds.nextArrow)?.visibility = View.VISIBLE
        }
        // The adapter gets its own ArrayList copy of the URL list.
        val adapter = ThumbnailAdapter(ArrayList(knowMoreItem.imageUrl))
        val layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.root.findViewById<RecyclerView>(ViewIds.recyclerView)?.layoutManager = layoutManager
        binding.root.findViewById<RecyclerView>(ViewIds.recyclerView)?.adapter = adapter
        snapHelper.b(binding.root.findViewById<RecyclerView>(ViewIds.recyclerView))
        binding.root.findViewById<ImageView>(ViewIds.previousArrow)?.setOnClickListener {
            onPreviousClicked(layoutManager, listSize,it)
        }
        binding.root.findViewById<ImageView>(ViewIds.nextArrow)?.setOnClickListener {
            onNextClicked(layoutManager, listSize,it)
        }
    }

    /**
     * The clicked view is passed in but never read, hence the suppression.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onPreviousClicked(layoutManager: LinearLayoutManager, listSize: Int, view: View) {
        // When the value from V1 is above 0, s1 gets one less. Otherwise it wraps to the last
        // index, so with 4 images, 0 leads to 3.
        val getPosition = layoutManager.V1()
        if(getPosition > 0) {
            binding.root.findViewById<RecyclerView>(ViewIds.recyclerView).s1(getPosition - 1)
        } else {
            binding.root.findViewById<RecyclerView>(ViewIds.recyclerView).s1(listSize - 1)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onNextClicked(layoutManager: LinearLayoutManager, listSize: Int, view: View) {
        val getPosition = layoutManager.V1()
        // The last index wraps to 0. With 4 images, 3 leads to 0 while 1 leads to 2.
        if(getPosition == listSize-1) {
            binding.root.findViewById<RecyclerView>(ViewIds.recyclerView).s1(0)
        } else {
            binding.root.findViewById<RecyclerView>(ViewIds.recyclerView).s1(getPosition + 1)
        }

    }
}
