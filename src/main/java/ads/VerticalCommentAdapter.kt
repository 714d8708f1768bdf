/*
 * Shows top-level comments in a RecyclerView, each row holding its own nested
 * VerticalCommentReplyAdapter for that comment's replies, and routes taps on rows and replies to
 * one CommentActionListener. The comments live in a private ArrayList that callers change through
 * insertItem, addItems, removeItem, setItemComment and updateLikes, which report their changes to
 * RecyclerView. bind reads followedUserIds, likedIds and currentUser on every pass, so a change
 * shows only in rows bound afterwards: setFollowedUserIds rebinds every row, while setCurrentUser
 * rebinds none. setListener must be called before any tap or reply event, because listener is
 * lateinit.
 */
package ads

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import app.comment.CommentInfo
import app.dto.UserDataInfo
import app.feed3.VerticalCommentReplyAdapter
import app.sheets.CommentActionListener
import app.sheets.StringIds
import app.ui.binding.ListItemBinding
import kotlinx.coroutines.launch

class VerticalCommentAdapter(
    private val userId: String,
    private var followedUserIds: List<String>,
    private var likedIds: List<String>,
    private val scope: LifecycleCoroutineScope
) : RecyclerView.Adapter<VerticalCommentAdapter.CommentViewHolder>() {

    private val items = ArrayList<CommentInfo>()
    /**
     * The position must lie in 0..size or ArrayList.add throws IndexOutOfBoundsException, and
     * later rows shift down by one.
     */
    fun insertItem(adapterPosition: Int, comment: CommentInfo) {
        items.add(adapterPosition, comment)
        notifyItemInserted(adapterPosition)
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    fun getItem(adapterPosition: Int): CommentInfo {
        return items[adapterPosition]
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        return CommentViewHolder(
            ListItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * A full rebind is needed because every row's badge rule and nested reply adapter read this
     * list.
     */
    fun setFollowedUserIds(followedUserIds: List<String>) {
        this.followedUserIds = followedUserIds
        notifyDataSetChanged()
    }

    /**
     * A scrollToPosition below 0 leaves the item's scroll target alone; otherwise bind uses the
     * stored target and then resets it. Only this row is rebound, so other rows show the old
     * likedIds state until they are bound again.
     */
    fun updateLikes(likedIds: List<String>, adapterPosition: Int, scrollToPosition: Int) {
        this.likedIds = likedIds
        if (scrollToPosition > -1) {
            items[adapterPosition].scrollToPosition = scrollToPosition
        }
        notifyItemChanged(adapterPosition)
    }

    /**
     * This does not notify RecyclerView; a later notify call, such as the one at the end of
     * addItems, refreshes the rows.
     */
    fun clearItems() {
        items.clear()
    }

    private lateinit var listener: CommentActionListener
    /**
     * Read only in bind. When it is null, the edit and delete icons stay hidden and reply adapters
     * get a null user id.
     */
    private var currentUser: UserDataInfo? = null

    fun getCommentCount(): Int {
        return items.size
    }

    /**
     * Positions at or past the end are ignored instead of throwing.
     */
    fun removeItem(adapterPosition: Int) {
        if (items.size > adapterPosition) {
            items.removeAt(adapterPosition)
            notifyItemRemoved(adapterPosition)
        }
    }

    /**
     * Keeps only incoming comments whose postId is not already in the list, then appends them and
     * rebinds all rows. For example, with postIds a and b present, incoming b and c add only c.
     */
    fun addItems(items: List<CommentInfo>) {
        val tmpCats = ArrayList<CommentInfo>()
        for (f in items) {
            var isValid = true
            for (e in this.items) {
                if (e.postId == f.postId) {
                    isValid = false
                }
            }
            if (isValid) {
                tmpCats.add(f)
            }
        }
        this.items.addAll(tmpCats)
        notifyDataSetChanged()
    }

    fun setListener(listener: CommentActionListener) {
        this.listener = listener
    }

    fun setCurrentUser(currentUser: UserDataInfo?) {
        this.currentUser = currentUser
    }

    /**
     * Edits the description in place and rebinds that row only, so the position must be in range.
     */
    fun setItemComment(adapterPosition: Int, description: String) {
        items[adapterPosition].description = description
        notifyItemChanged(adapterPosition)
    }


    inner class CommentViewHolder(val binding: ListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(file: CommentInfo) {
            // A new reply adapter is built on every bind with the current user id and both id
            // lists, so list changes reach the replies only through a rebind.
            val replyAdapter = VerticalCommentReplyAdapter(
                currentUser?.userId, followedUserIds, likedIds, scope
            ).apply {
                // Each forwarded callback swaps the reply's own row position for this comment's
                // bindingAdapterPosition, so the outer listener gets the parent row along with the
                // reply's atomic position.
                actionListener = object : CommentActionListener {
                    override fun onReplyClick(
                        atomicInfo: CommentInfo,
                        adapterPosition: Int,
                        atomicAdapterPosition: Int,
                        description: String?,
                        userId: String,
                        view: View
                    ) {
                        // Reports the parent comment, not the clicked reply
                        listener.onReplyClick(
                            file,
                            bindingAdapterPosition,
                            atomicAdapterPosition,
                            description,
                            userId,
                            view
                        )
                    }

                    override fun onMoreOptionsClick(
                        atomicInfo: CommentInfo,
                        anchor: ImageView,
                        adapterPosition: Int
                    ) {
                        // Passes the reply itself, but with the parent row's position.
                        listener.onMoreOptionsClick(atomicInfo, anchor, bindingAdapterPosition)
                    }

                    override fun onProfileClick(userId: String) {
                        listener.onProfileClick(userId)
                    }

                    // View-replies taps coming from reply rows are dropped.
                    override fun onViewRepliesClick(atomicInfo: CommentInfo, adapterPosition: Int) {

                    }

                    override fun onEditClick(
                        atomicAdapterPosition: Int,
                        adapterPosition: Int,
                        atomicInfo: CommentInfo
                    ) {
                        listener.onEditClick(
                            atomicAdapterPosition,
                            bindingAdapterPosition,
                            atomicInfo
                        )
                    }

                    override fun onDeleteClick(
                        atomicAdapterPosition: Int,
                        adapterPosition: Int,
                        atomicInfo: CommentInfo
                    ) {
                        listener.onDeleteClick(
                            atomicAdapterPosition,
                            bindingAdapterPosition,
                            atomicInfo
                        )
                    }
                }
            }
            binding.avatarImage.setImageURI(file.profileImageUrl)
            binding.countText.text = file.fullName
            // Replies that have not been loaded yet
            val replyCount = file.replyCount - file.limit * (file.currentPage - 1)
            // With replyCount 12, limit 5 and currentPage 2, 12 − 5 × 1 = 7 remain, so the
            // subtitle and divider show. At zero or below, both are hidden.
            binding.subtitleText.visibility = if (replyCount > 0) View.VISIBLE else View.GONE
            binding.divider.visibility =
                if (binding.subtitleText.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            // Once a later page has loaded replies, the label uses the more-replies suffix. On the
            // first page, or with no replies loaded, it uses the plain replies suffix.
            if (file.replyList.isNotEmpty() && file.currentPage > 1) {
                val placeholderText =
                    binding.root.context.getString(StringIds.viewPrefix)
                val canclelText =
                    binding.root.context.getString(StringIds.moreRepliesSuffix)
                binding.subtitleText.text = "$placeholderText $replyCount $canclelText"
            } else {
                val placeholderText =
                    binding.root.context.getString(StringIds.viewPrefix)
                val canclelText =
                    binding.root.context.getString(StringIds.repliesSuffix)
                binding.subtitleText.text = "$placeholderText $replyCount $canclelText"
            }
            binding.recyclerView.adapter = replyAdapter
            replyAdapter.submitList(file.replyList)
            // The target is reset to -1 after scrolling, so later binds of the same comment do not
            // scroll again.
            if (file.scrollToPosition > -1) {
                scope.launch {
                    binding.recyclerView.smoothScrollToPosition(file.scrollToPosition)
                    file.scrollToPosition = -1
                }
            }
            binding.titleText.setOnClickListener { onItemClick(file, this, it) }
            // Edit and delete icons appear only for a logged-in viewer whose userId matches the
            // comment's author. Both send -1 where forwarded reply events send a reply position.
            if (currentUser?.isUserLoggedIn == true) {
                if (currentUser?.userId == file.userId) {
                    binding.leftIcon.visibility = View.VISIBLE
                    binding.rightIcon.visibility = View.VISIBLE
                    binding.rightIcon.setOnClickListener { onReplyClick(this, it) }
                    binding.leftIcon.setOnClickListener { onDeleteClick(this, it) }
                } else {
                    binding.leftIcon.visibility = View.GONE
                    binding.rightIcon.visibility = View.GONE
                }
            } else {
                binding.leftIcon.visibility = View.GONE
                binding.rightIcon.visibility = View.GONE
            }
            binding.subtitleText.setOnClickListener { onReportClick(file, this, it) }
            // When likedIds holds the comment's postId, the title is hidden and the hidden-comment
            // string replaces the description.
            val contains = likedIds.contains(file.postId)
            binding.detailText.text = if (contains) {
                binding.titleText.visibility = View.GONE
                binding.detailText.context.getString(StringIds.hiddenCommentText)
            } else {
                binding.titleText.visibility = View.VISIBLE
                file.description
            }
            // Shown on other users' comments unless the author is followed and the comment is listed
            binding.badgeIcon.visibility =
                if (userId != file.userId && ((followedUserIds.contains(file.userId) && contains)) == false) View.VISIBLE else View.GONE
            binding.badgeIcon.setOnClickListener { onMediaClick(file, binding, this, it) }
            binding.avatarImage.setOnClickListener { onProfileClick(file, this, it) }
            // Replays the avatar click, so both end in onProfileClick with the author's userId.
            binding.countText.setOnClickListener { onUsernameClick(binding, it) }
        }

        private fun onReplyClick(state: CommentViewHolder, v: View) {
            // The item is read by absoluteAdapterPosition when the tap happens, not taken from the
            // bound file.
            listener.onEditClick(-1, state.bindingAdapterPosition, items[state.absoluteAdapterPosition])
        }

        private fun onItemClick(
            file: CommentInfo,
            state: CommentViewHolder,
            v: View
        ) {
            // Sends -1 in the slot where forwarded reply taps carry the reply's atomic position.
            listener.onReplyClick(file, state.bindingAdapterPosition, -1, file.userName, file.fullName, state.binding.root)
        }

        private fun onProfileClick(
            file: CommentInfo,
            state: CommentViewHolder,
            v: View
        ) {
            listener.onProfileClick(file.userId)
        }

        private fun onMediaClick(
            file: CommentInfo,
            binding: ListItemBinding,
            state: CommentViewHolder,
            v: View
        ) {
            listener.onMoreOptionsClick(file, binding.badgeIcon, state.bindingAdapterPosition)
        }

        private fun onUsernameClick(binding: ListItemBinding, v: View) {
            binding.avatarImage.performClick()
        }

        private fun onDeleteClick(state: CommentViewHolder, v: View) {
            listener.onDeleteClick(-1, state.bindingAdapterPosition, items[state.absoluteAdapterPosition])
        }

        private fun onReportClick(
            file: CommentInfo,
            state: CommentViewHolder,
            v: View
        ) {
            // The subtitle tap passes the whole comment and its current row position.
            listener.onViewRepliesClick(file, state.bindingAdapterPosition)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
