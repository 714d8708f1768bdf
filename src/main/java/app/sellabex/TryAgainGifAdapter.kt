/*
 * Shows GIF rows that can be retried, from a caller-supplied list kept by reference and grown by
 * addItems. Binding a row calls bindRetry on its TryAgainGifViewHolder and hands it the current
 * RetryListener. The item is then set as a data-binding variable, and binding throws if the layout
 * has no such variable.
 */
package app.sellabex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import app.base.RetryListener
import app.gifviewholders.TryAgainGifViewHolder
import com.telvora.R
import com.telvora.repository.models.mapped.GifListItem

class TryAgainGifAdapter(tryAgainArrayList: MutableList<GifListItem>) : BaseBindingAdapter<GifListItem>() {
    private val tryAgainGifs: MutableList<GifListItem> = tryAgainArrayList
    /**
     * Null until setListener is called; rows bound before that receive null.
     */
    private var listener: RetryListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val viewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType, parent, false
        )
        return TryAgainGifViewHolder(viewDataBinding)
    }

    fun addItems(items: List<GifListItem>) {
        tryAgainGifs.addAll(items)
        // Appends after any existing items and redraws all rows.
        notifyDataSetChanged()
    }

    fun clear() {
        tryAgainGifs.clear()
    }

    override fun getItem(position: Int): Any {
        return tryAgainGifs[position]
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val data = getItem(position)
        if (data != null) {
            // Any other holder type throws ClassCastException here, so onCreateViewHolder must
            // keep returning TryAgainGifViewHolder.
            val viewHolder = holder as TryAgainGifViewHolder
            viewHolder.bindRetry()
            viewHolder.setListener(listener)
            if (!holder.binding.setVariable(52, data)) {
                throw IllegalStateException("Binding " + holder.binding + " viewModel variable name should be 'viewModel'")
            }
            holder.binding.executePendingBindings()
        }
    }

    override fun getItemCount(): Int {
        return tryAgainGifs.size
    }

    /**
     * Every position uses this single layout.
     */
    override fun getLayoutForViewType(position: Int): Int {
        return R.layout.try_again_gif_row_item
    }

    fun setListener(listener: RetryListener?) {
        this.listener = listener
    }
}
