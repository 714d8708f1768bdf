/*
 * Shows CommentInfo rows in a RecyclerView, each with avatar, name, description text and a nested
 * CommentReplyAdapter listing its replies. Callers change the items list through the add, update,
 * remove and clear methods, and most of these notify the RecyclerView so bound rows refresh.
 * Binding reads the adapter's followedIds and joinedIds to choose texts and visibilities.
 * Companion functions and the nested adapter's listener forward clicks to listener with the row's
 * current position, so listener must be assigned before any click, since it is lateinit.
 */
package ads

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.comment.CommentInfo
import app.sheets.HashtagActionListener
import app.sheets.StringIds
import app.sheets.ViewIds
import app.ui.binding.ProfileBinding

/**
 * currentHashtagId is compared with each item's userId to hide the icon on rows where the two
 * match.
 */
class DiscoverHashtagAdapter(private val currentHashtagId: String, private var followedIds: List<String>, private var joinedIds: List<String>, private val lifecycleOwner: LifecycleOwner) : RecyclerView.Adapter<DiscoverHashtagAdapter.HashtagViewHolder>() {
    lateinit var listener: HashtagActionListener
    var items: ArrayList<CommentInfo> = ArrayList()

    /**
     * The item is always appended at the end of items, and type is used only for the insert
     * notification.
     */
    fun addItem(type: Int, hashtagReplyInfo: CommentInfo) {
        items.add(hashtagReplyInfo)
        notifyItemInserted(type)
    }

    fun getItem(type: Int): CommentInfo {
        return items[type]
    }

    fun getItemsCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: HashtagViewHolder, pos: Int) {
        holder.bind(items[pos])
        // Row taps go through onItemClick in the companion, which passes -1 as the option.
        holder.itemView.findViewById<ConstraintLayout>(ViewIds.commentContainer).setOnClickListener { view -> onItemClick(this, holder, view) }

    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): HashtagViewHolder {
        val binding = ProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HashtagViewHolder(binding)
    }

    /**
     * joinedIds is replaced for all rows but only the row at type is redrawn; a scrollPosition of
     * -1 keeps the stored one, and bind consumes it once.
     */
    fun updateItem(joinedIds: List<String>, type: Int, scrollPosition: Int) {
        this.joinedIds = joinedIds
        if (scrollPosition > -1) {
            items[type].scrollToPosition = scrollPosition
        }

        notifyItemChanged(type)
    }

    fun clearItems() {
        items.clear()
    }

    /**
     * An index at or past the end is ignored instead of throwing.
     */
    fun removeItem(type: Int) {
        if (items.size > type) {
            items.removeAt(type)
            notifyItemRemoved(type)
        }
    }

    /**
     * Drops incoming comments whose postId already exists in items, checked only against old
     * items; e.g. items A,B plus incoming A,C appends just C.
     */
    fun addItems(hashtagReplyList: List<CommentInfo>) {
        val list = ArrayList<CommentInfo>()
        for (comment in hashtagReplyList) {
            var isNew = true
            for (old in items) {
                if (old.postId == comment.postId) {
                    isNew = false
                }
            }

            if (isNew) {
                list.add(comment)
            }
        }

        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setFollowedIds(list: List<String>) {
        followedIds = list
        notifyDataSetChanged()
    }

    fun updateItemNote(type: Int, note: String) {
        items[type].description = note
        notifyItemChanged(type)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class HashtagViewHolder(val binding: ProfileBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(list: CommentInfo) {
            // A new nested adapter is built on every bind, from the lists current at that moment.
            val mAdapter = CommentReplyAdapter(currentHashtagId, followedIds, joinedIds, lifecycleOwner.lifecycleScope)
            mAdapter.listener = object : HashtagActionListener {
                override fun onShareClick(
                    hashtagReplyInfo: CommentInfo,
                    pos: Int,
                    count: Int,
                    username: String,
                    fullName: String,
                    view: View,
                ) {
                    // Forwards the parent row's CommentInfo and position rather than the reply's.
                    listener.onShareClick(list, bindingAdapterPosition, count, username, fullName, view)
                }

                // Keeps the nested info but replaces its position with the parent row's position.
                override fun onItemClick(opt: Int, pos: Int, info: CommentInfo) {
                    listener.onItemClick(opt, bindingAdapterPosition, info)
                }

                // Count taps inside the nested list are dropped.
                override fun onCountClick(hashtagReplyInfo: CommentInfo, pos: Int) {}
                override fun onVideosClick(info: CommentInfo, task: ImageView, value: Int, pos: Int) {
                    listener.onVideosClick(info, task, value, bindingAdapterPosition)
                }
                override fun onHashtagClick(userId: String) {
                    listener.onHashtagClick(userId)
                }
            }

            binding.mAvatar.setImageURI(list.profileImageUrl)
            binding.mActionTwo.text = list.fullName
            // A joined comment shows a fixed string instead of its description and hides mTitle.
            val isCommentJoined = joinedIds.contains(list.postId)
            binding.mActionOne.text = if (!isCommentJoined) {
                binding.mTitle.visibility = View.VISIBLE
                list.description
            } else {
                binding.mTitle.visibility = View.GONE
                binding.mActionOne.context.getString(StringIds.joinedCommentText)
            }
            // Hidden on the current id's own rows; otherwise shown unless the author is followed
            // and the comment is also joined.
            val showIcon = currentHashtagId != list.userId && (!followedIds.contains(list.userId) || !isCommentJoined)
            binding.mIcon.visibility = if (showIcon) View.VISIBLE else View.GONE
            binding.mIcon.setOnClickListener { view -> onVideosClick(this@DiscoverHashtagAdapter, list, binding, this@HashtagViewHolder, view) }

            // Replies not yet loaded: e.g. replyCount 25, limit 10, currentPage 2 gives 15; on
            // page 1 it is the full replyCount.
            val count = list.replyCount - list.limit * (list.currentPage - 1)
            binding.mSubtitle.visibility = if (count > 0) View.VISIBLE else View.GONE
            // The divider appears only together with the subtitle.
            binding.mDivider.visibility = if (binding.mSubtitle.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            // Once a later page has loaded replies, the label reads as "more" replies.
            if (list.replyList.isNotEmpty() && list.currentPage > 1) {
                binding.mSubtitle.text = binding.root.context.getString(StringIds.countPrefix) + " " + count + " " + binding.root.context.getString(
                    StringIds.moreRepliesSuffix
                )
            } else {
                binding.mSubtitle.text = binding.root.context.getString(StringIds.countPrefix) + " " + count + " " + binding.root.context.getString(
                    StringIds.repliesSuffix
                )
            }

            binding.mRecyclerView.visibility = if (list.replyList.isNotEmpty()) View.VISIBLE else View.GONE
            binding.mRecyclerView.adapter = mAdapter
            mAdapter.setReplies(list.replyList)
            // One-shot scroll: resetting to -1 stops later rebinds of this row from scrolling
            // again.
            if (list.scrollToPosition > -1) {
                binding.mRecyclerView.scrollToPosition(list.scrollToPosition)
                list.scrollToPosition = -1
            }

            binding.mTitle.setOnClickListener { view -> onShareClick(this@DiscoverHashtagAdapter, list, this@HashtagViewHolder, view) }
            binding.mSubtitle.setOnClickListener { view -> onCountClick(this@DiscoverHashtagAdapter, list, this@HashtagViewHolder, view) }
            binding.mAvatar.setOnClickListener { view -> onHashtagClick(this@DiscoverHashtagAdapter, list, view) }
            // Tapping the name acts like tapping the avatar.
            binding.mActionTwo.setOnClickListener { view -> onTextClick(binding, view) }
        }
    }

    companion object {
        private fun onItemClick(adapter: DiscoverHashtagAdapter, holder: HashtagViewHolder, view: View) {
            // Skips clicks whose position is unknown or past the end of items.
            if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION && adapter.getItemCount() > holder.bindingAdapterPosition) {
                // Uses items at the current position, not a CommentInfo captured at bind time.
                adapter.listener.onItemClick(-1, holder.bindingAdapterPosition, adapter.items[holder.bindingAdapterPosition])
            }
        }
        private fun onShareClick(adapter: DiscoverHashtagAdapter, list: CommentInfo, holder: HashtagViewHolder, view: View) {
            // Passes -1 as count and the row's root view, not the tapped view.
            adapter.listener.onShareClick(list, holder.bindingAdapterPosition, -1, list.userName, list.fullName, holder.binding.root)
        }

        private fun onHashtagClick(adapter: DiscoverHashtagAdapter, list: CommentInfo, view: View) {
            adapter.listener.onHashtagClick(list.userId)
        }


        private fun onVideosClick(adapter: DiscoverHashtagAdapter, list: CommentInfo, binding: ProfileBinding, holder: HashtagViewHolder, view: View) {
            // Hands over the icon view itself along with -1 as value.
            adapter.listener.onVideosClick(list, binding.mIcon, -1, holder.bindingAdapterPosition)
        }

        private fun onTextClick(binding: ProfileBinding, view: View) {
            // Triggers the avatar's listener, which reports the item's userId through
            // onHashtagClick.
            binding.mAvatar.performClick()
        }

        private fun onCountClick(adapter: DiscoverHashtagAdapter, list: CommentInfo, holder: HashtagViewHolder, view: View) {
            adapter.listener.onCountClick(list, holder.bindingAdapterPosition)
        }
    }
}
