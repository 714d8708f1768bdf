/*
 * Lists membership information rows, each bound through a MembershipCardViewHolder with the
 * adapter's listener. Besides filling the holder, each bind marks the item with whether its
 * position is even. It then sets the item as layout variable 52 and flushes the binding.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import app.base.MembershipListener
import app.viewholder.MembershipCardViewHolder
import com.telvora.R
import com.telvora.repository.models.mapped.MembershipItem

class MembershipInformationAdapter(membershipList: MutableList<MembershipItem>) :
    BaseBindingAdapter<MembershipItem>() {

    /**
     * Shared with the caller; replaceItems and clearItems change the passed list.
     */
    private val items = membershipList
    private var listener: MembershipListener? = null

    override fun replaceItems(items: List<MembershipItem>) {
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

    override fun getLayoutForViewType(viewType: Int): Int {
        return R.layout.row_membership_information_item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                viewType, parent, false
            )
        return MembershipCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            (holder as MembershipCardViewHolder).bindMembershipCard(items[position])
            // The listener is read at bind time, so setListener affects only rows bound later.
            holder.setActionListener(listener)
            val isBrVariableExist = holder.binding.setVariable(52, item)
            // Positions 0, 2 and 4 give true, and 1 and 3 give false; since it is recomputed on
            // every bind, an item moved by replaceItems gets its new parity.
            val isEvenPosition = position % 2 == 0
            // The flag is stored before executePendingBindings evaluates the layout against this
            // item.
            items[position].setEvenColor(isEvenPosition)
            if (!isBrVariableExist) {
                throw IllegalStateException(
                    "Binding " + holder.binding +
                            " viewModel variable name should be 'viewModel'"
                )
            }
            holder.binding.executePendingBindings()
        }
    }

    fun setListener(listener: MembershipListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
