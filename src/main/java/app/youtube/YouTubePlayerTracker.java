package app.youtube;

import V8.c_2;
import V8.d_2;
import V8.e_2;

import W8.a_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the last video id, playback second, play state and HTML5 player error, so the video can be
 * restarted after that error.
 */
public final class YouTubePlayerTracker extends a_2 {

    private boolean isPlaying;
    private float currentSecond;
    private String videoId;
    private boolean autoplayEnabled;
    private c_2 playerError;

    @Override
    public void a(e_2 youTubePlayer, String videoId) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        this.videoId = videoId;
    }

    @Override
    public void b(e_2 youTubePlayer, float second) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        this.currentSecond = second;
    }

    @Override
    public void h(e_2 youTubePlayer, d_2 state) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        Intrinsics.checkNotNullParameter(state, "state");
        // Any other state leaves isPlaying unchanged.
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
    public void i(e_2 youTubePlayer, c_2 error) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        Intrinsics.checkNotNullParameter(error, "error");
        // Only the HTML5 player error is kept; other errors leave the stored value as it was.
        if (error == c_2.HTML_5_PLAYER) {
            this.playerError = error;
        }

    }

    public final void enableAutoplay() {
        this.autoplayEnabled = true;
    }

    public final void disableAutoplay() {
        this.autoplayEnabled = false;
    }

    /**
     * Does nothing until a video id is known. After an HTML5 error it resumes from the saved
     * second. A playing video follows the autoplay flag, and a stopped one uses the non-autoplay
     * call. The error is cleared either way.
     */
    public final void playPendingVideo(e_2 youTubePlayer) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        String videoId = this.videoId;
        if (videoId == null) {
            return;
        }
        if (this.isPlaying && this.playerError == c_2.HTML_5_PLAYER) {
            YouTubePlayerExtensionsKt.loadOrCueVideo(youTubePlayer, this.autoplayEnabled, videoId, this.currentSecond);
        } else if (!this.isPlaying && this.playerError == c_2.HTML_5_PLAYER) {
            youTubePlayer.c(videoId, this.currentSecond);
        }

        this.playerError = null;
    }
}
