/*
 * Picks between loading and cueing a video on a YouTube player. With autoplay, the video is loaded
 * and starts playing at startSeconds. Without it, the video is only cued at that offset.
 */
package app.youtube;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

import kotlin.jvm.internal.Intrinsics;

public abstract class YouTubePlayerExtensionsKt {
    public static final void loadOrCueVideo(YouTubePlayer player, boolean autoplay, String videoId, float startSeconds) {
        Intrinsics.checkNotNullParameter(player, "<this>");
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        if (autoplay) {
            player.loadVideo(videoId, startSeconds);
        } else {
            player.cueVideo(videoId, startSeconds);
        }
    }
}
