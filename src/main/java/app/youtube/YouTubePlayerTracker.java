/*
 * A player listener that records the last reported video id, playback second and playing state,
 * plus one kind of error, the HTML5 player error. playPendingVideo uses that record to reload or
 * cue the same video at the saved second after such an error, then clears the error. It must be
 * registered on the player so that its callbacks fill the fields before playPendingVideo is
 * called.
 */
package app.youtube;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import kotlin.jvm.internal.Intrinsics;

public final class YouTubePlayerTracker extends AbstractYouTubePlayerListener {

    private boolean isPlaying;
    private float currentSecond;
    private String videoId;
    private boolean autoplayEnabled;
    private PlayerConstants.PlayerError playerError;

    @Override
    public void onVideoId(YouTubePlayer youTubePlayer, String videoId) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        this.videoId = videoId;
    }

    @Override
    public void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        this.currentSecond = second;
    }

    @Override
    public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        Intrinsics.checkNotNullParameter(state, "state");
        // States other than ENDED, PAUSED and PLAYING leave isPlaying unchanged. For example,
        // buffering during playback still counts as playing.
        switch (state) {
            case ENDED:
            case PAUSED:
                this.isPlaying = false;
                break;
            case PLAYING:
                this.isPlaying = true;
        }

    }

    @Override
    public void onError(YouTubePlayer youTubePlayer, PlayerConstants.PlayerError error) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        Intrinsics.checkNotNullParameter(error, "error");
        // Errors of any other kind are ignored and leave an earlier stored error in place.
        if (error == PlayerConstants.PlayerError.HTML_5_PLAYER) {
            this.playerError = error;
        }

    }

    public final void enableAutoplay() {
        this.autoplayEnabled = true;
    }

    public final void disableAutoplay() {
        this.autoplayEnabled = false;
    }

    public final void playPendingVideo(YouTubePlayer youTubePlayer) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        String videoId = this.videoId;
        // Returning here skips the clearing below, so a stored error survives until a video id has
        // been reported.
        if (videoId == null) {
            return;
        }
        // Worked cases with an HTML5 error stored. If the player is playing and autoplay is on,
        // the video loads and plays from currentSecond; with autoplay off it is cued there. If it
        // is not playing, it is always cued. With no stored error, neither branch runs.
        if (this.isPlaying && this.playerError == PlayerConstants.PlayerError.HTML_5_PLAYER) {
            YouTubePlayerExtensionsKt.loadOrCueVideo(youTubePlayer, this.autoplayEnabled, videoId, this.currentSecond);
        } else if (!this.isPlaying && this.playerError == PlayerConstants.PlayerError.HTML_5_PLAYER) {
            youTubePlayer.cueVideo(videoId, this.currentSecond);
        }

        // After clearing, a second call does nothing until a new HTML5 error is reported.
        this.playerError = null;
    }
}
