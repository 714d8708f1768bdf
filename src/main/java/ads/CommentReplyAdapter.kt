/*
 * Shows a list of CommentInfo replies through ListAdapter, inflating one SectionHeaderBinding row
 * per item and turning taps on its views into calls on a HashtagActionListener. onBindViewHolder
 * binds the row and attaches the container click, while the view holder sets the per-view clicks,
 * the hidden-text state and the media icon. Both read the userId, likedIds and followedUserIds
 * given to the constructor, and the focus highlight runs in the supplied lifecycle scope.
 * setListener has to be called before the first tap, because every click path goes through the
 * lateinit listener.
 */
package ads

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.comment.CommentInfo
import app.sheets.ColorIds
import app.sheets.HashtagActionListener
import app.sheets.StringIds
import app.sheets.ViewIds
import app.ui.binding.SectionHeaderBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CommentReplyAdapter(
    private val userId: String,
    private var likedIds: List<String>,
    private var followedUserIds: List<String>,
    private val scope: LifecycleCoroutineScope
) : ListAdapter<CommentInfo, CommentReplyAdapter.ReplyViewHolder>(CommentReplyAdapter.ReplyDiffCallback()) {
    /**
     * Lateinit, so a tap before setListener throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: HashtagActionListener

    /**
     * Items match only when they are equal as whole objects, and their contents are then compared
     * by postId alone.
     */
    class ReplyDiffCallback : DiffUtil.ItemCallback<CommentInfo>() {
        override fun areItemsTheSame(oldItem: CommentInfo, newItem: CommentInfo): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: CommentInfo, newItem: CommentInfo): Boolean {
            return oldItem.postId == newItem.postId
        }
    }

    override fun onBindViewHolder(holder: ReplyViewHolder, position: Int) {
        holder.bind(getItem(position))
        // The position is read when the tap happens. The click handler checks it against the item
        // count.
        holder.itemView.findViewById<ConstraintLayout>(ViewIds.itemContainer).setOnClickListener {
            onItemClick(holder.bindingAdapterPosition, holder, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReplyViewHolder {
        return ReplyViewHolder(
            SectionHeaderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * Inner, so bind and the click handlers can read the adapter's id lists, scope and listener.
     */
    inner class ReplyViewHolder(private val binding: SectionHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(file: CommentInfo) {
            if (file.isFocused) {
                // Briefly highlights the focused reply
                binding.root.setBackgroundResource(ColorIds.highlightBackground)
                // After 500 ms the coroutine clears the flag on the item itself, so a later bind
                // of the same CommentInfo does not highlight it again. It also sets the background
                // resource back to none.
                scope.launch {
                    delay(500)
                    file.isFocused = false
                    binding.root.setBackgroundResource(0)
                }
            }
            binding.avatar.setImageURI(file.profileImageUrl)
            binding.caption.text = file.fullName
            // When followedUserIds holds the item's postId, the title is hidden and the subtitle
            // shows the hidden-comment string instead of the description.
            val contains = followedUserIds.contains(file.postId)
            binding.subtitle.text = if (contains) {
                binding.title.visibility = View.GONE
                binding.subtitle.context.getString(StringIds.hiddenCommentText)
            } else {
                binding.title.visibility = View.VISIBLE
                file.description
            }
            // The icon is hidden on the viewer's own reply, or when likedIds holds the author's
            // userId while the comment is hidden. For example, a hidden reply by another user
            // whose author is not in likedIds still shows it.
            binding.mediaIcon.visibility =
                if (userId != file.userId && ((likedIds.contains(file.userId) && contains)) == false) View.VISIBLE else View.GONE
            // The title reports the reply with -1 and the current position, the avatar sends the
            // author's userId, and caption taps replay the avatar click. The media icon passes its
            // own view with the position twice.
            binding.mediaIcon.setOnClickListener { onProfileClick(file, binding, this, it) }
            binding.title.setOnClickListener { onReplyClick(file, this, it) }
            binding.avatar.setOnClickListener { onItemClick(file, this, it) }
            binding.caption.setOnClickListener { onMediaClick(binding, it) }
        }

        private fun onReplyClick(file: CommentInfo, state: ReplyViewHolder, v: View) {
            listener.onItemClick(
                file,
                -1,
                state.bindingAdapterPosition,
                file.userName,
                file.fullName,
                state.binding.root
            )
        }

        private fun onItemClick(
            file: CommentInfo,
            state: ReplyViewHolder,
            v: View
        ) {
            listener.onUsernameClick(file.userId)
        }

        private fun onProfileClick(
            file: CommentInfo,
            binding: SectionHeaderBinding,
            state: ReplyViewHolder,
            v: View
        ) {
            listener.onMediaClick(
                file,
                binding.mediaIcon,
                state.bindingAdapterPosition,
                state.bindingAdapterPosition
            )
        }

        private fun onMediaClick(binding: SectionHeaderBinding, v: View) {
            binding.avatar.performClick()
        }
    }

    fun setListener(listener: HashtagActionListener) {
        this.listener = listener
    }

    /**
     * Positions at or beyond the current item count, or without a position, are ignored.
     */
    private fun onItemClick(adapterPosition: Int, state: ReplyViewHolder, v: View) {
        if (adapterPosition != RecyclerView.NO_POSITION && itemCount > adapterPosition) {
            // The index is checked first, but the listener still gets the holder's current
            // bindingAdapterPosition twice, along with the item read at the checked position.
            listener.onReplyItemClick(state.bindingAdapterPosition, state.bindingAdapterPosition, getItem(adapterPosition))
        }
    }
}
