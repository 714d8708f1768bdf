// Stand-in for the YouTube Android Player API (not served): the player and its callbacks, with only the
// members the club app calls.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    /** Loads a video by its YouTube id without playing it. */
    void cueVideo(String videoId);

    /** The source that initialised a player (the player view). */
    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult errorResult);
    }
}
