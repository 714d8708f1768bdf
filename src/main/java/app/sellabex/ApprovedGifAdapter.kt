/*
 * Feeds a RecyclerView with approved GIF rows from a list it shares with its creator. The
 * constructor list is kept by reference, so addItems also grows the caller's list, and
 * getApprovedGifs exposes the same live list. Each row is bound through ApprovedGifViewHolder with
 * the current listener and is then given the item as a binding variable.
 */
package app.sellabex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import app.base.GifListListener
import app.gifviewholders.ApprovedGifViewHolder
import com.telvora.R
import com.telvora.repository.models.mapped.GifListItem

class ApprovedGifAdapter(approvedGifArrayList: MutableList<GifListItem>) : BaseBindingAdapter<GifListItem>() {
    private val approvedGifs: MutableList<GifListItem> = approvedGifArrayList
    private var listener: GifListListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // viewType is passed to inflate as the layout resource, so it must be a layout id such as
        // the one getLayoutForViewType returns.
        val viewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType, parent, false
        )
        return ApprovedGifViewHolder(viewDataBinding)
    }

    fun addItems(items: List<GifListItem>) {
        approvedGifs.addAll(items)
        notifyDataSetChanged()
    }

    fun clear() {
        approvedGifs.clear()
    }

    fun getApprovedGifs(): MutableList<GifListItem> {
        return approvedGifs
    }

    override fun getItem(position: Int): Any {
        return approvedGifs[position]
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val data = getItem(position)
        if (data != null) {
            (holder as ApprovedGifViewHolder).bindItem(approvedGifs[position])
            holder.setListener(listener)
            // setVariable returns false when the layout declares no variable for this id; that is
            // raised as an error so an unbound row is never shown.
            if (!holder.binding.setVariable(52, data)) {
                throw IllegalStateException("Binding " + holder.binding + " viewModel variable name should be 'viewModel'")
            }
            holder.binding.executePendingBindings()
        }
    }

    override fun getItemCount(): Int {
        return approvedGifs.size
    }

    override fun getLayoutForViewType(position: Int): Int {
        return R.layout.approved_gif_row_item
    }

    fun setListener(listener: GifListListener?) {
        this.listener = listener
    }
}
