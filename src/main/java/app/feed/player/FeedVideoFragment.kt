/*
 * Shows one feed video in a fragment backed by an ExoPlayer, with play and pause on tap, a mute
 * toggle tied to AppState.loggedInLiveData, and fit or crop scaling chosen from the item's
 * width-to-height ratio. newInstance fills the fields, onViewCreated wires the listeners and calls
 * initPlayer, which builds the player over a cache-backed HTTP source and starts playback. play()
 * and pause() are the VideoPlayerController entry points a host uses to resume or halt it.
 * progressTracker carries both the candidate URLs and the saved playback position between a pause
 * and the next play, and onDestroy stops and releases the player, clears the keep-screen-on flag
 * and abandons audio focus.
 */
package app.feed.player

import ads.LinkActionListener
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.miriria.feed.exceptions.PlayerException
import com.miriria.feed.vertical.service.PreCachingManager
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.ui.TimeBar
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.EventLogger
import com.google.android.exoplayer2.util.MimeTypes
import player.events.PlayerEventListener
import app.ui.binding.VideoPlayerBinding
import app.client.model.ContentUrl
import app.client.model.VideoInfo
import app.analytics2.getTabBarColor
import utils.AppUtils
import app.linkify.TextPicker
import app.permission.AppState
import app.sheets.ColorIds
import app.sheets.DrawableIds
import app.sheets.ViewIds
import player.VideoPlayerController
import logging.Logger

class FeedVideoFragment : Fragment(), VideoPlayerController {

    /**
     * Logger name for this class. It differs from getTag(), which the log lines also print and
     * which is the tag the fragment was added under.
     */
    private val tag: String = FeedVideoFragment::class.java.name
    private var listener: PlayerEventListener? = null
    /**
     * Source of the URL list that initPlayer picks from, and holder of the saved position in its
     * duration field, which pause, onPause and play read and write.
     */
    private var progressTracker: ContentUrl? = null
    private var binding: VideoPlayerBinding? = null
    private lateinit var feedController: LinkActionListener
    private var feedItem: VideoInfo? = null
    private var player: ExoPlayer? = null
    private var audioFocusRequest: AudioFocusRequest? = null
    /**
     * When true, play() seeks back to the saved position before resuming, and onViewCreated hides
     * the controls layout.
     */
    private var autoPlayPending = false
    /**
     * Enables the aspect-ratio rules in onViewCreated and initPlayer; when false the player keeps
     * fit scaling and the view's own resize mode.
     */
    private var useCropResize = false
    private var playerView: StyledPlayerView? = null
    /**
     * Kept as text because it is only logged and parsed back with toInt() when the center icon is
     * clicked.
     */
    private var position = "0"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding stays set after the view is gone, so every later access goes through ?. to
        // tolerate a missing view.
        binding = VideoPlayerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        // Muting before stop keeps any last buffered audio from sounding while the player is torn
        // down.
        player?.volume = 0f
        player?.stop()
        player?.release()
        // Clearing the reference lets play() or initPlayer treat the fragment as having no player.
        player = null
        progressTracker = null
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // AudioFocusRequest exists only from API 26, matching where it is built in the READY
        // handler; below that no focus was requested here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioFocusRequest?.let {
                (activity?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.abandonAudioFocusRequest(it)
            }
        }
        super.onDestroy()
    }

    override fun onPause() {
        Logger.getLogger(tag).debug("${getTag()} LC 5 onPause 2 -> ")
        // Unlike pause(), this still writes 0 to the tracker when no player exists, as the
        // existing comment notes.
        player?.playWhenReady = false
        // Stores the player's current position into progressTracker. This is 0 without a player.
        // play() seeks to this stored value when autoPlayPending is set.
        progressTracker?.duration = player?.currentPosition ?: 0L
        super.onPause()
    }

    override fun pause() {
        player?.playWhenReady = false
        // The position is only stored when a player exists, so a missing player leaves the
        // previous saved value untouched.
        player?.let { progressTracker?.duration = it.currentPosition }
    }

    override fun play() {
        // With no player yet (first show or after onDestroy), build one; initPlayer then starts
        // playback by itself, so no seek or icon update runs on this path.
        if (player == null && isVisible) {
            initPlayer()
        } else if (isVisible && player != null && isVisible) {
            if (autoPlayPending) {
                // Without a saved value the seek goes to 0, restarting the clip.
                player?.seekTo(progressTracker?.duration ?: 0L)
            }
            player?.playWhenReady = true
            // A true value means muted in this class: the off icon is shown and volume is left as
            // the observer set it, while false shows the on icon and forces full volume.
            if (AppState.loggedInLiveData.value == true) {
                context?.let {
                    binding?.bottomIcon?.setImageDrawable(
                        ContextCompat.getDrawable(
                            it,
                            DrawableIds.volumeOffIcon
                        )
                    )
                }
            } else {
                context?.let {
                    binding?.bottomIcon?.setImageDrawable(
                        ContextCompat.getDrawable(
                            it,
                            DrawableIds.volumeOnIcon
                        )
                    )
                    player?.volume = 1f
                }
            }
        }
        // The play overlay is hidden on both paths, even when the player is still being built.
        binding?.topIcon?.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onViewCreated, whenever a feed
        // item was supplied.
        feedItem?.let { listener?.onItemRetry(it) }
        Logger.getLogger(tag).debug("${getTag()} LC 5 onResume 2 -> $position")
    }

    override fun onStart() {
        super.onStart()
        Logger.getLogger(tag).debug("${getTag()} LC 4 onStart 2 -> $position")
    }

    override fun onStop() {
        super.onStop()
        Logger.getLogger(tag).debug("${getTag()} LC 7 onStop 2 -> ")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        playerView = binding?.playerView

        // The thumbnail stays visible until the player reaches READY or the user taps, covering
        // the black frame before the first video frame.
        if(!feedItem?.thumbnailUrl.isNullOrEmpty()){
            binding?.thumbnailImage?.setImageURI(feedItem?.thumbnailUrl)
        }

        val timeBar = binding?.playerView?.findViewById<DefaultTimeBar>(ViewIds.timeBar)
        // getTabBarColor must return a string Color.parseColor accepts, such as
        // "#RRGGBB".
        timeBar?.setPlayedColor(Color.parseColor(context?.let { it.getTabBarColor() }))

        if (useCropResize) {
            // Width divided by height of the first content URL, for example 1080x1920 gives
            // 0.5625.
            val videoAspectRatio = videoAspectRatio()
            if (videoAspectRatio != null) {
                // Below 0.6, as in the 0.5625 example, the center icon shows; exactly 0.6 or wider
                // hides it. A null ratio leaves the layout's default visibility.
                if (videoAspectRatio < 0.6) {
                    binding?.centerIcon?.visibility = View.VISIBLE
                } else {
                    binding?.centerIcon?.visibility = View.GONE
                }
            }
        }

        // Listeners must be set before initPlayer so the volume observer and click handlers apply
        // to the player it creates.
        setupListeners()
        initPlayer()
        // Controls show immediately only when no auto play is pending.
        binding?.playerView?.findViewById<ConstraintLayout>(ViewIds.controlsLayout)
            ?.visibility =
            if (!autoPlayPending) View.VISIBLE else View.GONE

        // Bottom icon margin depends on how the shoppable products are shown
        feedItem?.let {
            if (it.shoppable && it.products.isNotEmpty()) {
                if (it.products.size == 1) {
                    val product = it.products[0]
                    // A single product with only a call-to-action and no name, price or image gets
                    // the lower 150 margin; any other shoppable case uses 230, and non-shoppable
                    // items use 40.
                    if (product.callToAction.isNotEmpty() && product.productName.isEmpty() && product.mrp == 0 && product.imageUrl.isEmpty()) {
                        setBottomIconMargins(150)
                    } else {
                        setBottomIconMargins(230)
                    }
                } else {
                    setBottomIconMargins(230)
                }
            } else {
                setBottomIconMargins(40)
            }
        }

    }

    /**
     * setMargins takes pixels, so the same number gives a different physical offset on different
     * screen densities. Only the right (20) and bottom margins are set; left and top are zeroed.
     */
    private fun setBottomIconMargins(bottomMargin: Int) {
        binding?.bottomIcon?.let {
            val params = it.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, 0, 20, bottomMargin)
            it.layoutParams = params
        }
    }

    private fun setupListeners() {
        // Toggles the shared flag; the observer below then repeats the icon and volume change, and
        // any other observer of AppState.loggedInLiveData sees the new value too.
        binding?.bottomIcon?.setOnClickListener {
            if (AppState.loggedInLiveData.value == true) {
                AppState.loggedInLiveData.value = false
                context?.let {
                    binding?.bottomIcon?.setImageDrawable(
                        ContextCompat.getDrawable(
                            it,
                            DrawableIds.volumeOnIcon
                        )
                    )
                }
                player?.volume = 1f
            } else {
                AppState.loggedInLiveData.value = true
                context?.let {
                    binding?.bottomIcon?.setImageDrawable(
                        ContextCompat.getDrawable(
                            it,
                            DrawableIds.volumeOffIcon
                        )
                    )
                    player?.volume = 0f
                }
            }
        }

        binding?.playerView?.setOnClickListener {
            // The feed controller is told about the tap before play state changes, and only when
            // both an item and a player view exist.
            feedItem?.let { item ->
                playerView?.let { view ->
                    feedController.bindPlayerView(view, item)
                }
            }

            // When no player exists the comparison is false, so a tap takes the pause branch and
            // only updates the UI.
            if (player?.isPlaying == false) {
                binding?.topIcon?.visibility = View.GONE
                player?.playWhenReady = true
                binding?.thumbnailImage?.visibility = View.GONE
                binding?.bottomIcon?.setBackgroundResource(DrawableIds.playingBackground)
                context?.let {
                    playerView?.findViewById<DefaultTimeBar>(ViewIds.timeBar)
                        ?.setScrubberColor(ContextCompat.getColor(it, ColorIds.playingScrubberColor))
                }
            } else {
                binding?.bottomIcon?.setBackgroundResource(DrawableIds.pausedBackground)
                binding?.topIcon?.setImageResource(DrawableIds.playIcon)
                binding?.topIcon?.visibility = View.VISIBLE
                player?.playWhenReady = false
                // The thumbnail is hidden on both paths, so once the user has tapped, pausing
                // shows the last video frame instead of the thumbnail.
                binding?.thumbnailImage?.visibility = View.GONE
                if (AppState.isUserLoggedIn) {
                    context?.let {
                        binding?.bottomIcon?.setImageDrawable(
                            ContextCompat.getDrawable(
                                it,
                                DrawableIds.pausedLoggedInIcon
                            )
                        )
                    }
                } else {
                    context?.let {
                        binding?.bottomIcon?.setImageDrawable(
                            ContextCompat.getDrawable(
                                it,
                                DrawableIds.pausedIcon
                            )
                        )
                    }
                }
                // While paused, the scrubber takes the tab bar color; while playing it uses
                // playingScrubberColor.
                context?.let {
                    playerView?.findViewById<DefaultTimeBar>(ViewIds.timeBar)?.setScrubberColor(
                        Color.parseColor(
                            it.getTabBarColor()
                        )
                    )
                }
            }
            // A new ScrubListener is added on every tap, so each tap adds one more listener to the
            // same time bar.
            playerView?.findViewById<DefaultTimeBar>(ViewIds.timeBar)
                ?.addListener(ScrubListener(this))
        }

        // LiveData sends its current value as soon as the view lifecycle starts, so this also sets
        // the initial icon and volume; it stops with the view, not with the fragment.
        AppState.loggedInLiveData.observe(viewLifecycleOwner, Observer {
            if (it) {
                context?.let {
                    binding?.bottomIcon?.setImageDrawable(
                        ContextCompat.getDrawable(
                            it,
                            DrawableIds.volumeOffIcon
                        )
                    )
                }
                player?.volume = 0f
            } else {
                context?.let {
                    binding?.bottomIcon?.setImageDrawable(
                        ContextCompat.getDrawable(
                            it,
                            DrawableIds.volumeOnIcon
                        )
                    )
                }
                player?.volume = 1f
            }
        })

        binding?.centerIcon?.setOnClickListener {
            // position was stored from an Int in newInstance, so toInt() gets back the same
            // number.
            feedItem?.let { feedController.onItemClicked(it, position.toInt()) }
        }
    }

    /**
     * Holds the fragment rather than being an inner class; only the end of a drag acts, and it
     * does so whether or not the drag was canceled.
     */
    internal class ScrubListener(private val fragment: FeedVideoFragment) :
        TimeBar.OnScrubListener {
        override fun onScrubStart(timeBar: TimeBar, position: Long) {}

        override fun onScrubMove(timeBar: TimeBar, position: Long) {}

        /**
         * Ending a drag always resumes playback and switches the controls to their playing look,
         * even if the video was paused before.
         */
        override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
            fragment.binding?.topIcon?.visibility = View.GONE
            fragment.player?.playWhenReady = true
            fragment.binding?.thumbnailImage?.visibility = View.GONE
            fragment.binding?.bottomIcon?.setBackgroundResource(DrawableIds.playingBackground)
            fragment.context?.let {
                fragment.playerView?.findViewById<DefaultTimeBar>(ViewIds.timeBar)?.setScrubberColor(
                    ContextCompat.getColor(
                        it,
                        ColorIds.playingScrubberColor
                    )
                )
            }
        }
    }

    /**
     * Handles readiness, end of media and errors for the player built in initPlayer; it is
     * attached there right after the media source is set.
     */
    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_READY -> {
                    // requireActivity throws if the fragment is detached when READY arrives.
                    requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    /**
                     * notify listener that the current item is ready to play
                     */
                    listener?.onItemDismissed(feedItem)
                    // READY can fire again after buffering or a seek, so the focus request is
                    // rebuilt and requested again on each such transition.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        audioFocusRequest =
                            AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                                .setAudioAttributes(
                                    AudioAttributes.Builder()
                                        .setUsage(AudioAttributes.USAGE_GAME)
                                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                        .build()
                                )
                                .setAcceptsDelayedFocusGain(true)
                                .setOnAudioFocusChangeListener {
                                    // Only a permanent loss is handled, and only while playing, by
                                    // asking for focus again; transient losses and ducking are
                                    // ignored.
                                    when (it) {
                                        AudioManager.AUDIOFOCUS_LOSS -> {
                                            if (player?.isPlaying == true) {
                                                requestAudioFocus()
                                            }
                                        }
                                    }
                                }
                                .build()
                        requestAudioFocus()
                        // This hide sits inside the API 26 check, so on older devices the
                        // thumbnail stays until a tap or scrub hides it.
                        binding?.thumbnailImage?.visibility = View.GONE
                    }

                }
                // Reaching the end makes the clip loop: the callbacks run first, then playback
                // seeks to 0 and continues.
                Player.STATE_ENDED -> {
                    listener?.onItemSkipped(feedItem)
                    listener?.onItemPaused(feedItem)
                    feedItem?.let { feedController.onPlaybackEnded(it) }
                    /**
                     * restart from the beginning
                     */
                    player?.seekTo(0)
                    player?.playWhenReady = true
                    listener?.onItemLoading(feedItem)
                }
            }
        }

        /**
         * on error & other player exception callback
         */
        override fun onPlayerError(error: PlaybackException) {
            // Copying the stack trace makes the wrapped exception point at where the player failed
            // rather than at this callback.
            val exception = PlayerException(error.message)
            exception.stackTrace = error.stackTrace
            listener?.onPlayerException(exception, feedItem)
        }
    }

    /**
     * Does nothing below API 26 or before the READY handler has built a request; the !! holds
     * because of that null check.
     */
    fun requestAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && audioFocusRequest != null) {
            val audioManager =
                requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager.requestAudioFocus(audioFocusRequest!!)
        }
    }


    /**
     *  creates the player for the url picked from the progress tracker,
     *  pre caches that url and starts playback
     */
    private fun initPlayer() {
        binding?.playerView?.visibility = View.VISIBLE
        // The player == null check makes repeated calls a no-op once a player exists, for example
        // when onViewCreated and play() both call this.
        if (progressTracker?.urls?.isNotEmpty() == true && player == null) {
            val url: String =
                progressTracker?.urls?.let {
                    TextPicker.selectLocalizedString(
                        it,
                        AppState.connectionStatus
                    )
                } ?: ""
            // An empty or missing selection leaves the player unset, so play() will try initPlayer
            // again on its next call.
            if (url.isNotEmpty()) {
                // Keeps the URL only up to the end of the first ".mp4" in any letter case, so
                // "clip.mp4?t=5" becomes "clip.mp4"; the same trimmed URL is used for the cache
                // request and playback.
                val trimmedUrl = url.subSequence(
                    0,
                    url.indexOf(".MP4", ignoreCase = true) + 4
                ).toString()

                /**
                 * initiate the pre caching service
                 */
                val urls = arrayListOf(trimmedUrl)
                // The pre-cache service gets a one-item list under the "VIDEO_LIST" extra;
                // startService is skipped when the fragment has no context.
                val preCachingIntent = Intent(context, PreCachingManager::class.java)
                preCachingIntent.putStringArrayListExtra(
                    "VIDEO_LIST",
                    urls
                )
                context?.startService(preCachingIntent)

                context?.let { context ->
                    val upstreamFactory = DefaultHttpDataSource.Factory()
                        .setUserAgent(AppUtils.getAppName(context))

                    // When MediaPagerAdapter.sharedCache is null, the upstream factory is used directly.
                    // FLAG_BLOCK_ON_CACHE waits on a locked cache span instead of bypassing it.
                    // FLAG_IGNORE_CACHE_ON_ERROR falls back to the upstream source after a cache
                    // error.
                    val cache = MediaPagerAdapter.sharedCache
                    val cacheDataSourceFactory =
                        cache?.let {
                            CacheDataSource.Factory()
                                .setCache(it)
                                .setUpstreamDataSourceFactory(upstreamFactory)
                                .setFlags(CacheDataSource.FLAG_BLOCK_ON_CACHE or CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                        } ?: upstreamFactory

                    val uri = Uri.parse(trimmedUrl)
                    val trackSelector = DefaultTrackSelector(requireContext())
                    // Arguments are min buffer, max buffer, buffer needed to start, and buffer
                    // needed to resume after a rebuffer, in milliseconds: about 10 s, 51 s, 1 s
                    // and 1 s.
                    val loadControl = DefaultLoadControl.Builder()
                        .setBufferDurationsMs(
                            10240,
                            51200,
                            1024,
                            1024
                        )
                        .build()

                    val videoAspectRatio = if (useCropResize) videoAspectRatio() else null

                    var videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
                    // Crop scaling applies for ratios strictly between 1 and 1.5 (for example
                    // 1280x1024 gives 1.25) or below 0.6; 0.6 itself, 0.6 to 1, and 1.5 and above
                    // keep fit scaling.
                    if (useCropResize && videoAspectRatio != null && ((videoAspectRatio > 1f && videoAspectRatio < 1.5) || videoAspectRatio < 0.6)) {
                        videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                    }

                    player = ExoPlayer.Builder(requireContext())
                        .setMediaSourceFactory(
                            DefaultMediaSourceFactory(cacheDataSourceFactory)
                        )
                        .setLoadControl(loadControl)
                        .setTrackSelector(trackSelector)
                        .setVideoScalingMode(videoScalingMode).build()

                    Logger.getLogger(tag).info("player initialized")

                    val mediaItem =
                        MediaItem.Builder()
                            .setUri(uri)
                            .setMimeType(MimeTypes.APPLICATION_MP4).build()

                    // The progressive source reads through the same cache-or-HTTP factory; setting
                    // it directly means the MediaItem is not resolved through the builder's media
                    // source factory.
                    val mediaSource =
                        ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(
                            mediaItem
                        )

                    if (useCropResize) {
                        // Checked in order: null gives FIT, 1 to 1.5 and 0.6 to 1 (exclusive) give
                        // ZOOM, 0.6 or narrower gives FIXED_WIDTH, and anything else, such as
                        // exactly 1 or 1.78, gives FIT.
                        val resizeMode = when {
                            videoAspectRatio == null -> AspectRatioFrameLayout.RESIZE_MODE_FIT
                            videoAspectRatio > 1f && videoAspectRatio < 1.5 -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                            videoAspectRatio < 1f && videoAspectRatio > 0.6 -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                            videoAspectRatio <= 0.6 -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                            else -> AspectRatioFrameLayout.RESIZE_MODE_FIT
                        }
                        binding?.playerView?.resizeMode = resizeMode
                    }
                    // A timeout of 0 with hide-on-touch off keeps the controller visible, so a tap
                    // reaches the view's click listener for play and pause.
                    binding?.playerView?.controllerShowTimeoutMs = 0
                    binding?.playerView?.controllerHideOnTouch = false
                    binding?.playerView?.useController = true

                    // The true argument resets the position to the start, so any saved position is
                    // applied only later by play() when autoPlayPending is set.
                    player?.setMediaSource(mediaSource, true)
                    player?.addListener(playerListener)
                    player?.addAnalyticsListener(EventLogger())

                    binding?.playerView?.player = player
                    // playWhenReady is set before prepare so playback starts as soon as enough is
                    // buffered, after which the READY handler runs.
                    player?.playWhenReady = true
                    player?.prepare()
                    feedItem?.let { feedController.onPlayerInitialized(it) }
                }
            }
        }
    }

    companion object {
        /**
         * Values are set on fields rather than saved in the arguments Bundle; feedController is
         * lateinit, so a fragment made any other way would throw on a player view or center icon
         * click.
         */
        fun newInstance(
            progressTracker: ContentUrl?,
            feedController: LinkActionListener,
            feedItem: VideoInfo?,
            autoPlayPending: Boolean,
            position: Int,
            listener: PlayerEventListener?,
            useCropResize: Boolean
        ): FeedVideoFragment {
            val fragment = FeedVideoFragment()
            fragment.progressTracker = progressTracker
            fragment.feedController = feedController
            fragment.feedItem = feedItem
            fragment.autoPlayPending = autoPlayPending
            fragment.position = position.toString()
            fragment.listener = listener
            fragment.useCropResize = useCropResize
            return fragment
        }
    }


    /**
     * Returns this same fragment typed as its controller interface.
     */
    fun getSelf(): VideoPlayerController {
        return this
    }

    /**
     * Reads the first content URL's dimensions, so 1920x1080 gives about 1.78; the result is null
     * when the item or its content URL list is null.
     */
    private fun videoAspectRatio(): Float? {
        return feedItem?.contentUrl?.get(0)?.run {
            width.toFloat() / height.toFloat()
        }
    }
}
