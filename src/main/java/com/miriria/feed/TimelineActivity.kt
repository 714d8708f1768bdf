/*
 * Shows a vertical, full-screen feed of videos in a RecyclerView and answers the per-video actions
 * the adapter reports: like, follow, comments, share, download, report, and hashtag or profile
 * navigation. onCreate picks a source from the launching intent's extras. It either shows a list
 * handed over in extras or launches a loader task that calls one of the ...Flow methods wrapping
 * videoRepository. Each result type has a handle... method that switches the shimmer, refresh and
 * error views, and video lists all end in loadVideos. For logged-in users, loadVideos fetches like
 * state, and handleLikes marks liked videos and drops blocked authors before setItems. Shared
 * fields such as pageNumber, videoIndex and the mode flags are read when a flow is built, so they
 * must be set before the matching loader runs.
 */
package com.miriria.feed

import adapter.FeedActionListener
import adapter.FeedAdapter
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
import android.os.Environment
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.events.CompositeEventListener as AnalyticsCallback
import session.UserSession as LoginState
import app.base2.BaseActivity
import callback.FeedAdapterListener
import app.challenge3.ChallengeDetailParams as ChallengeRequest
import com.miriria.domain.entities.curation.Profile
import com.miriria.domain.entities.feed.Product
import com.miriria.feed.exceptions.PlayerException
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.firebase.analytics.FirebaseAnalytics
import app.session.SessionConfig as ConfigModule
import model.MediaType as ContentType
import navigation.VideoSource as FeedSource
import feed.VideoMapper as EventUtils
import com.telvora.R
import app.sheets.ActingUserSheet as ReportDialog
import core.TimelineScrollListener
import databinding.ActivityTimelineBinding
import app.di.sdkFeedModule as feedModule
import download.DownloadFileRequest as DownloadRequest
import app.video.VideoEventByUserReq as CommentRequest
import app.video.CategoryParams as RailRequest
import app.result4.UserFollowState as FollowState
import app.analytics2.getTabBarColor
import utils.buildDeepLink
import app.analytics2.ScreenType as PlaybackSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import videolike.VideosLikeRequest as LikesRequest
import app.linkify.TextPicker as MediaUrlSelector
import app.client.model.VideoInfo as Video
import session.AccountProvider as HashtagStore
import org.koin.android.ext.android.inject
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import permission2.Permission
import permission.checkPermission
import permission.onRequestPermissionsResult
import permission.requestPermission
import settings.SettingsRepository as ConfigStore
import dialog.LoadingDialog as ProgressDialogHelper
import app.dto.TimelineProfileParams as EventVideosRequest
import app.dto.UserFollowReqDto as FollowRequest
import app.dto.ProfileParams as UserVideosRequest
import app.hashtag.HashtagQuery as SearchRequest
import session.AccountProvider
import session.UserSession
import app.di.sharedModule
import app.result2.DownloadResult as DownloadState
import app.result2.UserEventResult as EventState
import app.result2.VideoLikeResult as LikesState
import app.result2.UserVideoFeedResult as PagedVideosState
import app.result2.WidgetDataResult as RailState
import app.result2.UserVideoListResult as UserVideosState
import app.result2.UserVideosResult as VideoListState
import timber.log.Timber
import timeline.BlockedStateChecker
import timeline.CategoryVideosLoader
import timeline.EventTracker
import timeline.EventVideosLoader
import timeline.FollowedUsersSaver
import timeline.HashtagTitleVideosLoader
import timeline.HashtagVideosLoader
import timeline.PauseTask
import timeline.PlayTask
import timeline.ScreenViewTracker
import timeline.ShareVideoPreparer
import timeline.UserFollower
import timeline.UserVideosLoader
import timeline.VideoDownloader
import timeline.VideoEndTracker
import timeline.VideoLiker
import timeline.VideoStartTracker
import timeline.VideoUnliker
import tooltip.Tooltip as OptionsPopup
import com.miriria.feed.vertical.SessionTimer as WatchTimeTracker
import ui.DialogUtils
import app.base2.ToastHelper as ErrorNotifier
import app.base2.ShareHelper
import utils.FileUtils
import utils.CommonUtils as PasswordValidator
import app.permission.AppState as FeatureFlags
import feed.viewmodel.TimelineViewModel as FeedRepository
import java.io.File
import java.net.ConnectException
import java.net.UnknownHostException

/**
 * The adapter receives this activity as several of its constructor arguments, so the listener
 * callbacks below are reached through it. Callbacks with no body ignore that event.
 */
class TimelineActivity : BaseActivity(), FeedActionListener, FeedAdapterListener {

    /**
     * likeIcon, commentView, likeCount and selectedVideo are all assigned in onCommentsOpen and
     * read back in onActivityResult for request code 111. They stay uninitialized until a comments
     * or detail screen has been opened once.
     */
    lateinit var likeIcon: ImageView
    lateinit var commentView: TextView
    /**
     * Replayed by onResume through scrollToPosition after a 100 ms delay. It starts at 0, so a
     * fresh screen resumes by playing the first item.
     */
    var currentPosition = 0
    lateinit var binding: ActivityTimelineBinding
    /**
     * Built once in onCreate. Every ...Flow method uses a safe call on it and returns null while
     * it is null, so no request can start before onCreate has run.
     */
    var videoRepository: FeedRepository? = null
    lateinit var userId: String
    lateinit var categoryId: String
    lateinit var from: String
    /**
     * hashtagId and hashtagTitle are assigned only in the matching hashtag branches of onCreate,
     * which also set isHashtag or isHashtagTitle. loadMore reads each one only behind its flag, so
     * neither is read before it is set.
     */
    lateinit var hashtagId: String
    lateinit var hashtagTitle: String
    /**
     * Mode flags chosen in onCreate. loadMore tests isFeedEnd first, then isHashtagTitle,
     * isHashtag and isEvent, so isFeedEnd wins when more than one is set.
     */
    var isHashtag = false
    var isHashtagTitle = false
    var isFeedEnd = false
    var isEvent = false
    var eventType: String? = null
    lateinit var layoutManager: LinearLayoutManager
    var feedAdapter: FeedAdapter? = null
    /**
     * Page count taken either from the "total_page" extra (-1 when it is missing) or from
     * PasswordValidator.getPageCount applied to a result's total and pageSize.
     */
    var videoDetailDataCount = 0
    /**
     * Cleared together with swipeRefresh.isRefreshing whenever a list is shown or the like lookup
     * fails.
     */
    var isRefreshing = false
    lateinit var likeCount: TextView
    lateinit var selectedVideo: Video
    /**
     * Assigned in onCreateBottomSheet before the permission check, because shareVideoLink reads
     * it. That includes a later call from onRequestPermissionsResult after the user answers the
     * permission prompt.
     */
    lateinit var sharedVideo: Video
    var analyticsCallback: AnalyticsCallback? = null
    var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Built only on API 26 and above, in onResume. On older APIs it is never assigned, so every
     * use first checks ::audioFocusRequest.isInitialized.
     */
    lateinit var audioFocusRequest: AudioFocusRequest
    /**
     * Passed to setItems and reset to false right after each call, in both loadVideos and
     * handleLikes.
     */
    var isLastPage = false
    /**
     * -1 means no starting item was given. It is the scroll target each time a list is shown. In
     * the user-videos branch it becomes the offset inside the starting page rather than the
     * absolute position.
     */
    var videoIndex = -1
    /**
     * Starts at 1. Every Loading handler shows the shimmer only while this is 1; later pages hide
     * it instead.
     */
    var pageNumber = 1
    /**
     * Page size used by the page arithmetic in onCreate and by the paged flows.
     */
    val pageSize = 10
    /**
     * Read only by categoryRailFlow, which always asks for page 1 with this many items.
     */
    val lastPageSize = 50
    val userSession: UserSession by inject()
    /**
     * Starts at 1 and is only ever incremented. handleDownload retries while it is at most 3, so
     * one activity instance has three retries in total, shared across all downloads.
     */
    var permissionRetryCount = 1
    val configStore: ConfigStore by inject()
    /**
     * Resolved lazily with the qualifier "config_module" the first time .value is read. Deep-link
     * building, login and sharing all read configModel through it.
     */
    val configModuleLazy: Lazy<ConfigModule> =
        KoinJavaComponent.inject(ConfigModule::class.java, named("config_module"))
    val accountProvider: AccountProvider? by inject<AccountProvider>()
    /**
     * Set to the starting page when the user-videos branch jumps past the first page.
     */
    var lastLoadedPage = 1
    /**
     * loginState gates likes, follows, options, share preparation and event tracking. hashtagStore
     * supplies blockedUserIds for the filter in handleLikes.
     */
    val loginState: Lazy<LoginState> = KoinJavaComponent.inject(LoginState::class.java)
    val hashtagStore: Lazy<HashtagStore> = KoinJavaComponent.inject(HashtagStore::class.java)

    /**
     * These getters read binding each time they are called. Calling them before onCreate assigns
     * binding throws UninitializedPropertyAccessException, so setupListeners runs only after
     * inflation.
     */
    val toolbarTitle: TextView? get() = binding.toolbarTitle
    val backButton: View? get() = binding.backButton
    val backLabel: View? get() = binding.backLabel

    /**
     * Runs at construction, before onCreate, so the inject() delegates and GlobalContext lookups
     * in onCreate can resolve definitions from feedModule and sharedModule. Every new instance
     * loads the modules again.
     */
    init {
        loadKoinModules(listOf(feedModule, sharedModule))
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Each argument is resolved from the global Koin container by the type of the matching
        // FeedRepository constructor parameter. The call therefore depends on that constructor's
        // parameter order and types.
        videoRepository = FeedRepository(
            GlobalContext.get().get(),
            GlobalContext.get().get(),
            GlobalContext.get().get(),
            GlobalContext.get().get(),
            GlobalContext.get().get(),
            GlobalContext.get().get(),
            GlobalContext.get().get(),
            GlobalContext.get().get(),
            GlobalContext.get().get(),
            GlobalContext.get().get(),
            GlobalContext.get().get(),
            GlobalContext.get().get(),
            GlobalContext.get().get()
        )
        // Inflation must come first: setSupportActionBar needs binding.toolbar, and setContentView
        // needs binding.root.
        binding = ActivityTimelineBinding.inflate(layoutInflater)
        setSupportActionBar(binding.toolbar)
        setContentView(binding.root)
        firebaseAnalytics = configModuleLazy.value.configModel.firebaseAnalytics
        // analyticsCallback is replaced only when the config provides a non-null callback;
        // otherwise it keeps its previous value, null.
        val miriRiaAnalyticsCallback = configModuleLazy.value.configModel.getMiriRiaAnalyticsCallback()
        if (miriRiaAnalyticsCallback != null) {
            analyticsCallback = miriRiaAnalyticsCallback
        }
        lifecycleScope.launch(block = ScreenViewTracker(this, "ActivityTimeline"))
        // Seeds the shared followed-user list from the account's followingList only when the
        // LiveData is null or empty. handleFollow later appends to this same list.
        val followedUsers = FeatureFlags.tagListLiveData.value
        if (followedUsers.isNullOrEmpty()) {
            FeatureFlags.tagListLiveData.value = accountProvider?.appSettings?.followingList?.toMutableList()
        }
        toolbarTitle?.visibility = View.VISIBLE
        toolbarTitle?.text = resources.getString(R.string.empty_feed)
        toolbarTitle?.setTextColor(Color.parseColor(getTabBarColor()))
        // An empty id is passed when there is no session user.
        val currentUserId = userSession.userInfo?.userId ?: ""
        feedAdapter = FeedAdapter(
            supportFragmentManager, lifecycle, this, this, currentUserId,
            lifecycleScope, this, this
        )
        feedAdapter?.initialize(this)
        layoutManager = LinearLayoutManager(this).apply {
            orientation = RecyclerView.VERTICAL
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = feedAdapter
        accountProvider?.appSettings?.let { feedAdapter?.setAccount(it) }
        binding.recyclerView.addOnScrollListener(TimelineScrollListener(this))
        setupListeners()
        // Pull-to-refresh starts disabled. Only the USER_ID branch enables it and shows its
        // spinner while the first page loads.
        binding.swipeRefresh.isEnabled = false
        binding.swipeRefresh.isRefreshing = false
        // String?.toString() turns a missing extra into the text "null", so these three fields are
        // never null but can hold "null".
        from = intent.getStringExtra("from").toString()
        userId = intent.getStringExtra("USER_ID").toString()
        categoryId = intent.getStringExtra("category_id").toString()
        // The branches are tested in order and the first match wins. For example, an intent with
        // both USER_ID and hashtag_id takes the USER_ID branch.
        if ("category" == from) {
            lifecycleScope.launch(block = CategoryVideosLoader(this, categoryId))
        } else if ("all video" == from) {
            videoIndex = intent.getIntExtra("VIDEO_POSITION", -1)
            intent.getStringExtra("VIDEO_ID")
            // A missing "video_list" extra gives an empty list. No loader runs here; the content
            // views are shown directly and the list is scrolled to videoIndex after loading.
            val extra = intent.getParcelableArrayListExtra<Video>("video_list") ?: ArrayList()
            binding.shimmerView.visibility = View.INVISIBLE
            binding.shimmerView.stopShimmer()
            binding.recyclerView.visibility = View.VISIBLE
            binding.swipeRefresh.isRefreshing = false
            binding.loadMoreProgress.visibility = View.INVISIBLE
            loadVideos(extra)
            binding.recyclerView.layoutManager?.scrollToPosition(videoIndex)
        } else if (FeedSource.PROFILE_VIDEO.toString() == from) {
            // These branches reuse FeatureFlags.itemList, filled by the screen that opened this one.
            // They take offset as the current page and total_page as the page count; a missing
            // extra gives -1.
            val videos = FeatureFlags.itemList
            pageNumber = intent.getIntExtra("offset", -1)
            intent.getIntExtra("offset", -1)
            videoDetailDataCount = intent.getIntExtra("total_page", -1)
            videoIndex = intent.getIntExtra("VIDEO_POSITION", -1)
            userId = intent.getStringExtra("USER_ID").toString()
            // Setting isFeedEnd makes loadMore fetch further pages of userId through
            // UserVideosLoader.
            isFeedEnd = true
            loadVideos(videos.toList())
        } else if (!intent?.getStringExtra("USER_ID").isNullOrEmpty()) {
            binding.swipeRefresh.isEnabled = true
            binding.swipeRefresh.isRefreshing = true
            isFeedEnd = true
            userId = intent.getStringExtra("USER_ID").toString()
            val position = intent.getIntExtra("VIDEO_POSITION", -1)
            videoIndex = position
            // Start from the page that holds the requested position
            if (position >= pageSize) {
                pageNumber = position / pageSize + 1
                lastLoadedPage = pageNumber
                videoIndex = position % pageSize
            }
            // The loader receives the page computed above; userVideosFlow pairs it with userId and
            // pageSize.
            lifecycleScope.launch(block = UserVideosLoader(this, pageNumber))
        } else if (!intent?.getStringExtra("eventType").isNullOrEmpty()) {
            val videos = FeatureFlags.itemList
            pageNumber = intent.getIntExtra("offset", -1)
            intent.getIntExtra("offset", -1)
            videoDetailDataCount = intent.getIntExtra("total_page", -1)
            videoIndex = intent.getIntExtra("VIDEO_POSITION", -1)
            // isEvent makes loadMore use EventVideosLoader. eventVideosFlow builds its request
            // from eventType, which the branch condition guarantees is non-empty here.
            isEvent = true
            eventType = intent?.getStringExtra("eventType") ?: ""
            loadVideos(videos.toList())
        } else if (!intent?.getStringExtra("hashtag_id").isNullOrEmpty()) {
            val extras = intent?.extras
            // When the intent has no extras bundle, nothing is loaded and the mode flag stays
            // false.
            if (extras != null) {
                isHashtag = true
                hashtagId = extras.getString("hashtag_id") ?: ""
                videoIndex = intent.getIntExtra("VIDEO_POSITION", -1)
                pageNumber = intent.getIntExtra("offset", -1)
                intent.getIntExtra("offset", -1)
                videoDetailDataCount = intent.getIntExtra("total_page", -1)
                loadVideos(FeatureFlags.itemList.toList())
            }
        } else if (!intent?.getStringExtra("hashtag_title").isNullOrEmpty()) {
            val extras = intent?.extras
            if (extras != null) {
                isHashtagTitle = true
                // Clearing isHashtag makes loadMore page by title, not by id.
                isHashtag = false
                pageNumber = intent.getIntExtra("offset", -1)
                intent.getIntExtra("offset", -1)
                videoDetailDataCount = intent.getIntExtra("total_page", -1)
                hashtagTitle = extras.getString("hashtag_title") ?: ""
                videoIndex = intent.getIntExtra("VIDEO_POSITION", -1)
                loadVideos(FeatureFlags.itemList.toList())
            }
        } else if (!intent?.getStringExtra("USER_ID").isNullOrEmpty()) {
            binding.swipeRefresh.isEnabled = true
            binding.swipeRefresh.isRefreshing = true
            isFeedEnd = true
            userId = intent.getStringExtra("USER_ID").toString()
            val position = intent.getIntExtra("VIDEO_POSITION", -1)
            videoIndex = position
            // Start from the page that holds the requested position
            if (position > pageSize) {
                pageNumber = position / pageSize + 1
                lastLoadedPage = pageNumber
                videoIndex = position % pageSize
            }
            lifecycleScope.launch(block = UserVideosLoader(this, pageNumber))
        } else {
            // Fallback branch. The scroll is requested before the list is loaded, and when
            // "video_item" is missing, no list is loaded at all.
            val videoItems = intent?.getParcelableArrayListExtra<Video>("video_item")
            videoIndex = intent.getIntExtra("VIDEO_POSITION", -1)
            binding.recyclerView.layoutManager?.scrollToPosition(videoIndex)
            if (videoItems != null) {
                loadVideos(videoItems.toList())
            }
        }
        // Runs for every source branch. The watch-time tracker started here is stopped in onStop
        // and restarted in onRestart.
        lifecycleScope.launch(block = BlockedStateChecker(this))
        WatchTimeTracker.init(this)
        WatchTimeTracker.start(1L)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to the permission helper with three callbacks. The first shares the
        // link for sharedVideo, and the other two do nothing.
        onRequestPermissionsResult(
            requestCode, permissions, grantResults,
            { shareVideoLink() },
            {},
            {}
        )
    }

    override fun onResume() {
        // Keeps the display on while the activity is in the foreground.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Asks for full media focus and accepts a delayed grant. The focus-change listener is
            // empty, so nothing here reacts when focus is lost.
            audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(
                    AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
                ).setAcceptsDelayedFocusGain(true)
                .setOnAudioFocusChangeListener { }.build()
            requestAudioFocusIfNeeded()
        }
        // The 100 ms delay lets the list settle after resuming before scrollToPosition replays
        // currentPosition.
        lifecycleScope.launch {
            delay(100L)
            if (currentPosition >= 0) {
                scrollToPosition(currentPosition)
            }
        }
        super.onResume()
    }

    override fun onPause() {
        // Focus is abandoned only if onResume built a request on this API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ::audioFocusRequest.isInitialized) {
            val system = getSystemService(Context.AUDIO_SERVICE) as AudioManager
            system.abandonAudioFocusRequest(audioFocusRequest)
        }
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        WatchTimeTracker.stop()
    }

    override fun onRestart() {
        super.onRestart()
        WatchTimeTracker.start(1L)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (intent != null) {
            // 111 is the code used by onCommentsOpen. 100 is the code passed to
            // requestManageStoragePermission in downloadVideo and handleDownload. A null result
            // intent skips both.
            if (requestCode == 111) {
                val pagerPosition = intent.getIntExtra("pagerPosition", selectedVideo.likeCount)
                (binding.recyclerView.findViewHolderForAdapterPosition(currentPosition) as FeedAdapter.ViewHolder)
                    .setPosition(pagerPosition)
                scrollToPosition(currentPosition)
                // A missing or non-positive "UPDATED_COMMENT" becomes 0; for example, the default
                // -1 shows 0. The likeCount view (the first TextView handed to onCommentsOpen)
                // receives this comment count, while commentView receives the like count.
                val updatedComment = intent.getIntExtra("UPDATED_COMMENT", -1)
                val finalComment = if (updatedComment <= 0) 0 else updatedComment
                likeCount.text = "$finalComment"
                selectedVideo.commentCount = finalComment
                val isVideoLike = intent.getBooleanExtra("isVideoLike", false)
                // A missing "likeCount" extra keeps the video's current like count.
                val count = intent.getIntExtra("likeCount", selectedVideo.likeCount)
                commentView.text = "$count"
                // Only the liked icon is tinted with the tab bar color; the unliked icon is set
                // without a tint.
                if (isVideoLike) {
                    likeIcon.setImageResource(R.drawable.ic_liked)
                    DrawableCompat.setTint(likeIcon.drawable, Color.parseColor(getTabBarColor()))
                } else {
                    likeIcon.setImageResource(R.drawable.ic_like)
                }
                selectedVideo.isVideoLike = isVideoLike
                selectedVideo.likeCount = count
            } else if (100 == requestCode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                DialogUtils.showMessage(
                    this,
                    getString(R.string.storage_permission_denied)
                )
            }
        }
    }

    @SuppressLint("NewApi", "UseCompatLoadingForDrawables")
    override fun onOptionsClick(position: Int, video: Video, view: ImageView, index: Int) {
        if (loginState.value.isLoggedIn()) {
            // Modal popup anchored to the tapped icon, inflated from popup_video_options. Its
            // report and download rows both dismiss the popup after acting.
            val popup = OptionsPopup.Builder(this).anchorView(view).gravity(48)
                .dismissOnOutsideTouch(true).dismissOnInsideTouch(false).modal(true)
                .arrowWidth(20.0f).arrowHeight(30.0f).margin(40.0f)
                .contentView(R.layout.popup_video_options).focusable(true).build()
            val reportId = R.id.tv_report
            (popup.findViewById(reportId) as TextView).setOnClickListener { reportVideo(video, popup) }
            val downloadId = R.id.tv_download
            (popup.findViewById(downloadId) as TextView).setOnClickListener { downloadVideo(video, index, popup) }
            val currentUserId = userSession.userInfo?.userId
            // Own videos hide the report row. This check compares against video.user?.userId,
            // while the profile callbacks compare against video.userId.
            if (currentUserId != null && currentUserId == video.user?.userId) {
                popup.findViewById(reportId).visibility = View.GONE
            }
            val downloadEnabled = accountProvider?.appSettings?.download
            // Download is offered only when the account setting is exactly the string "true" and
            // the video has at least one contentUrl entry.
            if (downloadEnabled == "true" && video.contentUrl.isNotEmpty()) {
                popup.findViewById(downloadId).visibility = View.VISIBLE
            } else {
                popup.findViewById(downloadId).visibility = View.GONE
            }
            popup.show()
        } else {
            PasswordValidator.openLogin(this, configModuleLazy, "ActivityTimeline")
        }
    }

    override fun onCreateBottomSheet(i: Int, video: Video) {
        sharedVideo = video
        // On grant, logged-in users also get prepareShare, and the link is shared in every case.
        // Both non-granted outcomes request the permission, and the share then continues from
        // onRequestPermissionsResult.
        checkPermission(
            Permission.WriteExternalStorage,
            {
                if (loginState.value.isLoggedIn()) {
                    prepareShare(video)
                }
                shareVideoLink()
            },
            { requestPermission(it) },
            { requestPermission(it) }
        )
        // The share event is queued at once, whatever the permission outcome; trackEvent still
        // drops it for logged-out users.
        val videoId = video.videoId
        val label = getString(R.string.share_video)
        val meta = EventUtils.mapToVideoMeta(video)
        trackEvent(CommentRequest(label, videoId, meta))
    }

    override fun onVideoAttached(video: Video) {
        lifecycleScope.launch(block = VideoStartTracker(this))
    }

    override fun onUserClick(video: Video) {
        val currentUser = userSession.userInfo
        // Opening one's own video author goes to the own-profile deep link with
        // "my_profile_fragment" set; any other author goes to the user-profile deep link.
        if (currentUser?.userId == video.userId) {
            startActivity(
                Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setData(Uri.parse(buildDeepLink(getString(R.string.deeplink_my_profile), configModuleLazy.value.configModel.appContext)))
                    .putExtra("USER_ID", video.userId).putExtra("my_profile_fragment", true)
            )
        } else {
            startActivity(
                Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setData(Uri.parse(buildDeepLink(getString(R.string.deeplink_user_profile), configModuleLazy.value.configModel.appContext)))
                    .putExtra("USER_ID", video.userId)
            )
        }
    }

    override fun onVideoLikeClick(
        imageView: ImageView,
        textView: TextView,
        i: Int,
        video: Video
    ) {
        if (loginState.value.isLoggedIn()) {
            // Optimistic toggle: the count and icon change before the request. For example, an
            // unliked video with 5 likes becomes liked with 6, and VideoLiker is launched; tapping
            // again returns it to 5 through VideoUnliker.
            video.isVideoLike = !video.isVideoLike
            if (video.isVideoLike) {
                video.likeCount = video.likeCount + 1
                textView.text = video.likeCount.toString()
                imageView.setImageResource(R.drawable.ic_liked)
                DrawableCompat.setTint(imageView.drawable, Color.parseColor(getTabBarColor()))
                lifecycleScope.launch(block = VideoLiker(this, video))
            } else {
                video.likeCount = video.likeCount - 1
                textView.text = video.likeCount.toString()
                imageView.setImageResource(R.drawable.ic_like)
                lifecycleScope.launch(block = VideoUnliker(this, video))
            }
            val videoId = video.videoId
            // The event label is derived from the new like state after the toggle.
            val label = EventUtils.getLikeType(this, video.isVideoLike)
            val meta = EventUtils.mapToVideoMeta(video)
            val request = CommentRequest(label, videoId, meta)
            trackEvent(request)
        } else {
            PasswordValidator.openLogin(this, configModuleLazy, "ActivityTimeline")
        }
    }

    override fun onCommentClick(video: Video, textView: TextView, progressBar: ProgressBar) {
        if (loginState.value.isLoggedIn()) {
            val videoUserId = video.userId
            // Despite the callback name, this launches UserFollower for the video's author,
            // passing along the button text and spinner so they can be switched during the
            // request.
            lifecycleScope.launch(block = UserFollower(this, videoUserId, textView, progressBar))
        } else {
            PasswordValidator.openLogin(this, configModuleLazy, "ActivityTimeline")
        }
    }

    override fun onProfileClick(userId: String) {
        val currentUser = userSession.userInfo
        if (currentUser?.userId == userId) {
            startActivity(
                Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setData(Uri.parse(buildDeepLink(getString(R.string.deeplink_my_profile), configModuleLazy.value.configModel.appContext)))
                    .putExtra("USER_ID", userId).putExtra("my_profile_fragment", true)
            )
        } else {
            startActivity(
                Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setData(Uri.parse(buildDeepLink(getString(R.string.deeplink_user_profile), configModuleLazy.value.configModel.appContext)))
                    .putExtra("USER_ID", userId)
            )
        }
    }

    override fun onOpenVideoDetail(video: Video, position: Int) {
        // Opens the detail screen by deep link, passing the same extras onCommentsOpen passes, but
        // without waiting for a result.
        val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .setData(Uri.parse(buildDeepLink(getString(R.string.plus_presentation_scheme_video_detail), configModuleLazy.value.configModel.appContext)))
        intent.putExtra("TOPIC_ID", video.topicId)
        intent.putExtra("USER_ID", video.userId)
        intent.putExtra("VIDEO_ID", video.videoId)
        intent.putExtra("COMMENT_COUNT", video.commentCount)
        intent.putExtra("video_data", video)
        startActivity(intent)
    }

    override fun onShareClick(product: Product, i: Int) {
        // Both an empty shoppableLink and a failed startActivity, such as no app able to open the
        // link, show the same no_app message.
        if (product.shoppableLink.isNotEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(product.shoppableLink))
            try {
                startActivity(intent)
            } catch (e: Exception) {
                DialogUtils.showMessage(this, getString(R.string.no_app))
            }
        } else {
            DialogUtils.showMessage(this, getString(R.string.no_app))
        }
    }

    override fun onVideoDetached(video: Video) {
        lifecycleScope.launch(block = VideoEndTracker(this))
    }

    override fun onViewVideo(
        i: Int,
        video: Video
    ) {
        // The view event is sent 2 s after the callback. Because the coroutine runs on
        // lifecycleScope, it is cancelled if the activity is destroyed during the delay.
        lifecycleScope.launch {
            delay(2000L)
            val videoId = video.videoId
            val label = resources.getString(R.string.video_view_event)
            val meta = EventUtils.mapToVideoMeta(video)
            trackEvent(CommentRequest(label, videoId, meta))
        }
    }

    override fun onVideoTap(
        styledPlayerView: StyledPlayerView,
        video: Video
    ) {
        val player = styledPlayerView.player
        // A view with no player counts as not playing, so the tap takes the play path, which first
        // requests audio focus.
        if (player != null && player.isPlaying) {
            lifecycleScope.launch(block = PauseTask(this))
        } else {
            requestAudioFocusIfNeeded()
            lifecycleScope.launch(block = PlayTask(this))
        }
    }

    override fun onHashtagClick(
        hashtagId: String,
        isHashtagId: Boolean,
        title: String,
        video: Video
    ) {
        // isHashtagId chooses the id-based hashtag screen (hashtagId) or the title-based one
        // (title). Only the chosen string is passed on.
        if (isHashtagId) {
            val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(Uri.parse(buildDeepLink(getString(R.string.deeplink_hashtag), configModuleLazy.value.configModel.appContext)))
            intent.putExtra("hashtag_id", hashtagId)
            startActivity(intent)
        } else {
            val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(Uri.parse(buildDeepLink(getString(R.string.deeplink_hashtag_title), configModuleLazy.value.configModel.appContext)))
            intent.putExtra("hashtag_title", title)
            startActivity(intent)
        }
    }

    override fun onCommentsOpen(
        video: Video,
        textView: TextView,
        imageView: ImageView,
        textView2: TextView,
        i: Int
    ) {
        // These views and the video are kept so onActivityResult can update the same row when the
        // result for code 111 comes back.
        likeCount = textView
        selectedVideo = video
        likeIcon = imageView
        commentView = textView2
        // Videos with no contentUrl entries open VideoDetailActivity; all others open
        // CommentActivity. Both receive the same extras.
        val intent = if (video.contentUrl.isEmpty()) {
            Intent(
                this,
                VideoDetailActivity::class.java
            )
        } else {
            Intent(
                this,
                CommentActivity::class.java
            )
        }
        intent.putExtra("TOPIC_ID", video.topicId)
        intent.putExtra("USER_ID", video.userId)
        intent.putExtra("VIDEO_ID", video.videoId)
        intent.putExtra("COMMENT_COUNT", video.commentCount)
        intent.putExtra("video_data", video)
        startActivityForResult(intent, 111)
    }

    /**
     * Plays the item at index and releases its neighbours. With 10 items, index 3 releases 2 and 4
     * and plays 3. Index 9 releases only 8, because 9 < 9 is false. Index 0 or below releases 1
     * and plays 0.
     */
    fun scrollToPosition(index: Int) {
        if (index > 0) {
            feedAdapter?.releasePlayerAt(index - 1)
            if (index < (feedAdapter?.itemCount ?: -1) - 1) {
                feedAdapter?.releasePlayerAt(index + 1)
            }
            feedAdapter?.playAt(index)
        } else {
            feedAdapter?.releasePlayerAt(1)
            feedAdapter?.playAt(0)
        }
    }

    fun onBackClick() {
        onBackPressed()
    }

    fun setupListeners() {
        backButton?.setOnClickListener { onBackClick() }
        backLabel?.setOnClickListener { onBackClick() }
    }

    fun requestAudioFocusIfNeeded() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ::audioFocusRequest.isInitialized) {
            val system = getSystemService(Context.AUDIO_SERVICE) as AudioManager
            system.requestAudioFocus(audioFocusRequest)
        }
    }

    /**
     * UnknownHostException and ConnectException show the error view and hide the empty view; any
     * other error is logged and shown as a short toast.
     */
    fun showEmpty(error: Throwable) {
        if (error !is UnknownHostException && error !is ConnectException) {
            Timber.e(error)
            ErrorNotifier.showShortToast(this, getString(R.string.something_went_wrong))
        } else {
            binding.errorView.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
        }
    }

    /**
     * Logged-in users get the list through the like lookup, so shimmer hiding and setItems happen
     * in handleLikes. Logged-out users see the list immediately, with no like marks and no
     * blocked-user filtering.
     */
    fun loadVideos(list: List<Video>) {
        if (loginState.value.isLoggedIn()) {
            lifecycleScope.launch {
                // launchIn(this) collects in a child of the launched coroutine, so collection ends
                // with lifecycleScope. If videoRepository is null, no flow exists and the views
                // stay as they were.
                likesFlow(list)?.onEach { handleLikes(list, it) }?.launchIn(this)
            }
        } else {
            binding.shimmerView.visibility = View.INVISIBLE
            binding.shimmerView.stopShimmer()
            binding.recyclerView.visibility = View.VISIBLE
            isRefreshing = false
            binding.swipeRefresh.isRefreshing = false
            binding.loadMoreProgress.visibility = View.INVISIBLE
            binding.recyclerView.layoutManager?.scrollToPosition(videoIndex)
            feedAdapter?.setItems(list, isLastPage)
            isLastPage = false
        }
    }

    /**
     * The dialog gets the video author's id, the current user's id (empty without a session) and
     * the video id, then the options popup is closed.
     */
    fun reportVideo(video: Video, popup: OptionsPopup) {
        val videoUserId = video.userId
        val currentUserId = userSession.userInfo?.userId
        ReportDialog.newInstance(
            videoUserId, currentUserId ?: "", video.videoId,
            R.drawable.ic_success, R.drawable.ic_close,
            resources.getColor(R.color.primary, null)
        ).show(supportFragmentManager, "TAG")
        popup.dismiss()
    }

    fun downloadVideo(video: Video, index: Int, popup: OptionsPopup) {
        // Status 0 starts the download. Status 1 opens the all-files access request with code 100,
        // which onActivityResult checks. Any other status requests storage permission. The popup
        // is closed in every case.
        when (PasswordValidator.getStoragePermissionStatus(this)) {
            0 -> lifecycleScope.launch(block = VideoDownloader(this, video, index))
            1 -> PasswordValidator.requestManageStoragePermission(this, 100)
            else -> PasswordValidator.requestStoragePermission(this)
        }
        popup.dismiss()
    }

    fun prepareShare(video: Video) {
        lifecycleScope.launch(block = ShareVideoPreparer(this, video))
    }

    fun shareVideoLink() {
        // Both the link and the share sheet use the configured deep-link authority, or an empty
        // string when it is null; the package name falls back to an empty string too.
        val link = PasswordValidator.buildShareLink(
            sharedVideo.videoId,
            ContentType.MEDIUM_CONTENT.value,
            configModuleLazy.value.configModel.getDeeplinkAuthority() ?: ""
        )
        val packageName = configModuleLazy.value.configModel.appContext?.packageName
        ShareHelper.shareLink(
            link,
            this,
            sharedVideo.title,
            sharedVideo.description,
            sharedVideo.thumbnailUrl,
            packageName ?: "",
            configModuleLazy.value.configModel.getDeeplinkAuthority() ?: ""
        )
    }

    /**
     * Events from logged-out users are dropped here, so callers can call this without checking
     * login themselves.
     */
    fun trackEvent(request: CommentRequest) {
        if (loginState.value.isLoggedIn()) {
            lifecycleScope.launch(block = EventTracker(this, request))
        }
    }

    /**
     * Always reports that the end has not been reached.
     */
    fun hasReachedEnd() = false

    /**
     * Only the user-videos loader receives page. The other loaders reach flows that read the
     * pageNumber field, and category, "all video" and "video_item" sources load nothing more.
     */
    fun loadMore(page: Int) {
        if (isFeedEnd) {
            lifecycleScope.launch(block = UserVideosLoader(this, page))
        } else if (isHashtagTitle) {
            lifecycleScope.launch(block = HashtagTitleVideosLoader(this, hashtagTitle))
        } else if (isHashtag) {
            lifecycleScope.launch(block = HashtagVideosLoader(this, hashtagId))
        } else if (isEvent) {
            lifecycleScope.launch(block = EventVideosLoader(this))
        }
    }

    /**
     * The challenge request takes id, then pageSize, then the current pageNumber.
     */
    fun challengeVideosFlow(id: String) =
        videoRepository?.getChallengeDetailVideo(ChallengeRequest(id, pageSize, pageNumber))

    fun categoryRailFlow(id: String) =
        videoRepository?.getCurationDataById(RailRequest(id, lastPageSize, 1))

    /**
     * The media index falls back to 0 when it is out of range; for example, index 2 with two
     * contentUrl entries uses entry 0. Download is offered only for non-empty contentUrl, which
     * keeps entry 0 available.
     */
    fun downloadFlow(video: Video, index: Int): Flow<DownloadState>? {
        var mediaIndex = index
        if (video.contentUrl.size <= mediaIndex) {
            mediaIndex = 0
        }
        val directory = FileUtils.getDownloadDirectory(this)
        val title = video.title
        val userName = video.user?.userName ?: ""
        // The file name is built from the title, the author's user name (empty if there is no
        // user) and the first URL of the chosen entry (empty if it has none).
        val fileName = FileUtils.buildFileName(title, userName, video.contentUrl[mediaIndex].urls.firstOrNull().orEmpty())
        val file = File(directory, fileName)
        val url = MediaUrlSelector.selectLocalizedText(video.contentUrl, FeatureFlags.connectionStatus, mediaIndex)
        return videoRepository?.downloadVideo(DownloadRequest(url, file))
    }

    /**
     * This request takes the page before the size, unlike the other request types, which take the
     * size first.
     */
    fun searchVideosFlow(query: String) =
        videoRepository?.getHashtagDetailVideo(SearchRequest(query, pageNumber, pageSize))

    /**
     * Returns null when eventType was never set, so no event request is made outside event mode.
     */
    fun eventVideosFlow() =
        eventType?.let { videoRepository?.getUserEventsVideo(EventVideosRequest(it, pageSize, pageNumber)) }

    fun followFlow(userId: String) =
        videoRepository?.getUserFollow(FollowRequest(1, userId))

    fun userVideosFlow(page: Int) =
        videoRepository?.getUserVideo(UserVideosRequest(userId, pageSize, page))

    fun eventFlow(request: CommentRequest) =
        videoRepository?.userEvent(request)

    /**
     * Ids are sent in list order; an empty list produces a request with no ids.
     */
    fun likesFlow(list: List<Video>): Flow<LikesState>? {
        val videoIds = ArrayList<String>()
        for (i in 0 until list.size) {
            videoIds.add(list[i].videoId)
        }
        return videoRepository?.getVideoLikeByUser(LikesRequest(videoIds))
    }

    /**
     * Loading swaps the button text for the spinner, and Success and Failure swap it back. Only a
     * Success whose payload reports success changes the followed list.
     */
    fun handleFollow(state: FollowState, userId: String, textView: TextView, progressBar: ProgressBar) {
        when (state) {
            is FollowState.Loading -> {
                textView.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
            }
            is FollowState.Success -> {
                textView.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
                if (state.userFollow.success) {
                    var followedUsers: List<String>? = FeatureFlags.tagListLiveData.value
                    if (followedUsers == null) {
                        followedUsers = ArrayList()
                    }
                    feedAdapter?.onUserFollowed(userId)
                    (followedUsers as MutableList<String>).add(userId)
                    FeatureFlags.tagListLiveData.value = followedUsers
                    lifecycleScope.launch(block = FollowedUsersSaver(this, followedUsers))
                }
            }
            is FollowState.Idle -> {}
            is FollowState.Failure -> {
                textView.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * Event-tracking results are received but cause no visible change in any state.
     */
    fun handleEventResult(state: EventState) {
        when (state) {
            is EventState.Loading -> {}
            is EventState.Success -> {}
            is EventState.Idle -> {}
            is EventState.Failure -> {}
        }
    }

    fun handleLikes(list: List<Video>, state: LikesState) {
        when (state) {
            is LikesState.Loading -> {}
            is LikesState.Success -> {
                binding.shimmerView.visibility = View.INVISIBLE
                binding.shimmerView.stopShimmer()
                binding.recyclerView.visibility = View.VISIBLE
                isRefreshing = false
                binding.swipeRefresh.isRefreshing = false
                binding.loadMoreProgress.visibility = View.INVISIBLE
                binding.recyclerView.layoutManager?.scrollToPosition(videoIndex)
                val videos = list.toMutableList()
                val likes = state.videoLikeList
                val blockedUserIds = hashtagStore.value.blockedUserIds
                // Marks liked videos and drops those of blocked users
                var i = 0
                while (i < videos.size) {
                    if (likes.videosId.contains(videos[i].videoId)) {
                        videos[i].isVideoLike = true
                    }
                    if (blockedUserIds.contains(videos[i].userId)) {
                        videos.removeAt(i)
                        continue
                    }
                    i++
                }
                feedAdapter?.setItems(videos, isLastPage)
                isLastPage = false
            }
            is LikesState.Idle -> {}
            is LikesState.Failure -> {
                binding.shimmerView.visibility = View.INVISIBLE
                binding.shimmerView.stopShimmer()
                binding.recyclerView.visibility = View.VISIBLE
                if (list.isNotEmpty()) {
                    feedAdapter?.setItems(list.toMutableList(), isLastPage)
                }
                isRefreshing = false
                binding.swipeRefresh.isRefreshing = false
                binding.loadMoreProgress.visibility = View.INVISIBLE
            }
        }
    }

    fun handleVideoList(state: VideoListState) {
        when (state) {
            is VideoListState.Loading -> {
                // The same page-1 rule for the shimmer is repeated in handleRail,
                // handlePagedVideos and handleUserVideos.
                if (pageNumber == 1) {
                    binding.shimmerView.visibility = View.VISIBLE
                    binding.shimmerView.startShimmer()
                } else {
                    binding.shimmerView.visibility = View.INVISIBLE
                    binding.shimmerView.stopShimmer()
                }
            }
            is VideoListState.Success -> {
                val videos = state.userVideos.listVideos
                binding.recyclerView.layoutManager?.scrollToPosition(videoIndex)
                loadVideos(videos)
            }
            is VideoListState.Idle -> {}
            is VideoListState.Failure -> {
                binding.shimmerView.visibility = View.GONE
                binding.shimmerView.stopShimmer()
                showEmpty(state.throwable)
            }
        }
    }

    fun handleRail(state: RailState) {
        when (state) {
            is RailState.Loading -> {
                if (pageNumber == 1) {
                    binding.shimmerView.visibility = View.VISIBLE
                    binding.shimmerView.startShimmer()
                } else {
                    binding.shimmerView.visibility = View.INVISIBLE
                    binding.shimmerView.stopShimmer()
                }
            }
            is RailState.Success -> {
                // Each rail item contributes its video, keeping the rail's order, before the like
                // lookup in loadVideos.
                val items = state.widgetData.data.data.toMutableList()
                val videos = ArrayList<Video>()
                for (item in items) {
                    videos.add(item.video)
                }
                loadVideos(videos)
            }
            is RailState.Idle -> {}
            is RailState.Failure -> {
                binding.shimmerView.visibility = View.GONE
                binding.shimmerView.stopShimmer()
                showEmpty(state.throwable)
            }
        }
    }

    fun handleDownload(state: DownloadState, video: Video, index: Int) {
        when (state) {
            is DownloadState.Loading -> ProgressDialogHelper.show(this)
            is DownloadState.Success -> {
                if (state.downloadResponse.success) {
                    ProgressDialogHelper.hide()
                    DialogUtils.showMessage(this, resources.getString(R.string.download_success))
                } else if (3 >= permissionRetryCount) {
                    // Retries the download up to three times
                    when (PasswordValidator.getStoragePermissionStatus(this)) {
                        0 -> lifecycleScope.launch(block = VideoDownloader(this, video, index))
                        1 -> PasswordValidator.requestManageStoragePermission(this, 100)
                        else -> PasswordValidator.requestStoragePermission(this)
                    }
                    permissionRetryCount++
                } else {
                    ProgressDialogHelper.hide()
                    DialogUtils.showMessage(this, getString(R.string.download_failed))
                }
            }
            is DownloadState.Idle -> {}
            is DownloadState.Failure -> {
                // A Failure state follows the same retry budget as an unsuccessful Success,
                // sharing the same counter.
                if (3 >= permissionRetryCount) {
                    when (PasswordValidator.getStoragePermissionStatus(this)) {
                        0 -> lifecycleScope.launch(block = VideoDownloader(this, video, index))
                        1 -> PasswordValidator.requestManageStoragePermission(this, 100)
                        else -> PasswordValidator.requestStoragePermission(this)
                    }
                    permissionRetryCount++
                } else {
                    ProgressDialogHelper.hide()
                    DialogUtils.showMessage(this, getString(R.string.download_failed))
                }
            }
        }
    }

    fun handlePagedVideos(state: PagedVideosState) {
        when (state) {
            is PagedVideosState.Loading -> {
                if (pageNumber == 1) {
                    binding.shimmerView.visibility = View.VISIBLE
                    binding.shimmerView.startShimmer()
                } else {
                    binding.shimmerView.visibility = View.INVISIBLE
                    binding.shimmerView.stopShimmer()
                }
            }
            is PagedVideosState.Success -> {
                // The page count is taken only from the first page's total, so later pages keep
                // that value.
                if (pageNumber == 1) {
                    videoDetailDataCount = PasswordValidator.getPageCount(state.userVideos.total, pageSize)
                }
                val videos = state.userVideos.listVideos
                binding.recyclerView.layoutManager?.scrollToPosition(videoIndex)
                loadVideos(videos)
            }
            is PagedVideosState.Idle -> {}
            is PagedVideosState.Failure -> {
                binding.shimmerView.visibility = View.GONE
                binding.shimmerView.stopShimmer()
                showEmpty(state.throwable)
            }
        }
    }

    fun handleUserVideos(state: UserVideosState) {
        when (state) {
            is UserVideosState.Loading -> {
                if (pageNumber == 1) {
                    binding.shimmerView.visibility = View.VISIBLE
                    binding.shimmerView.startShimmer()
                } else {
                    binding.shimmerView.visibility = View.INVISIBLE
                    binding.shimmerView.stopShimmer()
                }
            }
            is UserVideosState.Success -> {
                // Here the page count is recomputed on every success, and a null video list leaves
                // the current items and shimmer untouched.
                videoDetailDataCount = PasswordValidator.getPageCount(state.userVideos.total, pageSize)
                val videos = state.userVideos.listUserVideos
                if (videos != null) {
                    binding.recyclerView.layoutManager?.scrollToPosition(videoIndex)
                    loadVideos(videos)
                }
            }
            is UserVideosState.Idle -> {}
            is UserVideosState.Failure -> {
                binding.shimmerView.visibility = View.GONE
                binding.shimmerView.stopShimmer()
                showEmpty(state.throwable)
            }
        }
    }

    override fun onVideoBuffering(video: Video) {}

    override fun onMentionClick(mention: String) {}

    override fun onSoundClick(video: Video) {}

    override fun onVideoEnded(video: Video) {}

    override fun onMuteChanged(muted: Boolean, video: Video) {}

    override fun onFeedEnd() {}

    override fun onDescriptionClick(video: Video) {}

    override fun onTagClick(tag: String, video: Video) {}

    override fun onDoubleTap() {}

    override fun onLinkClick(url: String) {}

    override fun onVideoRendered(video: Video) {}

    override fun onProfileCardClick(profile: Profile) {}

    override fun onVisibilityChanged(video: Video, visible: Boolean) {}

    override fun onDownloadClick(video: Video) {}

    override fun onReportClick(video: Video) {}

    override fun onProductsClick(video: Video) {}

    override fun onVideoPrepared(video: Video) {}

    override fun onVideoReleased(video: Video) {}

    override fun onScrollIdle() {}

    override fun onPlayerError(source: PlaybackSource, error: Throwable) {}

    override fun onPlaybackError(exception: PlayerException, video: Video) {}

    override fun onVideoLoopStart(video: Video) {}
}
