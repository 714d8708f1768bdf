/*
 * Makes a membership image clickable and reports the item with its adapter position to
 * MembershipPlanListener.
 */
package app.viewholder

import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import app.base.BindingViewHolder
import app.base.MembershipPlanListener
import app.setup.ViewIds
import com.telvora.repository.models.mapped.MembershipItem

class MembershipImageViewHolder(binding: ViewDataBinding): BindingViewHolder(binding) {

    var clickListener: MembershipPlanListener? = null
    fun bindMembership(membershipItem: MembershipItem) {
        binding.root.findViewById<ImageView>(ViewIds.membershipImage)?.setOnClickListener {
            onMembershipClicked(membershipItem,it)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onMembershipClicked(membershipItem: MembershipItem, view: View) {
        // bindingAdapterPosition is read at click time rather than bind time, so it follows moves
        // in the adapter. It can be RecyclerView.NO_POSITION (-1) while an update is pending.
        clickListener?.onPlanSelected(membershipItem,bindingAdapterPosition)
    }

}
