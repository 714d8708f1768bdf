package comments

import android.view.View
import android.widget.ImageView
import app.comment.CommentInfo

/**
 * What a video's comment list (CommentAdapter) reports. A reply position of -1 means the comment
 * itself, any other the reply at that index of the comment's replies.
 */
interface CommentActionListener {
    /** The author's picture or name was tapped. */
    fun onCommentUserClick(userId: String)

    /** "View replies" under a comment was tapped. */
    fun onViewRepliesClick(comment: CommentInfo, position: Int)

    /** "Reply" was tapped, on a comment or on one of its replies (answered with "@userName "; the page names fullName). */
    fun onReplyClick(comment: CommentInfo, position: Int, replyPosition: Int, userName: String, fullName: String, view: View)

    /** The viewer's own comment or reply was held: edit or delete it. */
    fun onCommentLongClick(replyPosition: Int, commentPosition: Int, comment: CommentInfo)

    /** The more icon of another user's comment or reply was tapped: block its author or report it. */
    fun onCommentMoreClick(comment: CommentInfo, anchor: ImageView, replyPosition: Int, commentPosition: Int)
}
