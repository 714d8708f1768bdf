package app.sheets

import android.view.View
import android.widget.ImageView
import app.comment.CommentInfo

/**
 * What the vertical feed's comment list (ads.VerticalCommentAdapter and the reply lists of its
 * rows, app.feed3.VerticalCommentReplyAdapter) reports to its sheet. A reply position of -1 means
 * the comment itself, any other the reply at that index of the comment's replies. Written from
 * its callers and its one implementation, com.miriria.feed.vertical.VerticalCommentBottomSheet.
 */
interface CommentActionListener {
    /** "Reply" was tapped: answered with "@userName ", the sheet names the displayName. */
    fun onReplyClick(comment: CommentInfo, commentPosition: Int, replyPosition: Int, userName: String?, displayName: String, view: View)

    /** The more icon of another user's comment or reply was tapped: block its author or report it. */
    fun onMoreOptionsClick(comment: CommentInfo, anchor: ImageView, commentPosition: Int)

    /** The edit icon of the viewer's own comment or reply. */
    fun onEditClick(replyPosition: Int, commentPosition: Int, comment: CommentInfo)

    /** The delete icon of the viewer's own comment or reply. */
    fun onDeleteClick(replyPosition: Int, commentPosition: Int, comment: CommentInfo)

    /** The "view replies" label under a comment. */
    fun onViewRepliesClick(comment: CommentInfo, commentPosition: Int)

    /** The author's picture or name. */
    fun onProfileClick(userId: String)
}
