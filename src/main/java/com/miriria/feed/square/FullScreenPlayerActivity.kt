/*
 * Plays one video full screen from a parcel passed in the launching Intent, and shows its author,
 * title and a description whose mentions and hashtags can be tapped, plus either a horizontal
 * product list or a single call-to-action button. onCreate reads the extras and builds the header
 * and the shopping section; onStart builds an ExoPlayer only when none exists, reading through the
 * shared cache when there is one and starting a pre-caching service for the same URL; onStop
 * releases the player and gives up audio focus. The audio focus request is only built once the
 * player reports the ready state, so earlier focus calls do nothing. On back press the comment
 * count, position and like state go back to the caller through setResult. Navigation to profiles
 * and hashtags by deep link happens only when the launch type is not SDK.
 */
package com.miriria.feed.square

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.ProductAdapter
import app.base2.BaseActivity
import com.miriria.domain.entities.feed.Product
import com.miriria.feed.vertical.service.PreCachingManager
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.EventLogger
import com.google.android.exoplayer2.util.MimeTypes
import app.feed.player.MediaPagerAdapter as CacheProvider
import common.HashtagClickSpan
import common.MentionClickSpan
import app.session.SessionConfig as ConfigModule
import app.launch.LaunchType
import core.SdkState
import databinding.ActivityFullScreenPlayerBinding
import entity.ProductClickEvent
import app.client.model.VideoInfo as Video
import listener.ProductActionListener
import logging.logInfo
import app.feed.events.IntentFactory
import org.koin.android.ext.android.get
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent.inject
import app.linkify.TextPicker
import com.telvora.R
import session.UserSession
import theme.primaryColorHex
import utils.UserAgentProvider
import app.analytics2.prefixWithPackage as buildUrl
import theme.primaryColorHex as colorHex

/**
 * Implements ProductActionListener so that both the ProductAdapter rows and the call-to-action
 * button send taps to onProductAction.
 */
class FullScreenPlayerActivity : BaseActivity(), ProductActionListener {

    private lateinit var binding: ActivityFullScreenPlayerBinding
    /**
     * Null means no live player. onStart builds one only while this is null, and releasePlayer
     * sets it back to null, so a stop and start cycle builds a fresh player.
     */
    private var player: ExoPlayer? = null
    /**
     * Built on API 26 and up when the player reaches the ready state; below API 26 it stays null,
     * which turns requestAudioFocus and abandonAudioFocus into no-ops.
     */
    private var audioFocusRequest: AudioFocusRequest? = null
    /**
     * Filled from the "video_data" extra. When it is null nothing is bound or played, and onCreate
     * skips the whole shopping branch.
     */
    private var videoData: Video? = null
    /**
     * Assigned only when videoData exists, so the playerView?.onResume calls do nothing otherwise.
     */
    private var playerView: StyledPlayerView? = null
    private var productAdapter: ProductAdapter? = null
    private val logTag = FullScreenPlayerActivity::class.java.name
    private val configLazy: Lazy<ConfigModule> =
        inject(ConfigModule::class.java, named("config_module"))
    /**
     * Stays -1 when the extra is absent and is returned unchanged as "UPDATED_COMMENT" on back
     * press.
     */
    private var commentCount = -1
    /**
     * Resolved on first use only, which happens when the user name is tapped outside SDK launches.
     */
    private val sessionLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<UserSession>() }

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFullScreenPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before the shopping branch below, because it is what fills videoData from the
        // Intent.
        bindVideoData()
        setupGestures()

        // A shoppable video with products gets the list or the button; a video with no products or
        // one that is not shoppable hides the placeholder. For example, a single product with CTA
        // "Buy", an empty name, an mrp of 0 and no image gets the button, while the same product
        // with an mrp of 499 gets a one-row list.
        videoData?.let { item ->
            if (item.shoppable)
            {
                if (item.products.isNotEmpty()) {
                    if (item.products.size == 1) {
                        val product: Product = item.products[0]
                        // a single product carrying only a call to action gets the button instead of the list
                        if (product.callToAction.isNotEmpty()
                            && product.productName.isEmpty()
                            && product.mrp == 0
                            && product.imageUrl.isEmpty()
                        ) {
                            showCallToAction(product)
                        } else {
                            showProducts(item.products)
                        }
                    } else {
                        showProducts(item.products)
                    }
                } else {
                    binding.placeholderView.visibility = View.GONE
                }
            } else {
                binding.placeholderView.visibility = View.GONE
            }
        }
    }

    private fun bindVideoData() {
        val topicId = intent?.getStringExtra("TOPIC_ID")
        val videoId = intent?.getStringExtra("VIDEO_ID")
        // The elvis default covers a null intent, so commentCount is -1 in both missing cases.
        commentCount = intent?.getIntExtra("COMMENT_COUNT", -1) ?: -1
        videoData = intent?.getParcelableExtra("video_data")
        videoData?.let { video ->
            playerView = binding.playerView
            // An empty image URL or name leaves whatever the layout shows by default.
            if (video.user.profileImageUrl.isNotEmpty()) {
                binding.avatar.setImageURI(video.user.profileImageUrl)
            }
            if (video.user.fullName.isNotEmpty()) {
                val username = video.user.fullName.trim().toString()
                binding.userNameView.text = username
            }
            if (video.title.isNotEmpty()) {
                val title = video.title.trim().toString()
                binding.titleView.text = title
            }
            if (video.description.isNotEmpty()) {
                videoData?.let { videoItem ->
                    if (videoItem.description.contains("@")
                        || videoItem.description.contains("#")
                    ) {
                        // Sets the trimmed text first because the mention offsets below are looked
                        // up in the view's text, and those offsets must match the characters of
                        // the spannable string exactly.
                        binding.descriptionView.text =
                            videoItem.description.trim().toString()
                        var ss = SpannableString(
                            videoItem.description.trim()
                                .toString()
                        )
                        if (videoItem.description.contains("@")) {
                            val description = binding.descriptionView.text.toString().trim()
                                .toString()
                            ss =
                                SpannableString(description)
                            if (videoItem.taggedUsers.isNotEmpty()) {
                                // Marks only the first occurrence of each tagged user and skips
                                // users whose name is not found. For "hi @ana and @bo" with users
                                // ana and bo, the spans cover 3..7 and 12..15.
                                for (i in videoItem.taggedUsers.indices) {
                                    val mentioned =
                                        "@" + videoItem.taggedUsers[i].userName.trim().toString()
                                    val taggedIndex =
                                        binding.descriptionView.text.toString().trim().toString()
                                            .indexOf(mentioned)
                                    if (taggedIndex >= 0) {
                                        val end = taggedIndex + mentioned.length
                                        // Copying ss into a new SpannableString keeps the spans
                                        // already set, so the spans from each pass add up.
                                        ss = SpannableString(ss)
                                        ss.setSpan(
                                            ForegroundColorSpan(
                                                Color.parseColor(colorHex(this))
                                            ), taggedIndex, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                        // MentionClickSpan receives the video and the index i,
                                        // which identify the tapped tagged user.
                                        ss.setSpan(
                                            MentionClickSpan(videoItem, i, this),
                                            taggedIndex, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                    }
                                    // LinkMovementMethod is what delivers taps to the clickable
                                    // spans. The text is reassigned on every pass, so the final
                                    // assignment holds all the spans; the view's text keeps the
                                    // same characters, so later lookups still line up.
                                    binding.descriptionView.setLinksClickable(true)
                                    binding.descriptionView.movementMethod =
                                        LinkMovementMethod.getInstance()
                                    binding.descriptionView.text = ss
                                }
                            }
                        }
                        // This starts from the current ss, so when the description holds both
                        // signs the mention spans are kept. When it holds only "#", ss is the
                        // plain copy built above.
                        if (videoItem.description.contains("#")
                            && videoItem.hashtags.isNotEmpty()
                        ) {
                            for (i in videoItem.hashtags.indices) {
                                val mentioned =
                                    videoItem.hashtags[i].title.trim().toString()
                                        .let {
                                            binding.descriptionView.text.toString().trim().toString()
                                                .indexOf("#$it")
                                        }
                                if (mentioned >= 0) {
                                    // The end offset is the start plus one for "#" plus the
                                    // trimmed title length. For example, "#run" in "go #run" spans
                                    // 3..7.
                                    val end = mentioned + "#".length +
                                            videoItem.hashtags[i].title.trim().toString().length
                                    ss = SpannableString(ss)
                                    ss.setSpan(
                                        ForegroundColorSpan(
                                            Color.parseColor(colorHex(this))
                                        ), mentioned, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    ss.setSpan(
                                        HashtagClickSpan(videoItem, i, this),
                                        mentioned, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                                binding.descriptionView.setLinksClickable(true)
                                binding.descriptionView.movementMethod =
                                    LinkMovementMethod.getInstance()
                                binding.descriptionView.text = ss
                            }
                        }
                    } else {
                        binding.descriptionView.text =
                            videoItem.description.trim().toString()
                    }
                }
            }
        }
        // Goes through onBackPressed so the result Intent is set before finishing.
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
        // Does nothing in SDK launches, because of the check inside openUserProfile.
        binding.userNameView.setOnClickListener {
            openUserProfile()
        }
    }

    override fun onStart() {
        super.onStart()
        val segment = videoData?.contentUrl?.getOrNull(0)
        // Uses only the first content segment. The player == null check stops a second player from
        // being built if onStart runs while one is still alive.
        if (segment?.urls?.isNotEmpty() == true && player == null) {
            // Picks one string from segment.urls using SdkState.videoQuality; an empty result
            // skips playback entirely.
            val urlString = TextPicker.selectLocalizedString(segment.urls, SdkState.videoQuality)

            if (urlString.isNotEmpty()) {
                // cut the url right after the ".MP4" extension
                val index = urlString.indexOf(".MP4", 0, true)
                // The search ignores case, so "v/a.mp4?t=1" finds index 3 and becomes "v/a.mp4". A
                // URL without the extension is kept whole.
                val url = if (index >= 0) urlString.subSequence(0, index + 4).toString() else urlString
                val urlList = arrayListOf(url)
                // Passes a one-element list with the same trimmed URL that the player will read,
                // so both go through the same cache key.
                val intent = Intent(this, PreCachingManager::class.java)
                intent.putStringArrayListExtra("VIDEO_LIST", urlList)
                startService(intent)

                // The media items of this video model carry no start time of their own: they start at 0
                val startingPosition = 0L
                val progressBar = binding.playerView
                    .findViewById<DefaultTimeBar>(R.id.exo_progress)
                // Tints only the played part of the time bar; the scrubber is tinted on each tap
                // in togglePlayback.
                progressBar?.setPlayedColor(Color.parseColor(primaryColorHex(this)))

                val dataSourceFactory = DefaultHttpDataSource.Factory().apply {
                    setUserAgent(UserAgentProvider.create(this@FullScreenPlayerActivity))
                }
                // When a shared cache exists, reads go through it. FLAG_BLOCK_ON_CACHE waits while
                // another writer holds the cached span, and FLAG_IGNORE_CACHE_ON_ERROR falls back
                // to the network on cache read errors. Without a cache, the plain HTTP factory is
                // used.
                val cacheDataSourceFactory = CacheProvider.sharedCache?.let {
                    dataSourceFactory.let { dsFactory ->
                        CacheDataSource.Factory()
                            .setCache(it)
                            .setUpstreamDataSourceFactory(dsFactory)
                            .setFlags(CacheDataSource.FLAG_BLOCK_ON_CACHE or CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                    }
                } ?: dataSourceFactory

                val uri = Uri.parse(url)
                // In order: a minimum buffer of 10240 ms, a maximum of 51200 ms, and 1024 ms
                // buffered both before first playback and after a rebuffer.
                val loadControl = DefaultLoadControl.Builder()
                    .setBufferDurationsMs(10 * 1024, 50 * 1024, 1024, 1024)
                    .build()

                val trackSelector = DefaultTrackSelector(this)
                player = ExoPlayer.Builder(this)
                    .setMediaSourceFactory(DefaultMediaSourceFactory(cacheDataSourceFactory))
                    .setLoadControl(loadControl)
                    .setTrackSelector(trackSelector)
                    .build()
                logInfo(logTag, "player initialized")
                val mediaItem = MediaItem.Builder()
                    .setUri(uri)
                    .setMimeType(MimeTypes.APPLICATION_MP4)
                    .build()
                // Built explicitly from the same data source factory, so this video always loads
                // as progressive MP4 through the cache path chosen above.
                val mediaSource = ProgressiveMediaSource.Factory(
                    cacheDataSourceFactory
                ).createMediaSource(mediaItem)
                // Loops the single video. The listener's ready handling can therefore run again
                // whenever the player returns to the ready state.
                player?.repeatMode = Player.REPEAT_MODE_ONE
                // A timeout of 0 together with hideOnTouch false keeps the controller visible
                // instead of letting it auto-hide.
                binding.playerView.controllerShowTimeoutMs = 0
                binding.playerView.controllerHideOnTouch = false
                binding.playerView.useController = true
                // The true argument resets the position, and the seek to startingPosition then
                // sets it explicitly.
                player?.setMediaSource(mediaSource, true)
                player?.addListener(playerListener)
                binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                player?.addAnalyticsListener(EventLogger())
                // The view is attached and playWhenReady is set before prepare, so playback starts
                // as soon as the first buffer is ready.
                binding.playerView.player = player
                player?.seekTo(startingPosition)
                player?.playWhenReady = true
                player?.prepare()
            }
        }
        // Runs on every start, including when no new player was built.
        playerView?.onResume()
    }

    private fun showCallToAction(product: Product) {
        binding.ctaButton.text = product.callToAction
        binding.productList.visibility = View.GONE
        binding.ctaButton.visibility = View.VISIBLE
        binding.ctaButton.setOnClickListener {
            // Reports the button tap with index 1.
            this.onProductAction(product, 1)
        }
    }

    private fun showProducts(products: List<Product>) {
        // Passing this makes the adapter send row taps to onProductAction.
        productAdapter = ProductAdapter(this).apply { submitList(products) }
        val lm = LinearLayoutManager(this).apply { orientation = LinearLayoutManager.HORIZONTAL }
        binding.productList.layoutManager = lm
        binding.productList.adapter = productAdapter
        binding.productList.visibility = View.VISIBLE
        binding.ctaButton.visibility = View.GONE
    }

    @SuppressLint("NewApi", "ClickableViewAccessibility")
    private fun setupGestures() {
        // The detector turns raw touches on the player view into single taps, and it lives as long
        // as the listener that holds it.
        val detector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            // Fires only for a tap that is not part of a double tap, so a double tap does not
            // toggle playback.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                togglePlayback()
                return super.onSingleTapConfirmed(e)
            }

            // Returning true from onDown is what makes the detector keep receiving the rest of the
            // gesture.
            override fun onDown(e: MotionEvent): Boolean = true

            override fun onDoubleTap(e: MotionEvent): Boolean {
                return super.onDoubleTap(e)
            }
        })

        // The detector's result is returned as the listener's result. Because onDown returns true,
        // down events are consumed here and do not reach the view's own touch handling.
        binding.playerView.setOnTouchListener { _, event ->
            detector.onTouchEvent(event)
        }
    }

    private fun togglePlayback() {
        val currentlyPlaying = player?.isPlaying
        // With no player the call is skipped. Otherwise a playing player is paused and a paused
        // one resumes.
        player?.playWhenReady = currentlyPlaying != true  // toggle

        // Holds the state from before the tap, so the indicator shows when a tap pauses and hides
        // when a tap resumes. With no player, null counts as playing and the indicator shows.
        val isNowPlaying = currentlyPlaying != false
        val colorHex = primaryColorHex(this)

        if (isNowPlaying) {
            binding.playerView.findViewById<DefaultTimeBar>(R.id.exo_progress)
                ?.setScrubberColor(Color.parseColor(colorHex))
            binding.playIndicator.visibility = View.VISIBLE
        } else {
            binding.playerView.findViewById<DefaultTimeBar>(R.id.exo_progress)
                ?.setScrubberColor(Color.parseColor(colorHex))
            binding.playIndicator.visibility = View.INVISIBLE
        }

        // Asks for focus on every tap; this stays a no-op until the ready state has built the
        // request.
        requestAudioFocus()
    }

    /**
     * One listener instance is added to each new player that onStart builds.
     */
    private val playerListener = PlayerEventListener()

    inner class PlayerEventListener : Player.Listener {
        // Each time the state reaches STATE_READY, the screen is kept on and, on API 26 and up, a
        // new focus request replaces the previous one before focus is requested. The loading view
        // is hidden inside that same version check.
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            if (playbackState == Player.STATE_READY) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(
                            AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .build()
                        )
                        .setAcceptsDelayedFocusGain(true)
                        .setOnAudioFocusChangeListener { focusChange ->
                            if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                                // On a permanent focus loss, playback is paused.
                                player?.playWhenReady = false
                            }
                        }.build()
                    requestAudioFocus()
                    binding.loadingView.visibility = View.GONE
                }
            }
        }
    }

    private fun requestAudioFocus() {
        // The !! below relies on this null check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && audioFocusRequest != null) {
            val am = getSystemService(Context.AUDIO_SERVICE) as AudioManager
            am.requestAudioFocus(audioFocusRequest!!)
        }
    }

    private fun abandonAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && audioFocusRequest != null) {
            val am = getSystemService(Context.AUDIO_SERVICE) as AudioManager
            am.abandonAudioFocusRequest(audioFocusRequest!!)
        }
    }

    override fun onPause() {
        super.onPause()
        // Only pauses; the player is kept until onStop.
        player?.playWhenReady = false
    }

    override fun onStop() {
        super.onStop()
        try {
            // Releases before giving up focus. Only ExoPlaybackException is caught here.
            releasePlayer()
        } catch (e: ExoPlaybackException) {
            e.printStackTrace()
        }
        abandonAudioFocus()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the flag that the ready state added.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        // Resumes whenever a player exists and hides the pause indicator that togglePlayback may
        // have shown.
        player?.playWhenReady = true
        binding.playIndicator.visibility = View.GONE
        playerView?.onResume()
    }

    private fun releasePlayer() {
        player?.stop()
        player?.release()
        // Setting the player to null is what lets onStart build a new one after the activity
        // returns.
        player = null
    }

    override fun onProductAction(product: Product, index: Int) {
        // In both launch-type branches, the product and its index are posted as a
        // ProductClickEvent on SdkState.eventBus, for whichever subscriber handles it.
        if (configLazy.value.configModel.launchType == LaunchType.SDK) {
            SdkState.eventBus.post(ProductClickEvent(product, index))
        } else {
            SdkState.eventBus.post(ProductClickEvent(product, index))
        }
    }

    private fun openUserProfile() {
        if (configLazy.value.configModel.launchType != LaunchType.SDK) {
            // A null session user id also matches a null video owner id, which leads to the
            // own-profile link.
            val currentUserId = sessionLazy.value.userInfo?.userId
            if (currentUserId == videoData?.userId) {
                val intent: Intent =
                    IntentFactory.createFlaggedIntent(
                        Intent.ACTION_VIEW,
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                        .setData(
                            Uri.parse(getString(R.string.deeplink_my_profile).buildUrl(configLazy.value.configModel.appContext))
                        )
                startActivity(
                    intent.putExtra("USER_ID", videoData?.userId)
                        .putExtra("my_profile_fragment", true)
                )
            } else {
                val intent: Intent =
                    IntentFactory.createFlaggedIntent(
                        Intent.ACTION_VIEW,
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                        .setData(
                            Uri.parse(getString(R.string.deeplink_user_profile).buildUrl(configLazy.value.configModel.appContext))
                        )
                intent.putExtra("USER_ID", videoData?.userId)
                startActivity(intent)
            }
        }
    }

    /**
     * Public, so other classes can open a profile by id. Like the other navigation methods, it
     * does nothing in SDK launches.
     */
    fun openUserById(
        id: String
    ) {
        if (configLazy.value.configModel.launchType != LaunchType.SDK) {
            val intent: Intent =
                IntentFactory.createFlaggedIntent(
                    Intent.ACTION_VIEW,
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
                    .setData(
                        Uri.parse(getString(R.string.deeplink_user_profile).buildUrl(configLazy.value.configModel.appContext))
                    )
            intent.putExtra("USER_ID", id)
            startActivity(intent)
        }
    }

    fun openHashtag(
        hashtagId: String, fromId: Boolean,
        title: String
    ) {
        if (configLazy.value.configModel.launchType != LaunchType.SDK) {
            // A true fromId opens the id-based hashtag link with "hashtag_id"; false opens the
            // title-based link with "hashtag_title".
            if (fromId) {
                val intent: Intent =
                    IntentFactory.createFlaggedIntent(
                        Intent.ACTION_VIEW,
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                        .setData(
                            Uri.parse(getString(R.string.deeplink_hashtag).buildUrl(configLazy.value.configModel.appContext))
                        )
                intent.putExtra("hashtag_id", hashtagId)
                startActivity(intent)
            } else {
                val intent: Intent =
                    IntentFactory.createFlaggedIntent(
                        Intent.ACTION_VIEW,
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                        .setData(
                            Uri.parse(getString(R.string.deeplink_hashtag_title).buildUrl(configLazy.value.configModel.appContext))
                        )
                intent.putExtra("hashtag_title", title)
                startActivity(intent)
            }
        }
    }

    override fun onBackPressed() {
        val segment = videoData?.contentUrl?.getOrNull(0)
        // Writes the player's duration into the first segment held by this activity. When the
        // duration is not yet known, ExoPlayer reports C.TIME_UNSET, and that value is stored.
        player?.duration?.let { segment?.duration = it }
        val handleIntent = Intent()
        handleIntent.putExtra("UPDATED_COMMENT", commentCount)
        // After the player has been released, player is null and this extra holds a null Long.
        handleIntent.putExtra("played_duration", player?.currentPosition)
        handleIntent.putExtra("likeCount", videoData?.likeCount)
        handleIntent.putExtra("isVideoLike", videoData?.isVideoLike)
        // "pagerPosition" is always 1 here.
        handleIntent.putExtra("pagerPosition",1)
        // 111 is the result code under which the caller receives these extras.
        setResult(111, handleIntent)

        // finish runs after setResult so the caller gets the result.
        this.finish()
        super.onBackPressed()
    }
}
