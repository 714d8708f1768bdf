package app.feed.events

import app.video.VideoEventByUserReq
import app.sheets.StringIds
import com.miriria.feed.VideoDetailActivity
import kotlinx.coroutines.delay

suspend fun VideoDetailActivity.sendVideoDetailViewEvent() {
    // Report the view only after the video has been shown for two seconds
    delay(2000)
    // If the calling coroutine is cancelled during the delay, no view event is sent.
    val data = VideoEventByUserReq(
        resources.getString(StringIds.video_view_event),
        mVideoInfo.videoId,
        generateEventVideoData(mVideoInfo)
    )
    sendEventByUser(data)
}
