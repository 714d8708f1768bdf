package ads

import app.client.model.VideoInfo
import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * What a feed video page reports to the screen that shows it: a tap on the player (with its view),
 * a tap on the page, the end of playback and a player made ready; and what a linked caption
 * reports: a tapped hashtag (by id when it is a challenge) or a tapped mention's user.
 */
interface LinkActionListener {
    fun bindPlayerView(view: StyledPlayerView, item: VideoInfo)

    fun onItemClicked(item: VideoInfo, position: Int)

    fun onPlaybackEnded(item: VideoInfo)

    fun onPlayerInitialized(item: VideoInfo)

    fun onHashtagClick(hashtagId: String, isHashtagId: Boolean, title: String, video: VideoInfo)

    fun onUserClick(userId: String)
}
