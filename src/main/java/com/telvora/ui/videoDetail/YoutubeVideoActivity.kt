/*
 * Plays one YouTube video in a title-less activity. onCreate takes the link from the launching
 * intent, strips the embed prefix to leave the video id, reads a developer key from remote config
 * and starts player initialization. The player then calls back into one of the two listener
 * methods, which either cue the video or report why setup failed.
 */
package com.telvora.ui.videoDetail

import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Toast
import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.telvora.R

class YoutubeVideoActivity :
    YouTubeBaseActivity(), YouTubePlayer.OnInitializedListener {
    private var youTubePlayer: YouTubePlayer? = null
    private var videoUrl: String? = null

    private var apiKey: String = ""

    lateinit var remoteConfig: FirebaseRemoteConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.tube)

        videoUrl = intent.extras?.getString("nativeVideoURL", "")
        videoUrl = videoUrl?.replace("https://www.youtube.com/embed/", "", false)

        remoteConfig = FirebaseRemoteConfig.getInstance()
        apiKey = remoteConfig.getString("youtube_dev_key")

        val youtubeView =
            findViewById<View>(R.id.youtube_view) as YouTubePlayerView
        youtubeView.initialize(apiKey, this)
    }

    override fun onInitializationSuccess(
        provider: YouTubePlayer.Provider?,
        player: YouTubePlayer?,
        wasRestored: Boolean
    ) {
        // A restored player keeps its previous state, so the video is cued only on a fresh one;
        // cueing loads it without starting playback.
        if (!wasRestored) {
            try {
                youTubePlayer = player
                youTubePlayer?.cueVideo(videoUrl)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onInitializationFailure(
        provider: YouTubePlayer.Provider?,
        errorResult: YouTubeInitializationResult?
    ) {
        // Recoverable errors get the library's dialog with request code 1; others get a toast
        // showing the result's text.
        if (errorResult?.isUserRecoverableError!!) {
            errorResult?.getErrorDialog(this, 1)?.show()
        } else {
            val errorMessage =
                String.format(
                    "There was an error initializing the YouTubePlayer (%s)",
                    errorResult.toString()
                )
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
        }
    }
}
