/*
 * Adapter for a RecyclerView of GIF rows bound through MiGifViewHolder, built on the caller's own
 * list, which it keeps by reference and extends in addItems. Each row inflates the layout passed
 * in as viewType and receives the item and the current listener through the holder. The item is
 * then set again as a data-binding variable.
 */
package app.sellabex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import app.base.GifListListener
import app.gifviewholders.MiGifViewHolder
import com.telvora.R
import com.telvora.repository.models.mapped.GifListItem

class MiGifAdapter(miGifArrayList: MutableList<GifListItem>) : BaseBindingAdapter<GifListItem>() {
    private val miGifs: MutableList<GifListItem> = miGifArrayList
    private var listener: GifListListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val viewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType, parent, false
        )
        return MiGifViewHolder(viewDataBinding)
    }

    fun addItems(items: List<GifListItem>) {
        miGifs.addAll(items)
        // Redraws every row, because no per-item change is computed.
        notifyDataSetChanged()
    }

    fun clear() {
        miGifs.clear()
    }

    override fun getItem(position: Int): Any {
        return miGifs[position]
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val data = getItem(position)
        if (data != null) {
            (holder as MiGifViewHolder).bindItem(miGifs[position])
            // Rows already on screen keep the listener they were bound with until they are bound
            // again.
            holder.setListener(listener)
            // A false result means the layout has no variable for this id, and that is turned into
            // an exception.
            if (!holder.binding.setVariable(52, data)) {
                throw IllegalStateException("Binding " + holder.binding + " viewModel variable name should be 'viewModel'")
            }
            holder.binding.executePendingBindings()
        }
    }

    override fun getItemCount(): Int {
        return miGifs.size
    }

    override fun getLayoutForViewType(position: Int): Int {
        return R.layout.approved_mi_gif_row_item
    }

    fun setListener(listener: GifListListener?) {
        this.listener = listener
    }
}
