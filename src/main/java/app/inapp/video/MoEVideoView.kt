/*
 * VideoView that remembers where it was paused and whether it was paused, so playback can be
 * restored later. pause saves the current position and marks PAUSED; start seeks to the saved
 * position on every call and marks STARTED. resumeFromState replays whichever of these applies.
 * Calls are logged through the SDK instance's logger, and an optional listener hears starts and
 * pauses.
 */
package app.inapp.video

import android.content.Context
import android.widget.VideoView

import callbacks.VideoPlaybackListener

import model.SdkInstance

class MoEVideoView(private val sdkInstance: SdkInstance, context: Context) : VideoView(context) {

    private var playbackListener: VideoPlaybackListener? = null
    private val tag = "InApp_9.1.0_MoEVideoView"
    private var currentPosition: Int = 0
    private var playbackState: PlaybackState = PlaybackState.NONE
    /**
     * Only stored: setMute changes this flag, and nothing here passes it to the player.
     */
    var isMuted: Boolean = true
        private set

    fun resumeFromState() {
        sdkInstance.logger.log {
            "$tag onMediaPlayerReady(): currentPosition: $currentPosition"
        }

        when (playbackState) {
            // NONE and STARTED both start, which seeks to the saved position, or 0 if the view was
            // never paused.
            PlaybackState.NONE -> start()
            PlaybackState.STARTED -> start()
            PlaybackState.PAUSED -> {
                // Seeking and then pausing shows the saved frame without playing; the pause call
                // saves the position again and notifies the listener.
                seekTo(currentPosition)
                pause()
            }
        }
    }

    fun resetCurrentPosition() {
        sdkInstance.logger.log {
            "$tag resetCurrentPosition(): "
        }

        currentPosition = 0
    }

    override fun onAttachedToWindow() {
        sdkInstance.logger.log {
            "$tag onAttachedToWindow(): "
        }

        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        sdkInstance.logger.log {
            "$tag onDetachedFromWindow(): "
        }

        super.onDetachedFromWindow()
    }

    override fun pause() {
        super.pause()
        sdkInstance.logger.log {
            "$tag pause(): "
        }
        // Read after super.pause so it is where playback stopped; e.g. paused at 12500 ms, the
        // next start seeks back to 12500.
        currentPosition = getCurrentPosition()
        sdkInstance.logger.log {
            "$tag pause(): currentPosition: $currentPosition"
        }
        playbackListener?.onVideoPaused()
        playbackState = PlaybackState.PAUSED
    }

    fun setMute(mute: Boolean) {
        isMuted = mute
    }

    fun setVideoPlaybackListener(listener: VideoPlaybackListener) {
        sdkInstance.logger.log {
            "$tag setVideoPlaybackListener(): "
        }

        playbackListener = listener
    }

    override fun start() {
        sdkInstance.logger.log {
            "$tag start(): currentPosition: $currentPosition"
        }
        seekTo(currentPosition)
        super.start()
        playbackState = PlaybackState.STARTED
        playbackListener?.onVideoStarted()
    }
}
