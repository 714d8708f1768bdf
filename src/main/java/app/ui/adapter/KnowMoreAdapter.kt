/*
 * Shows a mixed list in which banner items and other items get different row layouts and view
 * holder classes. onCreateViewHolder treats the view type as a layout id, inflating it and
 * choosing the holder class by it. Binding sets variable 52, runs the holder-specific bind, and
 * only afterwards checks that the variable existed.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import app.base.TitleListener
import app.viewholder.KnowMoreCarouselViewHolder
import app.viewholder.KnowMoreViewHolder
import com.telvora.R
import com.telvora.repository.models.mapped.KnowMoreItem

class KnowMoreAdapter(knowMoreList: MutableList<KnowMoreItem>) :
    BaseBindingAdapter<KnowMoreItem>() {
    /**
     * Shared with the caller, not copied; replaceItems and clearItems mutate it.
     */
    private val items = knowMoreList
    private var listener: TitleListener? = null

    /**
     * The parameter is used as a list index, so a banner at position 0 yields the banner layout.
     */
    override fun getLayoutForViewType(position: Int): Int {
        return when (items[position].isBanner()) {
            true -> R.layout.row_know_more_banner_item
            false -> R.layout.row_know_more_item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return when (viewType) {
            // The banner layout gets KnowMoreViewHolder while the regular layout gets
            // KnowMoreCarouselViewHolder.
            R.layout.row_know_more_banner_item -> {
                val binding =
                    DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        viewType, parent, false
                    )
                KnowMoreViewHolder(binding)
            }

            R.layout.row_know_more_item -> {
                val binding =
                    DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        viewType, parent, false
                    )
                KnowMoreCarouselViewHolder(binding)
            }

            else -> {
                // Any other layout id is still inflated and wrapped in a
                // KnowMoreCarouselViewHolder.
                val binding =
                    DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        viewType, parent, false
                    )
                KnowMoreCarouselViewHolder(binding)
            }
        }
    }

    override fun replaceItems(items: List<KnowMoreItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun clearItems() {
        items.clear()
    }

    override fun getItem(position: Int): Any? {
        return items[position]
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            // The result is kept for later, so the variable is set and the holder bind runs before
            // a missing variable throws.
            val isBrVariableExist = holder.binding.setVariable(52, item)
            // Only banner holders receive the listener; any holder that is not a
            // KnowMoreCarouselViewHolder must be a KnowMoreViewHolder, or the cast throws.
            if (holder is KnowMoreCarouselViewHolder) {
                holder.bindImages(items[position])
            } else {
                (holder as KnowMoreViewHolder).also {
                    it.setBannerListener(listener)
                    it.bindKnowMore(items[position])
                }
            }
            if (!isBrVariableExist) {
                throw IllegalStateException(
                    "Binding " + holder.binding +
                            " viewModel variable name should be 'viewModel'"
                )
            }
            holder.binding.executePendingBindings()
        }
    }

    fun setListener(listener: TitleListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
