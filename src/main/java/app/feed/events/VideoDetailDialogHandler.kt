/*
 * Starts the video detail player when invoked with a permission, first sending a play event with
 * the video's id and event data if the user is logged in.
 */
package app.feed.events

import app.sheets.StringIds
import app.video.VideoEventByUserReq
import com.miriria.feed.VideoDetailActivity
import permission2.Permission

class VideoDetailDialogHandler(private val activity: VideoDetailActivity) : (Permission) -> Unit {

    override fun invoke(it: Permission) {
        if (activity.viewModel.isLoggedIn()) {
            val data = VideoEventByUserReq(
                activity.getString(StringIds.video_play_event),
                activity.mVideoInfo.videoId,
                activity.generateEventVideoData(activity.mVideoInfo)
            )
            activity.sendEventByUser(data)
        }
        // Runs whether or not the user is logged in.
        activity.initPlayer()
    }

}
