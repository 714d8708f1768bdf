package comments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import app.comment.CommentInfo
import com.facebook.drawee.view.SimpleDraweeView
import com.telvora.R

/**
 * A video's comments, each row with the replies loaded so far under it. The viewer's own comments
 * and replies can be held for edit or delete; the others carry a more icon (block or report).
 * Comments of blocked users show a hidden text in place of theirs; comments the viewer reported
 * keep showing but are not offered for reporting again (the screen reads the same list).
 */
class CommentAdapter(
    private val userId: String,
    private var blockedUserIds: List<String>,
    private val reportedCommentIds: List<String>,
    private val scope: LifecycleCoroutineScope
) : RecyclerView.Adapter<CommentAdapter.CommentViewHolder>() {

    private val items = ArrayList<CommentInfo>()
    private var listener: CommentActionListener? = null

    fun setListener(listener: CommentActionListener) {
        this.listener = listener
    }

    /** Appends a page of comments, leaving out those already listed (by postId). */
    fun addComments(comments: List<CommentInfo>) {
        val start = items.size
        val fresh = comments.filter { comment -> items.none { it.postId == comment.postId } }
        items.addAll(fresh)
        notifyItemRangeInserted(start, fresh.size)
    }

    /** New top-level comments go after the ones listed. */
    fun getNewCommentPosition(): Int = items.size

    fun addComment(position: Int, comment: CommentInfo) {
        items.add(position, comment)
        notifyItemInserted(position)
    }

    fun getComment(position: Int): CommentInfo = items[position]

    /** Empties the list (a pull-to-refresh reload fills it again). */
    fun clearComments() {
        items.clear()
    }

    fun updateCommentText(position: Int, text: String) {
        items[position].description = text
        notifyItemChanged(position)
    }

    /** Positions outside the list are ignored. */
    fun removeComment(position: Int) {
        if (position in items.indices) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun setBlockedUsers(userIds: List<String>) {
        blockedUserIds = userIds
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder =
        CommentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.sdkfeed_comment_item, parent, false))

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class CommentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val commentRow: View = view.requireViewById(R.id.commentRow)
        private val replies: LinearLayout = view.requireViewById(R.id.commentReplies)
        private val viewReplies: TextView = view.requireViewById(R.id.commentViewReplies)

        fun bind(comment: CommentInfo) {
            bindRow(commentRow, comment, -1)
            replies.removeAllViews()
            comment.replyList.forEachIndexed { index, reply ->
                val row = LayoutInflater.from(replies.context).inflate(R.layout.sdkfeed_comment_row, replies, false)
                bindRow(row, reply, index)
                replies.addView(row)
            }
            // Replies the server holds beyond those shown
            val notShown = comment.replyCount - comment.replyList.size
            viewReplies.visibility = if (notShown > 0) View.VISIBLE else View.GONE
            viewReplies.text = viewReplies.context.getString(R.string.sdkfeed_view_replies, notShown)
            viewReplies.setOnClickListener { listener?.onViewRepliesClick(comment, bindingAdapterPosition) }
        }

        private fun bindRow(row: View, comment: CommentInfo, replyPosition: Int) {
            val avatar: SimpleDraweeView = row.requireViewById(R.id.commentAvatar)
            val name: TextView = row.requireViewById(R.id.commentUserName)
            val text: TextView = row.requireViewById(R.id.commentText)
            val reply: TextView = row.requireViewById(R.id.commentReply)
            val more: ImageView = row.requireViewById(R.id.commentMore)
            avatar.setImageURI(comment.profileImageUrl)
            name.text = comment.fullName.ifEmpty { comment.userName }
            text.text = if (blockedUserIds.contains(comment.userId)) {
                text.context.getString(R.string.sdkfeed_hidden_comment)
            } else {
                comment.description
            }
            avatar.setOnClickListener { listener?.onCommentUserClick(comment.userId) }
            name.setOnClickListener { listener?.onCommentUserClick(comment.userId) }
            reply.setOnClickListener {
                listener?.onReplyClick(items[bindingAdapterPosition], bindingAdapterPosition, replyPosition, comment.userName, comment.fullName, row)
            }
            val own = userId.isNotEmpty() && userId == comment.userId
            more.visibility = if (own) View.GONE else View.VISIBLE
            more.setOnClickListener { listener?.onCommentMoreClick(comment, more, replyPosition, bindingAdapterPosition) }
            row.setOnLongClickListener {
                if (own) listener?.onCommentLongClick(replyPosition, bindingAdapterPosition, comment)
                own
            }
        }
    }
}
