package listeners

import android.widget.ImageView
import app.client.model.VideoInfo
import app.dto.TimelineVideoData

/**
 * A tap on a tile of the private profile's tabs (app.profile.ui.FeedAdapter): the info icon of an
 * inactive video shows its note, any other tile opens the tab's videos at that position.
 */
interface FeedListener {
    fun showOverlay(view: ImageView, position: Int)

    fun onVideoClick(position: Int, videoInfo: VideoInfo, list: List<TimelineVideoData>)
}
