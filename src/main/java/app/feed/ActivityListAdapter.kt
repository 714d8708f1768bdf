/*
 * Shows reward definitions in a RecyclerView list, one row per item, with a title, an icon and a
 * "+points prefix count suffix" detail chosen by the item's event value. New lists go to DiffUtil
 * through ActivityDiffCallback. onCreateViewHolder inflates rows, and onBindViewHolder fills them
 * through ActivityViewHolder.bind. Tapping a row passes the bound item to the clickOnItem lambda
 * given at construction.
 */
package app.feed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.config.RewardDefinition
import app.coupon.R
import app.databinding.ActivityItemBinding
import app.date.EventType

/**
 * clickOnItem is called from a row's click listener with that row's current item. The adapter
 * holds no state other than the list kept by ListAdapter.
 */
class ActivityListAdapter(
    private val clickOnItem: (RewardDefinition) -> Unit
) : ListAdapter<RewardDefinition, ActivityListAdapter.ActivityViewHolder>(ActivityDiffCallback()) {

    /**
     * The holder is inner so bind can reach the adapter's clickOnItem. One holder is reused for
     * many positions, so bind must set every view it touches on each call.
     */
    inner class ActivityViewHolder(private val binding: ActivityItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Only the seven event values below are handled. Any other value clears the title, icon
         * and detail.
         */
        @SuppressLint("StringFormatMatches")
        fun bind(item: RewardDefinition) {
            // Determine the message based on the activity type
            when (item.event) {
                // Detail example: pointsEarned 5 and eventCount 3 give "+5 <like_prefix> 3
                // <like_suffix>". The two words come from string resources of the row's context at
                // bind time.
                EventType.LIKE_VIEWER.value -> {
                    val detailText =
                        "+${item.pointsEarned} ${binding.root.context.getString(R.string.like_prefix)} " +
                                "${item.eventCount} ${
                                    binding.root.context.getString(
                                        R.string.like_suffix
                                    )
                                }"
                    // LIKE_VIEWER and LIKE_POST share the like prefix, suffix and icon, and differ
                    // only in their title resource.
                    binding.titleText.text =
                        binding.root.context.getString(R.string.like_viewer_title)
                    binding.iconView.setImageResource(R.drawable.ic_like)
                    binding.detailText.text = detailText
                }

                EventType.LIKE_POST.value -> {
                    val detailText =
                        "+${item.pointsEarned} ${binding.root.context.getString(R.string.like_prefix)} " +
                                "${item.eventCount} ${
                                    binding.root.context.getString(
                                        R.string.like_suffix
                                    )
                                }"
                    binding.titleText.text = binding.root.context.getString(R.string.like_post_title)
                    binding.iconView.setImageResource(R.drawable.ic_like)
                    binding.detailText.text = detailText
                }

                // Each remaining branch follows the same pattern with its own prefix, suffix,
                // title and icon resources, so a change to the detail format must be made in every
                // branch.
                EventType.COMMENT_VIEWER.value -> {
                    val detailText =
                        "+${item.pointsEarned} ${binding.root.context.getString(R.string.comment_prefix)} " +
                                "${item.eventCount} ${
                                    binding.root.context.getString(
                                        R.string.comment_suffix
                                    )
                                }"
                    binding.titleText.text = binding.root.context.getString(R.string.comment_title)
                    binding.iconView.setImageResource(R.drawable.ic_comment)
                    binding.detailText.text = detailText
                }

                EventType.SHARE_VIEWER.value -> {
                    val detailText =
                        "+${item.pointsEarned} ${binding.root.context.getString(R.string.share_prefix)} " +
                                "${item.eventCount} ${
                                    binding.root.context.getString(
                                        R.string.share_suffix
                                    )
                                }"
                    binding.titleText.text = binding.root.context.getString(R.string.share_title)
                    binding.iconView.setImageResource(R.drawable.ic_share)
                    binding.detailText.text = detailText
                }

                EventType.CREATE_CONTENT.value -> {
                    val detailText =
                        "+${item.pointsEarned} ${binding.root.context.getString(R.string.create_prefix)} " +
                                "${item.eventCount} ${
                                    binding.root.context.getString(
                                        R.string.create_suffix
                                    )
                                }"
                    binding.titleText.text = binding.root.context.getString(R.string.create_title)
                    binding.iconView.setImageResource(R.drawable.ic_create)
                    binding.detailText.text = detailText
                }

                EventType.JOIN_CHALLENGE.value -> {
                    val detailText =
                        "+${item.pointsEarned} ${binding.root.context.getString(R.string.join_prefix)} " +
                                "${item.eventCount} ${
                                    binding.root.context.getString(
                                        R.string.join_suffix
                                    )
                                }"
                    binding.titleText.text = binding.root.context.getString(R.string.join_title)
                    binding.iconView.setImageResource(R.drawable.ic_join)
                    binding.detailText.text = detailText
                }

                EventType.FOLLOW_CREATOR.value -> {
                    val detailText =
                        "+${item.pointsEarned} ${binding.root.context.getString(R.string.follow_prefix)} " +
                                "${item.eventCount} ${
                                    binding.root.context.getString(
                                        R.string.follow_suffix
                                    )
                                }"
                    binding.titleText.text = binding.root.context.getString(R.string.follow_title)
                    binding.iconView.setImageResource(R.drawable.ic_follow)
                    binding.detailText.text = detailText
                }

                else -> {
                    // Clearing is needed because a reused holder may still show the title, icon
                    // and text of the item it bound before. setImageDrawable(null) removes the old
                    // icon.
                    binding.titleText.text = ""
                    binding.iconView.setImageDrawable(null)
                    binding.detailText.text = ""
                }
            }
            // Set click listener for the item
            binding.root.setOnClickListener {
                // The listener is replaced on each bind, so the lambda captures the item bound now
                // and a recycled row never reports its earlier item.
                clickOnItem.invoke(item)
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself. parent is passed so the
     * layout's params are resolved against it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityViewHolder {
        val binding = ActivityItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ActivityViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ActivityViewHolder, position: Int) {
        // getItem reads from the list last committed by submitList, after DiffUtil has finished
        // its diff.
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * DiffUtil asks areContentsTheSame only for pairs where areItemsTheSame returned true, and a
     * false content result rebinds that row in place.
     */
    class ActivityDiffCallback : DiffUtil.ItemCallback<RewardDefinition>() {
        override fun areItemsTheSame(oldItem: RewardDefinition, newItem: RewardDefinition): Boolean {
            // Two items count as the same only when equals holds for them.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: RewardDefinition, newItem: RewardDefinition): Boolean {
            // Contents are compared by their toString text, and this check runs only on pairs that
            // equals has already matched.
            return oldItem.toString() == newItem.toString()
        }
    }
}
