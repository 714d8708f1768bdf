/*
 * Lists coupons with their title, description, image, redemption points and expiry date. A
 * redeemed status and label appear for coupons whose id is in AppState's shared list. Rows are
 * built and bound through CouponViewHolder, and taps go to clickOnCouponItem. appendItems extends
 * the list through submitList, so DiffUtil works out the inserted rows.
 */
package app.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.coupon.R
import app.coupon.model.CouponItem
import app.databinding.CouponItemBinding
import app.date.formatDate
import app.permission.AppState

class CouponListAdapter(
    private val clickOnCouponItem: (CouponItem) -> Unit
) : ListAdapter<CouponItem, CouponListAdapter.CouponViewHolder>(CouponDiffCallback()) {

    inner class CouponViewHolder(private val binding: CouponItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(couponItem: CouponItem) {
            val redeemedList = AppState.listLiveData.value
            // The flag is recomputed on every bind, so a rebound row follows the current AppState
            // value; a null value counts as not redeemed. The result is stored on the item and
            // then drives both views below.
            couponItem.isRedeemed = redeemedList?.contains(couponItem.id) ?: false
            binding.titleText.text = couponItem.couponTitle
            binding.descriptionText.text = couponItem.description
            binding.couponImage.setImageURI(couponItem.couponImage)
            // Displaying redemption points and expiry date
            binding.redemptionsText.text =
                "${couponItem.redemptionPoints} ${binding.root.context.getString(R.string.redemptions)}"
            binding.expiryText.text =
                "${binding.root.context.getString(R.string.expires_on)} ${
                    couponItem.endDate.formatDate()
                }"

            // Conditional visibility and text for redeemed status
            binding.obvaToRewardsStatus.visibility =
                if (couponItem.isRedeemed) View.VISIBLE else View.GONE
            binding.obvaToRewardsCouponCode.text =
                if (couponItem.isRedeemed) binding.root.context.getString(R.string.redeemed) else binding.root.context.getString(
                    R.string.redeem
                )
            // Setting the listener on each bind replaces the old one, so the tap reports the
            // coupon bound now.
            binding.root.setOnClickListener {
                clickOnCouponItem.invoke(couponItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        val binding = CouponItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CouponViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        val couponItem = getItem(position)
        holder.bind(couponItem)
    }

    class CouponDiffCallback : DiffUtil.ItemCallback<CouponItem>() {
        override fun areItemsTheSame(oldItem: CouponItem, newItem: CouponItem): Boolean {
            // Two items count as the same only when equals holds for them.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: CouponItem, newItem: CouponItem): Boolean {
            // Once items are matched, their contents are compared by id alone.
            return oldItem.id == newItem.id
        }
    }
    /**
     * New items go after the current ones in their given order, and duplicates are kept.
     */
    fun appendItems(items: List<CouponItem>) {
        // Create a mutable copy of the current list
        val currentList = currentList.toMutableList()

        // Add the new items to the current list
        currentList.addAll(items)

        // Submit the updated list
        submitList(currentList)
    }
}
