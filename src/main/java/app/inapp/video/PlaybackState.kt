/*
 * Playback phases that MoEVideoView keeps to choose what resumeFromState does.
 */
package app.inapp.video

internal enum class PlaybackState {
    NONE,
    STARTED,
    PAUSED
}
