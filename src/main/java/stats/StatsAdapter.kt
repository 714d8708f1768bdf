package stats

import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import com.telvora.R
import com.telvora.repository.models.mapped.Stats

/**
 * The list passed in is used directly, not copied, so adding and clearing here change the caller's
 * list.
 */
class StatsAdapter(private val items: MutableList<Stats>) : BaseBindingAdapter<Stats>() {

    fun addItems(items: List<Stats>) {
        this.items.addAll(items)
        v()
    }
    /**
     * Only empties the list. Callers refill it straight after with addItems, as setStats does.
     */
    fun clearItems() {
        items.clear()
    }

    fun getItem(position: Int): Stats? {
        // Throws IndexOutOfBoundsException for a position outside 0 until the list size.
        return items[position]
    }

    override fun F(holder: BindingViewHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            // 52 is the data-binding id of the "viewModel" variable
            if (!holder.binding.R(52, item)) {
                // Fails loudly instead of showing an unbound row.
                throw IllegalStateException("Binding " + holder.binding + " viewModel variable name should be 'viewModel'")
            }
            holder.binding.r()
        }
    }

    override fun q(): Int {
        return items.size
    }

    override fun getLayoutForViewType(viewType: Int): Int {
        return R.layout.stats_item
    }
}
