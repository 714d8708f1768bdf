/*
 * Shows membership cards in a single row layout through MembershipImageViewHolder. Each bind fills
 * the holder from the item and gives it the adapter's current listener. It then sets the item as
 * layout variable 52 and flushes the binding at once.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import app.base.MembershipPlanListener
import app.viewholder.MembershipImageViewHolder
import com.telvora.R
import com.telvora.repository.models.mapped.MembershipItem

class MembershipCardAdapter(membershipCardList: MutableList<MembershipItem>) :
    BaseBindingAdapter<MembershipItem>() {

    /**
     * The caller's list, shared rather than copied, so later replaceItems calls change it.
     */
    private val items = membershipCardList
    private var listener: MembershipPlanListener? = null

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
        return R.layout.row_membership_card_item
    }

    /**
     * viewType is inflated directly as a layout id.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                viewType, parent, false
            )
        return MembershipImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = getItem(position)
        // The as-cast throws for any other holder type; after it, the compiler treats holder as
        // MembershipImageViewHolder.
        if (item != null) {
            (holder as MembershipImageViewHolder).bindMembership(items[position])

            // A listener changed through setListener reaches a card only when it is rebound.
            holder.setClickListener(listener)

            // A false return means the layout has no variable 52 and ends in an exception.
            if (!holder.binding.setVariable(52, item)) {
                throw IllegalStateException(
                    "Binding " + holder.binding +
                            " viewModel variable name should be 'viewModel'"
                )
            }
            holder.binding.executePendingBindings()
        }
    }

    fun setListener(listener: MembershipPlanListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
