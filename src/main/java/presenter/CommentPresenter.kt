package presenter

import app.client.model.VideoInfo

/**
 * The host app's side of the vertical feed's comment sheet when the SDK runs inside it
 * (LaunchType.SDK): a profile tap is handed to it, and it hears of comments added and deleted on
 * a video. Used by VerticalCommentBottomSheet.
 */
interface CommentPresenter {
    fun openProfile(userId: String)

    fun onCommentAdded(video: VideoInfo)

    fun onCommentDeleted(video: VideoInfo)
}
