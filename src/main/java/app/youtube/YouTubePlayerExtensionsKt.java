package app.youtube;

import V8.e_2;

import kotlin.jvm.internal.Intrinsics;

public abstract class YouTubePlayerExtensionsKt {
    /**
     * With autoplay it calls player.a, otherwise player.c. Both receive the same id and start
     * second.
     */
    public static final void loadOrCueVideo(e_2 player, boolean autoplay, String videoId, float startSeconds) {
        Intrinsics.checkNotNullParameter(player, "<this>");
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        if (autoplay) {
            player.a(videoId, startSeconds);
        } else {
            player.c(videoId, startSeconds);
        }
    }
}
