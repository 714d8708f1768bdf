/*
 * Shows point-history entries in a grid. Each cell presents the entry's coupon title, description,
 * start date and image together with the points spent, and reports taps to clickOnItem. Each bind
 * also marks the coupon as redeemed or not from the shared AppState list. appendItems grows the
 * shown list by submitting a longer copy, which DiffUtil then diffs.
 */
package app.feed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.coupon.R
import app.coupon.model.PointHistoryData
import app.databinding.CouponGridItemBinding
import app.date.formatDate
import app.permission.AppState

class CouponGridAdapter(
    private val clickOnItem: (PointHistoryData) -> Unit
) : ListAdapter<PointHistoryData, CouponGridAdapter.CouponGridViewHolder>(CouponGridDiffCallback()) {

    inner class CouponGridViewHolder(private val binding: CouponGridItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("StringFormatMatches")
        fun bind(item: PointHistoryData) {
            val coupon = item.couponsDetails
            // The shared list may have no value yet; a null value leaves isRedeemed false. The
            // flag is written onto the coupon object itself, so the item later passed to
            // clickOnItem carries it.
            val redeemedList = AppState.listLiveData.value

            // Check if the coupon is redeemed
            coupon.isRedeemed = redeemedList?.contains(coupon.id) ?: false

            // Bind title and description
            binding.titleText.text = coupon.couponTitle
            binding.descriptionText.text = coupon.description

            // Set points and start date
            val pointsText = "- ${item.points} ${binding.root.context.getString(R.string.points_earned)}"
            // Example: points 20 gives "- 20 <points_earned>". The start date goes through
            // formatDate before being joined with the starts_on text.
            val startDateText = "${binding.root.context.getString(R.string.starts_on)} ${coupon.startDate.formatDate()}"

            binding.startDateText.text = startDateText
            binding.pointsText.text = pointsText

            binding.couponImage.setImageURI(coupon.couponImage)

            // Handle item click
            binding.root.setOnClickListener {
                clickOnItem.invoke(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponGridViewHolder {
        val binding = CouponGridItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CouponGridViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CouponGridViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class CouponGridDiffCallback : DiffUtil.ItemCallback<PointHistoryData>() {
        override fun areItemsTheSame(
            oldItem: PointHistoryData,
            newItem: PointHistoryData
        ): Boolean {
            // Items match only when equals holds, and their contents are then compared by toString
            // text.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: PointHistoryData,
            newItem: PointHistoryData
        ): Boolean {
            return oldItem.toString() == newItem.toString()
        }
    }

    fun appendItems(items: List<PointHistoryData>) {
        // Appended items go after the current ones in their given order, with no duplicate check.
        // submitList needs a new list instance, because passing the same list again does nothing.
        val updatedList = currentList.toMutableList().apply { addAll(items) }
        submitList(updatedList)
    }
}
