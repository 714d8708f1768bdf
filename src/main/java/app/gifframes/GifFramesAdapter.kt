/*
 * Shows a list of GIF frame items in a RecyclerView, inflating each row from one layout and
 * binding it through data binding. The adapter holds the caller's list itself rather than a copy,
 * and setItems and clear change that same list. When a row is bound, the holder gets the item and
 * the current listener, and the item is set as the binding's viewModel variable. The bindings then
 * run at once, so a reused row shows its new frame in the same pass.
 */
package app.gifframes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import app.base.GifFrameListener
import app.viewholders.DataBindingViewHolder
import com.telvora.BR
import com.telvora.R
import com.telvora.repository.models.mapped.GifFramesItem

class GifFramesAdapter(framesList: MutableList<GifFramesItem>) :
    BaseBindingAdapter<GifFramesItem>() {

    /**
     * This is the same list object passed to the constructor, so changes made here are visible to
     * the caller, and changes the caller makes are visible here.
     */
    val frames = framesList
    private var listener: GifFrameListener? = null

    override fun getLayoutForViewType(viewType: Int): Int {
        // Every view type maps to this one layout. onCreateViewHolder inflates its viewType
        // argument directly as a layout resource id.
        return R.layout.row_gif_frames_item
    }

    fun setItems(items: List<GifFramesItem>) {
        frames.clear()
        frames.addAll(items)
        notifyDataSetChanged()
    }

    fun clear() {
        // Unlike setItems, this empties the list without calling notifyDataSetChanged.
        frames.clear()
    }

    fun getItem(position: Int): Any? {
        // The list is indexed directly, so a position outside 0 until frames.size throws instead
        // of returning null, despite the nullable return type.
        return frames[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // The root is not attached here (false), because the RecyclerView attaches the row view
        // itself.
        val mBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType, parent, false
        )
        return DataBindingViewHolder(mBinding)
    }

    override fun getItemCount(): Int {
        return frames.size
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            (holder as DataBindingViewHolder).setItem(frames[position])
            holder.setListener(listener)
            // setVariable returns false when the inflated layout declares no variable with the
            // BR.viewModel id, and in that case the bind fails loudly.
            if (!holder.binding.setVariable(BR.viewModel, item)) {
                throw IllegalStateException(
                    (("Binding " + holder.binding) + " viewModel variable name should be 'viewModel'")
                )
            }
            // Forces the pending binding to run now instead of on the next frame, so a recycled
            // row never briefly shows the previous item.
            holder.binding.executePendingBindings()
        }
    }

    fun setListener(listener: GifFrameListener?) {
        this.listener = listener
    }
}
