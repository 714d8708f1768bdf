/*
 * Binds a membership card. A disabled item gets an overlay drawable on its card layout, and the
 * buy and details buttons forward the item to MembershipListener.
 */
package app.viewholder

import android.os.Build
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.base.BindingViewHolder
import app.base.MembershipListener
import app.setup.ViewIds
import com.telvora.R
import com.telvora.repository.models.mapped.MembershipItem

class MembershipCardViewHolder(binding: ViewDataBinding): BindingViewHolder(binding) {

    var actionListener: MembershipListener? = null
    fun bindMembershipCard(membershipItem: MembershipItem) {

        // The overlay is set through foreground, which this code only touches from API 23 (M) on,
        // so older devices show disabled and enabled cards alike.
        if(!membershipItem.isEnabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.root.findViewById<ConstraintLayout>(ViewIds.cardLayout)?.foreground = ContextCompat
                        .getDrawable(binding.root.context, R.drawable.disabled_cards)
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Clearing the foreground for enabled items removes an overlay left from an earlier
            // disabled item when the holder is rebound.
            binding.root.findViewById<ConstraintLayout>(ViewIds.cardLayout)?.foreground = null
        }

        // Both buttons are wired whether or not the item is enabled.
        binding.root.findViewById<Button>(ViewIds.buyButton).setOnClickListener {
            onBuyClicked(membershipItem, it)
        }

        binding.root.findViewById<Button>(ViewIds.detailsButton).setOnClickListener {
            onDetailsClicked(membershipItem, it)
        }

    }

    /**
     * The buy button calls onMembershipClick and the details button calls onMembershipBuy. The
     * listener is read at click time, and a null listener drops the click.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onBuyClicked(membershipItem: MembershipItem, view: View) {
        actionListener?.onMembershipClick(membershipItem)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onDetailsClicked(membershipItem: MembershipItem, view: View) {
        actionListener?.onMembershipBuy(membershipItem)
    }
}
