package app.feed2

import app.client.model.VideoInfo
import com.google.android.exoplayer2.ExoPlayer

/**
 * What a vertical feed page tells its feed about the video it plays and what the user does with it
 * (the feed implements it; AdMixedPagerAdapter and ItemPagerAdapter hand it to each PlayerFragment).
 */
interface PlayerListener {
    fun onVideoClick(video: VideoInfo?)

    fun onCommentClick(video: VideoInfo?)

    fun onFollowClick(isFollowed: Boolean, video: VideoInfo?)

    /** The tap likes the video when it is not liked yet and unlikes it otherwise. */
    fun onLikeClick(video: VideoInfo, isDoubleTap: Boolean)

    fun onPlayerAttached(video: VideoInfo?, player: ExoPlayer?)

    fun onVideoWatched(video: VideoInfo?)

    fun onHashtagClick(hashtag: String?)

    fun onShareClick(video: VideoInfo?)

    fun onDownloadClick(video: VideoInfo?)

    fun onMentionClick(userName: String?, video: VideoInfo?)

    fun onSoundClick(soundId: String?)

    fun onDuetClick(video: VideoInfo?)

    fun onReportClick(video: VideoInfo?)

    fun onMoreOptionsClick(video: VideoInfo?)

    fun onUserProfileClick(video: VideoInfo?)

    fun onVideoStarted(video: VideoInfo?)

    fun onVideoPaused(video: VideoInfo?)

    fun onVideoResumed(video: VideoInfo?)

    fun onMuteChanged(video: VideoInfo?, isMuted: Boolean)

    fun onVideoCompleted(video: VideoInfo?)

    fun onVideoSkipped(video: VideoInfo?)
}
