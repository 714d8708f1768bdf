package feed

import ads.LinkActionListener
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.analytics2.ScreenType
import app.client.model.VideoInfo
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.miriria.domain.entities.curation.Profile
import com.miriria.feed.exceptions.PlayerException
import player.events.PlayerEventListener

/**
 * Everything a screen showing feed videos hears: the taps on a video and its parts, and, as the
 * media pages and linked captions report them (LinkActionListener) and as the players report them
 * (PlayerEventListener), the player's events. Those two listeners' calls are passed to the
 * screen's methods of the same meaning; player events a screen has no method for do nothing.
 */
interface FeedActionListener : LinkActionListener, PlayerEventListener {
    fun onVideoClick(video: VideoInfo)
    fun onDoubleTapLike(position: Int, video: VideoInfo, view: ImageView, count: Int)
    fun onSoundClick(soundId: String)
    fun onVideoViewed(position: Int, video: VideoInfo)
    fun onCommentClick(video: VideoInfo)
    fun onShareClick(video: VideoInfo)
    fun onMuteToggle(isMuted: Boolean, video: VideoInfo)
    fun onDuetClick(video: VideoInfo)
    fun onRefresh()
    fun onUserProfileClick(video: VideoInfo)
    fun onMentionClick(userName: String, video: VideoInfo)
    fun onDownloadClick(video: VideoInfo)
    fun onPlaybackCompleted()
    fun onLikeClick(likeIcon: ImageView, likeCount: TextView, position: Int, video: VideoInfo)
    fun onCategoryClick(category: String)
    fun onReportClick(video: VideoInfo)
    fun onFollowClick(video: VideoInfo, followText: TextView, progress: ProgressBar)
    fun onCreatorClick(profile: Profile)
    fun onVideoSelected(video: VideoInfo, position: Int)
    fun onMoreClick(video: VideoInfo)
    fun onVideoVisibilityChanged(video: VideoInfo, isVisible: Boolean)
    fun onVideoCompleted(position: Int, video: VideoInfo)
    fun onCaptionClick(video: VideoInfo)
    fun onBookmarkClick(video: VideoInfo)
    fun onPlayerReady(playerView: StyledPlayerView, video: VideoInfo)
    fun onViewsClick(video: VideoInfo, viewsText: TextView, viewsIcon: ImageView, countText: TextView, position: Int)
    fun onPlayClick(video: VideoInfo)
    fun onPauseClick(video: VideoInfo)
    fun onEmptyFeed()
    fun onNetworkError(errorType: ScreenType, error: Throwable)
    fun onPlayerError(exception: PlayerException, video: VideoInfo)
    fun onRemixClick(video: VideoInfo)

    // A media page's reports
    override fun bindPlayerView(view: StyledPlayerView, item: VideoInfo) = onPlayerReady(view, item)
    override fun onItemClicked(item: VideoInfo, position: Int) = onVideoSelected(item, position)
    override fun onPlaybackEnded(item: VideoInfo) = onPlaybackCompleted()
    override fun onPlayerInitialized(item: VideoInfo) = onPlayClick(item)

    // A player's events
    override fun onItemSelected(item: VideoInfo) = onVideoClick(item)
    override fun onItemReady(item: VideoInfo) {}
    override fun onItemLoading(item: VideoInfo) {}
    override fun onItemPaused(item: VideoInfo) = onPauseClick(item)
    override fun onItemEnded(item: VideoInfo) {}
    override fun onItemRetry(item: VideoInfo) {}
    override fun onItemSkipped(item: VideoInfo) {}
    override fun onItemDismissed(item: VideoInfo) {}
    override fun onItemStopped(item: VideoInfo) {}
    override fun onItemPrepared(item: VideoInfo) {}
    override fun onItemSeeked(item: VideoInfo) {}
    override fun onItemBuffering(isBuffering: Boolean, item: VideoInfo) {}
    override fun onPlayerReleased() {}
    override fun onPlaybackComplete() = onPlaybackCompleted()
    override fun onUrlSelected(ppUrl: String) {}
    override fun onItemUrlChanged(ppUrl: String, item: VideoInfo) {}
    override fun onItemVisibility(item: VideoInfo, visible: Boolean) = onVideoVisibilityChanged(item, visible)
    override fun onErrorOccurred(errorType: ScreenType, throwable: Throwable?) {
        if (throwable != null) onNetworkError(errorType, throwable)
    }
    override fun onErrorMessage(errorMessage: String) {}
    override fun onPlayerException(type: PlayerException, info: VideoInfo) = onPlayerError(type, info)
    override fun onRetry() = onRefresh()
    override fun onProfileChanged(profile: Profile) = onCreatorClick(profile)
}
