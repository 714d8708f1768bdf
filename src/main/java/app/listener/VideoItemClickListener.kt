package app.listener

import android.widget.ImageView
import app.client.model.VideoInfo

/**
 * A profile video card's taps (app.profile.ui.VideoAdapter): an open video, the info icon of an
 * inactive one, and a video still uploading (with the text to show).
 */
interface VideoItemClickListener {
    fun onItemClick(position: Int, videoInfo: VideoInfo, videoList: List<VideoInfo>)
    fun onInactiveImageClick(anchorView: ImageView, text: Int)
    fun onPendingClick(position: Int, videoInfo: VideoInfo, descText: String)
}
