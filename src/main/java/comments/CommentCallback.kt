package comments

/**
 * Told by the vertical feed's comment sheet (VerticalCommentBottomSheet) when it closes, with the
 * video's comment count after the posts and deletes made in it.
 */
interface CommentCallback {
    fun onSheetClosed(commentCount: Int)
}
