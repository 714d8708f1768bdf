/*
 * Lists the coupons behind point-history entries with the shared coupon row layout, showing title,
 * description, image, redemption points and expiry date. Coupons whose end date is before today
 * are shown faded. Bind sets the coupon's isRedeemed flag from AppState's shared list and its
 * isExpired flag from the date check, writing both onto the model the click handler later
 * receives. Data arrives through submitList or appendItems and is diffed by
 * RewardsCouponDiffCallback.
 */
package app.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.coupon.R
import app.coupon.model.PointHistoryData
import app.databinding.CouponItemBinding
import app.date.formatDate
import app.date.isBeforeToday
import app.permission.AppState

class RewardsCouponAdapter(
    private val clickOnCouponItem: (PointHistoryData) -> Unit
) : ListAdapter<PointHistoryData, RewardsCouponAdapter.RewardsCouponViewHolder>(RewardsCouponDiffCallback()) {

    inner class RewardsCouponViewHolder(private val binding: CouponItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(couponItem: PointHistoryData) {
            val coupon = couponItem.couponsDetails
            // listLiveData may have no value yet, and then the elvis operator makes isRedeemed
            // false.
            val redeemedList = AppState.listLiveData.value

            // Check if the coupon is redeemed
            coupon.isRedeemed = redeemedList?.contains(coupon.id) ?: false

            // Set coupon details
            binding.titleText.text = coupon.couponTitle
            binding.descriptionText.text = coupon.description
            binding.couponImage.setImageURI(coupon.couponImage)
            // Example: redemptionPoints 3 gives "3 <redemptions>".
            binding.redemptionsText.text = coupon.redemptionPoints.toString() + " " + binding.root.context.getString(R.string.redemptions)
            binding.expiryText.text = binding.root.context.getString(R.string.expires_on) + " " + coupon.endDate.formatDate()

            // Check if the coupon has expired
            if (coupon.endDate.isBeforeToday()) {
                coupon.isExpired = true
                binding.obvaToRewardsStatus.visibility = View.VISIBLE
                binding.obvaToRewardsStatus.text = binding.root.context.getString(R.string.saw_rewards_status)
                binding.couponCard.alpha = 0.5f
                binding.obvaToRewardsCouponCode.visibility = View.INVISIBLE
            } else {
                // Every property changed in the expired branch is reset here, because a recycled
                // holder may have shown an expired coupon before.
                coupon.isExpired = false
                binding.obvaToRewardsStatus.visibility = View.GONE
                binding.couponCard.alpha = 1.0f
                binding.obvaToRewardsCouponCode.visibility = View.VISIBLE
            }

            // Set action text
            binding.obvaToRewardsCouponCode.text = binding.root.context.getString(R.string.redeemed)

            // Set click listener
            binding.root.setOnClickListener {
                // The whole entry is passed, not only its coupon, and it carries the flags set
                // above.
                clickOnCouponItem.invoke(couponItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardsCouponViewHolder {
        val binding = CouponItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RewardsCouponViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RewardsCouponViewHolder, position: Int) {
        val couponItem = getItem(position)
        holder.bind(couponItem)
    }

    class RewardsCouponDiffCallback : DiffUtil.ItemCallback<PointHistoryData>() {
        override fun areItemsTheSame(
            oldItem: PointHistoryData,
            newItem: PointHistoryData
        ): Boolean {
            // Two items count as the same only when equals holds for them.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: PointHistoryData,
            newItem: PointHistoryData
        ): Boolean {
            // Once items are matched, their contents are compared by id alone.
            return oldItem.id == newItem.id
        }
    }

    fun appendItems(items: List<PointHistoryData>) {
        // Create a mutable copy of the current list and add new items
        val updatedList = currentList.toMutableList().apply { addAll(items) }
        // submitList gets a fresh copy with the new items appended, since resubmitting the same
        // list instance would be ignored.
        submitList(updatedList)
    }
}
