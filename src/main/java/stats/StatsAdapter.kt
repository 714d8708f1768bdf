/*
 * Backs a RecyclerView of Stats rows by keeping its own mutable list and binding each row's Stats
 * to the stats_item layout's viewModel variable. addItems appends and redraws every row, but
 * clearItems does not notify, so callers follow it with addItems.
 */
package stats

import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import com.telvora.R
import com.telvora.repository.models.mapped.Stats

class StatsAdapter(private val items: MutableList<Stats>) : BaseBindingAdapter<Stats>() {

    fun addItems(items: List<Stats>) {
        this.items.addAll(items)
        notifyDataSetChanged()
    }
    fun clearItems() {
        items.clear()
    }

    fun getItem(position: Int): Stats? {
        // Throws IndexOutOfBoundsException when position is outside the list.
        return items[position]
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            // BR.viewModel is the data-binding id of the "viewModel" variable
            if (!holder.binding.setVariable(com.telvora.BR.viewModel, item)) {
                // setVariable returns false when the layout declares no such variable.
                throw IllegalStateException("Binding " + holder.binding + " viewModel variable name should be 'viewModel'")
            }
            holder.binding.executePendingBindings()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getLayoutForViewType(viewType: Int): Int {
        return R.layout.stats_item
    }
}
