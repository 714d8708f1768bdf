/*
 * Callable task: appends the comment's post id to the sheet's comments, refreshes the adapter at
 * pos, scrolls there, then clears the input and reply target.
 */
package analytics.vertical

import app.comment.CommentInfo
import com.miriria.feed.vertical.VerticalCommentBottomSheet

class CommentSubmitTask(
    val com: VerticalCommentBottomSheet,
    val comment: CommentInfo,
    val pos: Int,
    val text: Int
) : () -> Unit {
    override fun invoke() {
        // toMutableList copies, so the sheet's own list is left unchanged.
        val list = com.comments.toMutableList()
        list.add(comment.postId)
        com.commentAdapter?.updateLikes(list, pos, text)
        com.binding!!.mRecyclerView.scrollToPosition(pos)

        // Reset the input state after submitting
        com.commentText = ""
        com.binding!!.mSearchInput.setText("")
        com.replyTo = null
    }
}
