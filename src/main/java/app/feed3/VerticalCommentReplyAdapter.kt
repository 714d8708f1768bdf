/*
 * Renders comment replies in a RecyclerView, each row bound through UserItemBinding. ListAdapter
 * diffs submitted lists with DiffCallback, onCreateViewHolder inflates a row, and onBindViewHolder
 * hands the item to CommentViewHolder.bind. That method sets text, visibility and click handlers
 * from currentUserId and the two id lists. Taps are forwarded to actionListener, so clicks do
 * nothing until a listener is assigned. Focused comments get a highlight background that a
 * coroutine on the supplied lifecycle scope clears after a delay.
 */
package app.feed3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.comment.CommentInfo
import app.sheets.CommentActionListener
import app.sheets.DrawableIds as ProductListAdapter
import app.sheets.StringIds
import app.ui.binding.UserItemBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * currentUserId decides which rows show edit and delete icons; allowedUserIds and
 * selectedCommentIds drive the subtitle text and badge visibility; scope runs the delayed
 * highlight reset.
 */
class VerticalCommentReplyAdapter(
    private val currentUserId: String?,
    private var allowedUserIds: List<String>,
    private var selectedCommentIds: List<String>,
    private val scope: LifecycleCoroutineScope
) : ListAdapter<CommentInfo, VerticalCommentReplyAdapter.CommentViewHolder>(
    DiffCallback()) {
    inner class CommentViewHolder(val binding: UserItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(comment: CommentInfo) {
            binding.avatarImage.setImageURI(comment.profileImageUrl)
            binding.countText.text = comment.fullName
            // An unselected post shows its description with titleText visible; a selected post
            // shows the selected-comment string and hides titleText, and with it the reply tap
            // target.
            binding.subtitleText.text = if (!selectedCommentIds.contains(comment.postId)) {
                binding.titleText.visibility = View.VISIBLE
                comment.description
            } else {
                binding.titleText.visibility = View.GONE
                binding.subtitleText.context.getString(StringIds.selectedCommentText)

            }
            // The badge shows only for other users' comments whose author is not in allowedUserIds
            // or whose post is not selected; for example, an allowed author on a selected post
            // gets no badge.
            binding.badgeIcon.visibility =
                if (currentUserId != comment.userId && (!allowedUserIds.contains(comment.userId) || !selectedCommentIds.contains(
                        comment.postId
                    ))
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            // bindingAdapterPosition is read when the tap happens, so it reflects the row's
            // position at click time rather than at bind time.
            binding.badgeIcon.setOnClickListener { actionListener?.onMoreOptionsClick(comment,binding.badgeIcon,bindingAdapterPosition) }

            binding.titleText.setOnClickListener {
                actionListener?.onReplyClick(comment, -1,bindingAdapterPosition, comment.userName,comment.fullName,binding.root)

            }

            binding.avatarImage.setOnClickListener { actionListener?.onProfileClick(comment.userId) }

            // Tapping the name forwards to the avatar, so both open the same profile.
            binding.countText.setOnClickListener {
                binding.avatarImage.performClick()
            }

            // Only the current user's own comments get edit (right) and delete (left) icons;
            // bindingAdapterPosition is passed for both position arguments.
            if (currentUserId == comment.userId) {
                binding.leftIcon.visibility = View.VISIBLE
                binding.rightIcon.visibility = View.VISIBLE
                binding.rightIcon.setOnClickListener {
                    actionListener?.onEditClick(bindingAdapterPosition,bindingAdapterPosition,comment)
                }
                binding.leftIcon.setOnClickListener {
                    actionListener?.onDeleteClick(bindingAdapterPosition,bindingAdapterPosition,comment)
                }
            }
            else{
                binding.leftIcon.visibility = View.GONE
                binding.rightIcon.visibility = View.GONE
            }
            // Highlight the focused comment briefly, then clear the highlight
            if (comment.isFocused) {
                binding.root
                    .setBackgroundResource(ProductListAdapter.focusedCommentBackground)
                // The delay runs on the lifecycle-bound scope, so it is cancelled with that
                // lifecycle; clearing isFocused stops later rebinds of the same item from
                // highlighting it again.
                scope.launch {
                    delay(500)
                    comment.isFocused = false
                    binding.root.setBackgroundResource(0)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val binding = UserItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Rows count as the same item when postId matches, and are redrawn when any field differs
     * under the data class equality of CommentInfo.
     */
    class DiffCallback : DiffUtil.ItemCallback<CommentInfo>() {
        override fun areContentsTheSame(oldItem: CommentInfo, newItem: CommentInfo) = oldItem == newItem
        override fun areItemsTheSame(oldItem: CommentInfo, newItem: CommentInfo) =
            oldItem.postId == newItem.postId
    }

    /**
     * Every handler calls through a safe call, so a null listener silently ignores taps.
     */
    var actionListener: CommentActionListener? = null
}
