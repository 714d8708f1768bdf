/*
 * Shows jersey rows in one row layout, each bound through a JerseyDetailsViewHolder. The size map
 * and listener are stored on the adapter and handed to every holder on each bind. Then the item is
 * set as the layout's variable 52 and its binding is flushed at once.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import app.base.JerseyListener
import app.viewholder.JerseyDetailsViewHolder
import com.telvora.R
import com.telvora.repository.models.mapped.JerseyDetailsItem
import com.telvora.repository.models.mapped.SizeItem

// MutableList is needed to clear()
class JerseyAdapter(jerseyList: MutableList<JerseyDetailsItem>) :
    BaseBindingAdapter<JerseyDetailsItem>() {

    /**
     * Holds the caller's list itself, not a copy, so replaceItems and clearItems change that list
     * too.
     */
    private val items = jerseyList
    private var sizes: HashMap<String, ArrayList<SizeItem>>? = null
    private var listener: JerseyListener? = null


    /**
     * Clears first, so passing this adapter's own list here would leave it empty.
     */
    override fun replaceItems(items: List<JerseyDetailsItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Sends no change notification, unlike replaceItems.
     */
    override fun clearItems() {
        items.clear()
    }

    override fun getItem(position: Int): Any? {
        return items[position]
    }

    override fun getLayoutForViewType(viewType: Int): Int {
        return R.layout.row_jersey_item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                viewType, parent, false
            )
        return JerseyDetailsViewHolder(binding)
    }

    /**
     * setListener and setSizes send no notification, so their values reach a row only when it is
     * next bound.
     */
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            (holder as JerseyDetailsViewHolder).also {
                it.setSelectionListener(listener)
                it.setSizesByKey(sizes)
                it.bindJerseyDetails(items[position])
            }

            // setVariable returns false when the inflated layout has no variable with id 52; that
            // case throws.
            if (!holder.binding.setVariable(52, item)) {
                throw IllegalStateException(
                    "Binding " + holder.binding +
                            " viewModel variable name should be 'viewModel'"
                )
            }
            holder.binding.executePendingBindings()
        }
    }


    fun setListener(listener: JerseyListener?) {
        this.listener = listener
    }

    fun setSizes(sizes: HashMap<String, ArrayList<SizeItem>>?) {
        this.sizes = sizes
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
