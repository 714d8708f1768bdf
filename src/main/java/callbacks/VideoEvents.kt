package callbacks

import app.client.model.VideoInfo
import com.google.android.exoplayer2.ExoPlayer
import com.miriria.feed.exceptions.PlayerException
import app.analytics2.ScreenType

/**
 * What the vertical timeline hears from its pages (PlayerFragment): VideoPagerAdapter passes each
 * page's PlayerListener and player calls to the method of the same meaning here.
 */
interface VideoEvents {
    fun onVideoSwiped(video: VideoInfo?)
    fun onVideoLiked(video: VideoInfo?)
    fun onFollowChanged(isFollowed: Boolean, video: VideoInfo?)
    fun onShareClicked(video: VideoInfo)
    fun onPlayerCreated(video: VideoInfo, player: ExoPlayer)
    fun onHashtagClicked(hashtag: String)
    fun onCommentClicked(video: VideoInfo)
    fun onPlaybackPaused()
    fun onProfileClicked(video: VideoInfo)
    fun onMentionClicked(userName: String, video: VideoInfo)
    fun onPlaybackResumed()
    fun onSoundClicked(soundId: String)
    fun onMoreClicked(video: VideoInfo)
    fun onDownloadClicked(video: VideoInfo)
    fun onDuetClicked(video: VideoInfo)
    fun onMuteChanged(video: VideoInfo, isMuted: Boolean)
    fun onReportClicked(video: VideoInfo)
    fun onVideoCompleted(video: VideoInfo)
    fun onVideoStarted(video: VideoInfo)
    fun onDescriptionClicked(video: VideoInfo)
    fun onBookmarkChanged(video: VideoInfo, isBookmarked: Boolean)
    fun onShopClicked(video: VideoInfo)
    fun onSwipeUp()
    fun onPlaybackFailed(event: ScreenType, error: Throwable)
    fun onPlayerError(exception: PlayerException, video: VideoInfo)
    fun onVideoPaused(video: VideoInfo)
}
