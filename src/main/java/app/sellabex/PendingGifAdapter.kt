/*
 * Lists pending GIF rows in a RecyclerView from a caller-supplied list held by reference, so
 * addItems changes that list too. Unlike the other GIF adapters, it sets no listener and calls no
 * holder bind method. Each row's content comes only from the item passed as a data-binding
 * variable.
 */
package app.sellabex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import app.gifviewholders.PendingGifViewHolder
import com.telvora.R
import com.telvora.repository.models.mapped.GifListItem

class PendingGifAdapter(pendingGifArrayList: MutableList<GifListItem>) : BaseBindingAdapter<GifListItem>() {
    private val pendingGifs: MutableList<GifListItem> = pendingGifArrayList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // inflate treats viewType as a layout resource id.
        val viewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType, parent, false
        )
        return PendingGifViewHolder(viewDataBinding)
    }

    fun addItems(items: List<GifListItem>) {
        pendingGifs.addAll(items)
        notifyDataSetChanged()
    }

    fun clear() {
        pendingGifs.clear()
    }

    override fun getItem(position: Int): Any {
        return pendingGifs[position]
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val data = getItem(position)
        if (data != null) {
            (holder as PendingGifViewHolder)
            // The whole row display depends on this call; a false result, meaning the layout has
            // no such variable, stops with an exception.
            if (!holder.binding.setVariable(52, data)) {
                throw IllegalStateException("Binding " + holder.binding + " viewModel variable name should be 'viewModel'")
            }
            holder.binding.executePendingBindings()
        }
    }

    override fun getItemCount(): Int {
        return pendingGifs.size
    }

    override fun getLayoutForViewType(position: Int): Int {
        return R.layout.pending_gif_row_item
    }
}
