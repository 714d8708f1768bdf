/*
 * A ranked list of leaderboard entries showing rank number, user name, avatar, video thumbnail and
 * like count. addItems appends data and rebinds the whole list. Each bind passes the item, the
 * shared listener and its adapter position to RankViewHolder.bind, which also styles the top three
 * ranks. Taps on layout3 and on the thumbnail image are reported to the listener with that
 * position and the entry's userId.
 */
package app.leaderboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.leaderboard3.LeaderboardVideoInfo
import listeners.LeaderboardItemListener
import ranking.RankResources
import leaderboardbinding.LeaderboardListviewBinding as BaseCardBinding

class LeaderboardAdapter : RecyclerView.Adapter<LeaderboardAdapter.RankViewHolder>() {
    private val items = ArrayList<LeaderboardVideoInfo>()

    /**
     * Must be set, through setItemClickListener or directly, before the first row binds, or
     * onBindViewHolder throws on the uninitialized lateinit.
     */
    lateinit var listener: LeaderboardItemListener

    fun addItems(data: List<LeaderboardVideoInfo>) {
        // Appends rather than replaces, so calling it twice with the same data shows the entries
        // twice.
        items.addAll(data)
        notifyDataSetChanged()
    }

    class RankViewHolder(
        val binding: BaseCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: LeaderboardVideoInfo,
            listener: LeaderboardItemListener,
            position: Int
        ) =
            with(binding) {
                // The shown rank is one-based: position 0 displays 1.
                descriptionText.text = (position + 1).toString()
                titleText.text = item.user.fullName
                image1.setImageURI(item.user.profileImageUrl)
                // The position passed to the listener is the one captured at bind time.
                layout3.setOnClickListener { onUpvoteClick(listener, position, item) }
                image2.setImageURI(item.thumbnailUrl)
                image2.setOnClickListener { onDownvoteClick(listener, position, item) }
                likeCountText.text = item.likeCount.toString()

                // Positions 0 to 2 get distinct badges, with 0 and 2 sharing a highlight
                // background; the else branch resets the background and badge so a recycled holder
                // that once showed a top rank is restored.
                when (position) {
                    0 -> {
                        layout2.setBackgroundResource(RankResources.highlightBackground)
                        descriptionText.setBackgroundResource(RankResources.firstRankBadge)
                    }
                    1 -> {
                        layout2.setBackgroundResource(RankResources.secondHighlightBackground)
                        descriptionText.setBackgroundResource(RankResources.secondRankBadge)
                    }
                    2 -> {
                        descriptionText.setBackgroundResource(RankResources.thirdRankBadge)
                        layout2.setBackgroundResource(RankResources.highlightBackground)
                    }
                    else -> {
                        layout2.setBackgroundColor(android.graphics.Color.TRANSPARENT)
                        descriptionText.setBackgroundResource(RankResources.defaultRankBadge)
                    }
                }
            }

        private fun onUpvoteClick(
            listener: LeaderboardItemListener,
            position: Int,
            item: LeaderboardVideoInfo
        ) {
            listener.onUpvote(position, item.userId)
        }
        private fun onDownvoteClick(
            listener: LeaderboardItemListener,
            position: Int,
            item: LeaderboardVideoInfo
        ) {
            listener.onDownvote(position, item.userId)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankViewHolder {
        val binding = BaseCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return RankViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RankViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, listener, position)
    }

    override fun getItemCount() = items.size

    fun setItemClickListener(itemClickListener: LeaderboardItemListener) {
        listener = itemClickListener
    }

}
