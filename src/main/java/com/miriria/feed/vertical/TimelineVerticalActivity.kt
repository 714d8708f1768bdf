/*
 * Shows a vertically swiped pager of videos whose source is chosen from the launching intent's
 * extras, and fetches more on request. onCreate builds the feed view model from Koin and wires the
 * pager adapter and page-change callback. It then branches on the extras either to fetch a list
 * through the view model or to take one already held in AppState or the intent. Each fetch returns
 * a flow whose states go to a matching handle method, and every success ends in showVideos, which
 * for a logged-in user first looks up like statuses and merges them in handleDeeplinkResponse
 * before filling the adapter. The fields page, totalPages, loadedCount, canLoadMore and
 * pendingPosition carry paging and scroll state between these steps, and the mode flags set in
 * onCreate decide which request loadFeed sends.
 */
package com.miriria.feed.vertical

import session.AccountProvider
import session.UserSession
import adapter.VideoPagerAdapter
import analytics.AnalyticsCallback
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.base2.BaseActivity
import ui.DialogUtils
import callbacks.VideoEvents
import app.video.CategoryParams as CategoryRequest
import com.miriria.domain.entities.feed.Product
import com.miriria.feed.exceptions.PlayerException
import com.google.android.exoplayer2.ExoPlayer
import com.google.firebase.analytics.FirebaseAnalytics
import settings.SettingsRepository as ConfigStore
import app.di.sdkCoreModule as coreModule
import databinding.TimelineBinding
import app.dialog.commonvertical.MessageDialog
import app.hashtag.HashtagQuery as HashtagRequest
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import videolike.VideosLikeRequest as LikeStatusRequest
import logging.Logger as ErrorLogger
import app.client.model.VideoInfo as Video
import app.di.sdkFeedModule as feedModule
import navigation.VideoSource
import org.koin.android.ext.android.inject
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import pager.FeedPageChangeCallback
import pager.ProductCallback
import app.base2.ShareHelper as Pagination
import app.analytics2.ScreenType as PlaybackEvent
import app.dto.TimelineProfileParams as EventVideosRequest
import app.dto.ProfileParams as LikedVideosRequest
import com.telvora.R
import app.state3.DiscoverState as FreshArrivalState
import app.state3.ViewState as SearchState
import app.feed5.DiscoverRequest as SearchQuery
import session.UserSession as LoginState
import app.session.SessionConfig as ConfigModule
import flags.FeatureFlags
import app.permission.AppState
import app.result2.VideoLikeResult as LikeStatusState
import app.result2.UserVideoFeedResult as PagedVideoState
import app.result2.WidgetDataResult as RailState
import app.result2.UserVideoListResult as UserVideoState
import app.result2.VideoDetailsResult as VideoDetailState
import app.result2.UserVideosResult as VideoListState
import api.codes.ApiErrorCode as StatusCode
import session.AccountProvider as HashtagStore
import com.miriria.feed.vertical.SessionTimer as WatchTimeTracker
import data.video.VideoDetailParams as TrendingRequest
import app.challenge3.ChallengeDetailParams as UserVideosRequest
import feed.viewmodel.TimelineViewModel as FeedRepository
import feed.VideoMapper
import app.video.VideoEventByUserReq
import app.dto.UserFollowReqDto

/**
 * The adapter receives this activity as both its VideoEvents and ProductCallback listener. Most
 * VideoEvents callbacks here have empty bodies; the ones with code send analytics events or
 * view-model requests.
 */
class TimelineVerticalActivity : BaseActivity(), VideoEvents, ProductCallback {

    private lateinit var binding: TimelineBinding
    private lateinit var adapter: VideoPagerAdapter
    /**
     * Built in onCreate. Every fetch helper calls it through ?., so a helper used before onCreate
     * returns null and its caller launches no collection.
     */
    private var feedRepository: FeedRepository? = null

    /**
     * Set only by the profile branches of onCreate, together with isProfileVideo. fetchLikedVideos
     * reads it, so calling that helper when neither branch ran throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var userId: String
    /**
     * Assigned on every onCreate. It also decides whether blocked users are filtered and whether
     * addVideos is called with isNeedToAppend true.
     */
    private lateinit var fromSource: String
    /**
     * Assigned only in the DEEPLINK_VIDEO branch, which is the only caller of fetchTrendingVideos.
     */
    private lateinit var videoId: String

    /**
     * loadFeed tests the mode flags in the order isProfileVideo, isHashtagByTitle, isHashtagById,
     * isEventType, and the first true one picks the request. With none set, loadFeed sends
     * nothing.
     */
    private var isHashtagById: Boolean = false
    internal var isDeeplink: Boolean = false
    private var isHashtagByTitle: Boolean = false
    private var isEventType: Boolean = false
    private var eventType: String? = null
    /**
     * Each of these is assigned only in the branch that also sets its flag. loadFeed reads a value
     * only when that flag is true, so it never reads one that is still unset.
     */
    private lateinit var hashtagId: String
    private lateinit var hashtagTitle: String
    private var isProfileVideo: Boolean = false
    /**
     * Comes either from the caller's total_page extra (-1 when absent) or from
     * Pagination.pageCount when a response for page 1 arrives.
     */
    internal var totalPages = 0
    /**
     * Running count of videos handed to the adapter. It is counted after blocked users are
     * removed, so it can be smaller than the number of videos fetched.
     */
    internal var loadedCount = 0

    private var analyticsCallback: AnalyticsCallback? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var player: ExoPlayer? = null

    /**
     * -1 means no pending jump. It is applied only when greater than 0 and is reset to -1 right
     * after, so it moves the pager once, on the first list shown.
     */
    private var pendingPosition: Int = -1

    /**
     * pageSize goes with the current page field in most requests. largePageSize is used only for
     * the hashtag-by-title request, which always asks for page 1.
     */
    private val pageSize = 10
    private val largePageSize = 50
    /**
     * Starts at 1. The offset extra overwrites it in the branches that take their list from
     * AppState, and reloadFeed sets it back to 1.
     */
    internal var page = 1
    /**
     * Set to true after each list is added. Nothing in this class sets it to false.
     */
    internal var canLoadMore = true

    private val accountProvider: AccountProvider by inject()

    /**
     * LoginState and HashtagStore are aliases of UserSession and AccountProvider. So loginState
     * and userSession resolve the same type, as do hashtagStore and accountProvider, through
     * different injection helpers.
     */
    private val loginState: LoginState by KoinJavaComponent.inject<LoginState>(LoginState::class.java)
    private val hashtagStore: HashtagStore by KoinJavaComponent.inject<HashtagStore>(HashtagStore::class.java)
    /**
     * Resolved by the qualifier name, so a definition registered under "config_module" must exist
     * by the time onCreate first reads this field.
     */
    private val configModule: ConfigModule by KoinJavaComponent.inject<ConfigModule>(
        ConfigModule::class.java,
        named("config_module")
    )

    private val configStore: ConfigStore by inject()
    private val userSession: UserSession by inject()

    init {
        // Runs at construction, before onCreate. This way the modules are registered before any
        // inject delegate is first read and before the getKoin().get() calls below.
        loadKoinModules(feedModule + coreModule)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each of the thirteen arguments is resolved from the global Koin by the type inferred for
        // that constructor parameter. A new instance is created on every onCreate, so nothing it
        // holds survives a recreation of the activity.
        feedRepository = FeedRepository(
            KoinJavaComponent.getKoin().get(),
            KoinJavaComponent.getKoin().get(),
            KoinJavaComponent.getKoin().get(),
            KoinJavaComponent.getKoin().get(),
            KoinJavaComponent.getKoin().get(),
            KoinJavaComponent.getKoin().get(),
            KoinJavaComponent.getKoin().get(),
            KoinJavaComponent.getKoin().get(),
            KoinJavaComponent.getKoin().get(),
            KoinJavaComponent.getKoin().get(),
            KoinJavaComponent.getKoin().get(),
            KoinJavaComponent.getKoin().get(),
            KoinJavaComponent.getKoin().get()
        )

        binding = TimelineBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Releases the video cache left over from a previous screen
        lifecycleScope.launch {
            VerticalFeedFragment.getCache()?.release()
            VerticalFeedFragment.setCache(null)
        }
        firebaseAnalytics = configModule.configModel.firebaseAnalytics
        // The result is cast safely. If it is not an AnalyticsCallback, analyticsCallback stays
        // null and every analyticsCallback?. call below does nothing.
        val miriRiaAnalyticsCallback = configModule.configModel.getMiriRiaAnalyticsCallback() as? AnalyticsCallback
        if (miriRiaAnalyticsCallback != null) {
            analyticsCallback = miriRiaAnalyticsCallback
        }

        lifecycleScope.launch {
            firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, "ActivityTimeline")
            })
        }
        lifecycleScope.launch {
            analyticsCallback?.onScreenOpened()
        }

        // The blocked list is seeded from the account only when it is null or empty, so a
        // non-empty list set elsewhere is kept.
        if (FeatureFlags.blockedUserIds.value.isNullOrEmpty()) {
            FeatureFlags.blockedUserIds.value = accountProvider.blockedUserIds.toMutableList()
        }

        setupBackButton()

        // The activity is passed as two listener arguments. An offscreen limit of 2 keeps up to
        // two pages on each side of the current one created.
        adapter = VideoPagerAdapter(supportFragmentManager, lifecycle, this, this)
        binding.viewPager.adapter = adapter
        binding.viewPager.offscreenPageLimit = 2
        setupRefresh()
        VerticalFeedFragment.setupPreCache(this)

        binding.viewPager.registerOnPageChangeCallback(FeedPageChangeCallback(this))
        // Pull-to-refresh starts disabled. Only the USER_ID branch enables it, and reloadFeed
        // refetches only while it is enabled.
        binding.swipeRefresh.isEnabled = false
        binding.swipeRefresh.isRefreshing = false

        // getStringExtra returns null when "from" is absent, and toString() on null gives the text
        // "null". So fromSource is never null and then matches none of the sources below.
        fromSource = intent.getStringExtra("from").toString()

        // The branches are tried in order and the first match wins. For example, an intent with
        // from="category" and a USER_ID follows the category branch, while one with only USER_ID
        // and hashtag_id follows the USER_ID branch.
        when {
            "DEEPLINK_VIDEO" == fromSource -> {
                binding.swipeRefresh.isEnabled = false
                videoId = intent.getStringExtra("VIDEO_ID").toString()
                lifecycleScope.launch {
                    // launchIn(this) collects inside the launched coroutine, which belongs to
                    // lifecycleScope, so collection ends when the activity is destroyed.
                    fetchTrendingVideos()?.onEach { handleSingleVideoResponse(it) }?.launchIn(this)
                }
            }

            "category" == intent?.getStringExtra("from") -> {
                val category = intent.getStringExtra("category_id").toString()
                // The pager has no items yet at this point. pendingPosition is kept so the jump
                // can be made again once showVideos has filled the adapter.
                pendingPosition = intent.getIntExtra("VIDEO_POSITION", -1)
                binding.viewPager.setCurrentItem(pendingPosition, true)
                lifecycleScope.launch {
                    fetchCategoryVideos(category)?.onEach { handleRailResponse(it) }?.launchIn(this)
                }
            }

            "fresh_arrival" == intent?.getStringExtra("from") -> {
                pendingPosition = intent.getIntExtra("VIDEO_POSITION", -1)
                binding.viewPager.setCurrentItem(pendingPosition, true)
                val query = SearchQuery("", "", 50, 1)
                lifecycleScope.launch {
                    fetchFreshArrivals(query)?.onEach { handleVideoResponse(it) }?.launchIn(this)
                }
            }

            "all video" == intent?.getStringExtra("from") -> {
                pendingPosition = intent.getIntExtra("VIDEO_POSITION", -1)
                val searchParam = intent.getStringExtra("search_param").toString()
                binding.viewPager.setCurrentItem(pendingPosition, true)
                val query = SearchQuery(searchParam, "", 10, 1)
                lifecycleScope.launch {
                    // Search results are handled by handleHashtagResponse, the method for the
                    // SearchState type.
                    fetchSearchVideos(query)?.onEach { handleHashtagResponse(it) }?.launchIn(this)
                }
            }

            VideoSource.PROFILE_VIDEO.toString() == intent.getStringExtra("from") -> {
                // The list comes from the shared AppState.itemList filled before this screen
                // opened. offset and total_page carry the caller's paging state over, and both
                // default to -1 when the extras are absent.
                val videos = AppState.itemList
                page = intent.getIntExtra("offset", -1)
                intent.getIntExtra("offset", -1)
                totalPages = intent.getIntExtra("total_page", -1)
                pendingPosition = intent.getIntExtra("VIDEO_POSITION", -1)
                userId = intent.getStringExtra("USER_ID").toString()
                isProfileVideo = true
                // toList() passes a new list, so later changes to AppState.itemList do not alter
                // what was handed to showVideos.
                showVideos(videos.toList())
            }

            // Reached only when "from" matched none of the earlier sources. It enables refresh,
            // shows the spinner and requests the user's videos at the current page, which is still
            // 1 here.
            intent?.getStringExtra("USER_ID")?.isNotEmpty() == true -> {
                binding.swipeRefresh.isEnabled = true
                binding.swipeRefresh.isRefreshing = true
                isProfileVideo = true
                userId = intent.getStringExtra("USER_ID").toString()
                pendingPosition = intent.getIntExtra("VIDEO_POSITION", -1)
                lifecycleScope.launch {
                    fetchLikedVideos()?.onEach { handleUserFeedResponse(it) }?.launchIn(this)
                }
            }

            // Takes its list from AppState like the profile branch. It also records eventType, so
            // that loadFeed can later fetch event videos.
            intent?.getStringExtra("eventType")?.isNotEmpty() == true -> {
                val videos = AppState.itemList
                page = intent.getIntExtra("offset", -1)
                intent.getIntExtra("offset", -1)
                totalPages = intent.getIntExtra("total_page", -1)
                pendingPosition = intent.getIntExtra("VIDEO_POSITION", -1)
                isEventType = true
                eventType = intent?.getStringExtra("eventType").orEmpty()
                showVideos(videos.toList())
            }

            intent?.getStringExtra("hashtag_id")?.isNotEmpty() == true -> {
                // A non-empty hashtag_id extra implies non-null extras, so this block always runs
                // once the branch is chosen.
                intent?.extras?.let { b ->
                    isProfileVideo = false
                    isHashtagByTitle = false
                    isHashtagById = true
                    hashtagId = b.getString("hashtag_id").orEmpty()
                    pendingPosition = intent.getIntExtra("VIDEO_POSITION", -1)
                    page = intent.getIntExtra("offset", -1)
                    intent.getIntExtra("offset", -1)
                    totalPages = intent.getIntExtra("total_page", -1)
                    AppState.itemList.let { showVideos(it.toList()) }
                }
            }

            intent?.getStringExtra("hashtag_title")?.isNotEmpty() == true -> {
                intent?.extras?.let { b ->
                    isProfileVideo = false
                    // The title flag is set and the id flag cleared, so loadFeed fetches by title
                    // for this screen.
                    isHashtagByTitle = true
                    isHashtagById = false

                    page = intent.getIntExtra("offset", -1)
                    intent.getIntExtra("offset", -1)
                    totalPages = intent.getIntExtra("total_page", -1)
                    hashtagTitle = b.getString("hashtag_title").orEmpty()
                    pendingPosition = intent.getIntExtra("VIDEO_POSITION", -1)

                    showVideos(AppState.itemList.toList())
                }
            }

            else -> {
                // Fallback for a list passed directly in the intent. If video_item is absent,
                // nothing is added and the pager stays empty.
                val items = intent?.getParcelableArrayListExtra<Video>("video_item")
                pendingPosition = intent.getIntExtra("VIDEO_POSITION", -1)
                binding.viewPager.setCurrentItem(pendingPosition, true)
                items?.let { showVideos(it.toList()) }
            }
        }

        // The tracker is started here and again in onRestart, and onStop stops it.
        WatchTimeTracker.init(this)
        WatchTimeTracker.start(1L)
    }

    /**
     * Clears the adapter and totalPages. It refetches from page 1 only while swipe refresh is
     * enabled, which happens only in the USER_ID branch.
     */
    private fun reloadFeed() {
        adapter.clearVideos()
        totalPages = 0
        if (binding.swipeRefresh.isEnabled) {
            page = 1
            loadFeed()
        }
    }

    private fun fetchSearchVideos(query: SearchQuery) =
        feedRepository?.getAllVideo(query)

    /**
     * Ignores the page field and always asks for page 1 with largePageSize items.
     */
    private fun fetchHashtagVideos(tag: String) =
        feedRepository?.getHashtagDetailVideo(HashtagRequest(tag, 1, largePageSize))

    /**
     * loadFeed calls this with hashtagId, which becomes the first argument of the request along
     * with pageSize and the current page.
     */
    private fun fetchUserVideos(uid: String) =
        feedRepository?.getChallengeDetailVideo(UserVideosRequest(uid, pageSize, page))

    private fun fetchFreshArrivals(query: SearchQuery) =
        feedRepository?.getFreshArrivalVideo(query)

    /**
     * Like the other paged helpers, this reads page at call time, so it requests whatever page the
     * field holds then.
     */
    private fun fetchCategoryVideos(category: String) =
        feedRepository?.getCurationDataById(CategoryRequest(category, pageSize, page))

    /**
     * Returns null when eventType is null, and then loadFeed's event branch launches nothing.
     */
    private fun fetchEventVideos() =
        eventType?.let { feedRepository?.getUserEventsVideo(EventVideosRequest(it, pageSize, page)) }

    private fun fetchLikedVideos() =
        feedRepository?.getUserVideo(LikedVideosRequest(userId, pageSize, page))

    private fun fetchTrendingVideos() =
        feedRepository?.getVideoDetails(TrendingRequest(videoId, pageSize, page))

    /**
     * Sends only the ids of the given videos. The answer is matched back to them by videoId in
     * handleDeeplinkResponse.
     */
    private fun fetchLikeStatuses(list: List<Video>) = feedRepository?.getVideoLikeByUser(
        LikeStatusRequest(list.map { it.videoId })
    )

    /**
     * Handles the fresh-arrival flow. Loading shows the progress bar, Success rebuilds each item
     * and passes it to showVideos, Idle is ignored, and Failure clears both spinners before
     * handleError.
     */
    private fun handleVideoResponse(response: FreshArrivalState) {
        when (response) {
            is FreshArrivalState.Loading -> binding.progressBar.visibility = View.VISIBLE
            is FreshArrivalState.Success -> {
                if (page == 1) {
                    totalPages = Pagination.pageCount(1, pageSize)
                    lifecycleScope.launch {
                        analyticsCallback?.onFreshArrivalsViewed()
                    }
                }
                // Each item is rebuilt with a blank status and isVideoLike false. Likes come only
                // from the lookup in showVideos for logged-in users.
                val videos = ArrayList<Video>()
                for (video in response.discoverInfo.data) {
                    videos.add(
                        Video(
                            commentCount = video.commentCount,
                            description = video.description,
                            likeCount = video.likeCount,
                            thumbnailUrl = video.thumbnailUrl,
                            title = video.title,
                            contentUrl = video.contentUrl,
                            user = video.user,
                            userId = video.userId,
                            videoId = video.videoId,
                            viewsCount = video.viewsCount,
                            taggedUsers = video.taggedUsers,
                            hashtagTitles = video.hashtagTitles,
                            hashtags = video.hashtags,
                            status = "",
                            isVideoLike = false,
                            products = video.products,
                            shoppable = video.shoppable
                        )
                    )
                }
                showVideos(videos)
            }

            is FreshArrivalState.Idle -> {}

            is FreshArrivalState.Failure -> {
                binding.progressBar.visibility = View.GONE
                binding.swipeRefresh.isRefreshing = false
                handleError(response.throwable)
            }
        }
    }

    /**
     * Handles category rail data. Success passes each item's video on unchanged and, unlike the
     * paged handlers, never updates totalPages.
     */
    private fun handleRailResponse(response: RailState) {
        when (response) {
            is RailState.Loading -> binding.progressBar.visibility = View.VISIBLE
            is RailState.Success -> {
                val widgetData = response.widgetData.data
                lifecycleScope.launch {
                    analyticsCallback?.onRailViewed()
                }
                val videos = ArrayList<Video>()
                // The videos sit one level down, in widgetData.data inside the response's
                // widgetData.data.
                for (item in widgetData.data.toMutableList()) {
                    videos.add(item.video)
                }
                showVideos(videos)
            }

            is RailState.Idle -> {}

            is RailState.Failure -> {
                binding.progressBar.visibility = View.GONE
                binding.swipeRefresh.isRefreshing = false
                handleError(response.throwable)
            }
        }
    }

    /**
     * Handles the hashtag-by-id flow from loadFeed. A success is shown as is, and totalPages is
     * not recalculated.
     */
    private fun handleListResponse(response: VideoListState) {
        when (response) {
            is VideoListState.Loading -> binding.progressBar.visibility = View.VISIBLE
            is VideoListState.Success -> {
                showVideos(response.userVideos.listVideos)
            }

            is VideoListState.Idle -> {}

            is VideoListState.Failure -> {
                binding.progressBar.visibility = View.GONE
                binding.swipeRefresh.isRefreshing = false
                handleError(response.throwable)
            }
        }
    }

    private fun handleHashtagResponse(response: SearchState) {
        when (response) {
            is SearchState.Loading -> binding.progressBar.visibility = View.VISIBLE
            is SearchState.Success -> {
                if (page == 1) {
                    // Only the first page sets the page total and fires the search analytics, so a
                    // later page changes neither.
                    totalPages = Pagination.pageCount(response.allVideoViewState.total, pageSize)
                    lifecycleScope.launch {
                        analyticsCallback?.onSearchResultsViewed()
                    }
                }
                // Search results have no status, so a blank one is filled in.
                val videos = ArrayList<Video>()
                for (video in response.allVideoViewState.data.videos) {
                    videos.add(
                        Video(
                            commentCount = video.commentCount,
                            description = video.description,
                            likeCount = video.likeCount,
                            thumbnailUrl = video.thumbnailUrl,
                            title = video.title,
                            contentUrl = video.contentUrl,
                            user = video.user,
                            userId = video.userId,
                            videoId = video.videoId,
                            viewsCount = video.viewsCount,
                            taggedUsers = video.taggedUsers,
                            hashtagTitles = video.hashtagTitles,
                            hashtags = video.hashtags,
                            status = "",
                            isVideoLike = video.isVideoLike,
                            products = video.products,
                            shoppable = video.shoppable
                        )
                    )
                }
                showVideos(videos)
            }

            is SearchState.Idle -> {}

            is SearchState.Failure -> {
                binding.progressBar.visibility = View.GONE
                binding.swipeRefresh.isRefreshing = false
                handleError(response.throwable)
            }
        }
    }

    /**
     * Handles the hashtag-by-title flow from loadFeed. The page total is taken from the response's
     * total, but only for page 1.
     */
    private fun handleTrendingResponse(response: PagedVideoState) {
        when (response) {
            is PagedVideoState.Loading -> binding.progressBar.visibility = View.VISIBLE
            is PagedVideoState.Success -> {
                if (page == 1) {
                    totalPages = Pagination.pageCount(response.userVideos.total, pageSize)
                }
                showVideos(response.userVideos.listVideos)
            }

            is PagedVideoState.Idle -> {}

            is PagedVideoState.Failure -> {
                binding.progressBar.visibility = View.GONE
                binding.swipeRefresh.isRefreshing = false
                handleError(response.throwable)
            }
        }
    }

    /**
     * Shared by the profile and event-type fetches. A success always stops the refresh spinner.
     */
    private fun handleUserFeedResponse(response: UserVideoState) {
        when (response) {
            is UserVideoState.Loading -> binding.progressBar.visibility = View.VISIBLE
            is UserVideoState.Success -> {
                binding.swipeRefresh.isRefreshing = false
                if (page == 1) {
                    totalPages = Pagination.pageCount(response.userVideos.total, pageSize)
                    lifecycleScope.launch {
                        analyticsCallback?.onUserVideosViewed()
                    }
                }
                // listUserVideos can be null. In that case nothing is shown and the progress bar
                // keeps its Loading visibility.
                response.userVideos.listUserVideos?.let { showVideos(it) }
            }

            is UserVideoState.Idle -> {}

            is UserVideoState.Failure -> {
                binding.progressBar.visibility = View.GONE
                binding.swipeRefresh.isRefreshing = false
                handleError(response.throwable)
            }
        }
    }

    /**
     * Handles the single-video deeplink. The video is shown only when the status code equals
     * DATA_FOUND and its status is not inactive; the other two outcomes each show a dialog
     * instead.
     */
    private fun handleSingleVideoResponse(response: VideoDetailState) {
        when (response) {
            is VideoDetailState.Loading -> {
                binding.progressBar.visibility = View.VISIBLE
            }

            is VideoDetailState.Success -> {
                if (response.videoDetails.statusCode == StatusCode.DATA_FOUND.code) {
                    // The match ignores case, so "Inactive" and "INACTIVE" both count. In this
                    // case the progress bar is left as Loading set it.
                    if (response.videoDetails.data.videoData.status.equals("inactive", true)) {
                        val msgDialog = MessageDialog(
                            message = getString(R.string.tag_inactive),
                            primaryButtonText = resources.getString(R.string.ok)
                        )
                        msgDialog.isCancelable = false
                        msgDialog.show(supportFragmentManager, "Tag")
                    } else {
                        binding.progressBar.visibility = View.GONE
                        binding.contentLayout.visibility = View.VISIBLE
                        binding.swipeRefresh.isRefreshing = false
                        val video = response.videoDetails.data.videoData
                        val videos = ArrayList<Video>()
                        videos.add(
                            Video(
                                commentCount = video.commentCount,
                                description = video.description,
                                likeCount = video.likeCount,
                                thumbnailUrl = video.thumbnailUrl,
                                title = video.title,
                                contentUrl = video.contentUrl,
                                user = video.user,
                                userId = video.userId,
                                videoId = video.videoId,
                                viewsCount = video.viewsCount,
                                taggedUsers = video.taggedUsers,
                                hashtagTitles = video.hashtagTitles,
                                hashtags = video.hashtags,
                                status = video.status,
                                isVideoLike = video.isVideoLike,
                                products = video.products,
                                shoppable = video.shoppable
                            )
                        )
                        showVideos(videos)
                    }
                } else {
                    binding.progressBar.visibility = View.GONE
                    binding.swipeRefresh.isRefreshing = false
                    val msgDialog = MessageDialog(
                        message = getString(R.string.load_error),
                        primaryButtonText = resources.getString(R.string.ok)
                    )
                    msgDialog.isCancelable = false
                    msgDialog.show(supportFragmentManager, "Tag")
                }
            }

            is VideoDetailState.Idle -> {}

            is VideoDetailState.Failure -> {
                binding.progressBar.visibility = View.GONE
                binding.swipeRefresh.isRefreshing = false
                handleError(response.throwable)
            }
        }
    }

    /**
     * Merges the like statuses into the list given to showVideos and then fills the adapter. It is
     * used for every source once the user is logged in. Loading changes nothing on screen.
     */
    private fun handleDeeplinkResponse(
        list: List<Video>,
        response: LikeStatusState
    ) {
        when (response) {
            is LikeStatusState.Loading -> {}
            is LikeStatusState.Success -> {
                binding.progressBar.visibility = View.GONE
                binding.contentLayout.visibility = View.VISIBLE
                // toMutableList copies the list but not its elements. Removals here leave the
                // caller's list alone, while the isVideoLike flags are set on the same Video
                // objects.
                val videos = list.toMutableList()
                val likes = response.videoLikeList
                val blockedUsers = hashtagStore.blockedUserIds
                var i = 0
                // A manual index is used because removeAt shifts later items down. For example,
                // with [A from a blocked user, B], i=0 removes A, continue keeps i at 0, and B is
                // then checked at index 0.
                while (i < videos.size) {
                    if (likes.videosId.contains(videos[i].videoId)) {
                        videos[i].isVideoLike = true
                    }
                    // Videos of blocked users are hidden unless opened from a deeplink
                    if (fromSource != "DEEPLINK_VIDEO" &&
                        blockedUsers.contains(videos[i].userId)
                    ) {
                        videos.removeAt(i)
                        continue
                    }
                    i++
                }
                adapter.addVideos(videos, isNeedToAppend = fromSource == "DEEPLINK_VIDEO")
                // Counts only the videos kept after filtering.
                loadedCount += videos.size
                canLoadMore = true
                // Only positions above 0 are applied. For example, 3 jumps straight to the fourth
                // page without animation and then clears the value, while 0 or -1 leaves the pager
                // on its first page.
                if (pendingPosition > 0) {
                    binding.viewPager.setCurrentItem(pendingPosition, false)
                    pendingPosition = -1
                }
            }

            is LikeStatusState.Idle -> {}

            is LikeStatusState.Failure -> {
                binding.progressBar.visibility = View.GONE
                binding.swipeRefresh.isRefreshing = false
                handleError(response.throwable)
            }
        }
    }

    /**
     * Reports the swipe to analytics only when the page supplies a video.
     */
    override fun onVideoSwiped(video: Video?) {
        if (video != null) {
            lifecycleScope.launch {
                analyticsCallback?.onVideoSwiped()
            }
        }
    }

    override fun onVideoLiked(video: Video?) {
        if (video != null) {
            // The page tells of the tap before it turns its like over: a video not liked yet is being liked.
            feedRepository?.userEvent(VideoEventByUserReq(VideoMapper.getLikeType(this, !video.isVideoLike), video.videoId, VideoMapper.mapToVideoMeta(video)))
            lifecycleScope.launch {
                analyticsCallback?.onVideoLiked(video)
            }
        }
    }

    /**
     * The follow request carries 1 for follow and 0 for unfollow, along with the video owner's id,
     * which may be null. Analytics receives an empty string in place of a null id.
     */
    override fun onFollowChanged(isFollowed: Boolean, video: Video?) {
        feedRepository?.getUserFollow(UserFollowReqDto(if (isFollowed) 1 else 0, video?.userId))
        if (isFollowed) {
            lifecycleScope.launch {
                analyticsCallback?.onUserFollowed(video?.userId.orEmpty())
            }
        } else {
            lifecycleScope.launch {
                analyticsCallback?.onUserUnfollowed(video?.userId.orEmpty())
            }
        }
    }

    /**
     * Only reports the share to analytics.
     */
    override fun onShareClicked(video: Video) {
        lifecycleScope.launch {
            analyticsCallback?.onVideoShared()
        }
    }

    /**
     * Keeps the most recently reported player, and each call replaces the previous one.
     */
    override fun onPlayerCreated(video: Video, player: ExoPlayer) {
        this.player = player
    }

    /**
     * An empty link shows the error toast. A non-empty one is opened with ACTION_VIEW, and any
     * exception from startActivity, such as when no app can handle the link, shows the same toast.
     */
    override fun onProductClicked(product: Product, position: Int) {
        if (product.shoppableLink.length > 0) {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(product.shoppableLink)
            )
            try {
                startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(this, R.string.error_link, Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(this, R.string.error_link, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * These callbacks have empty bodies, so those events cause no action in this activity.
     */
    override fun onHashtagClicked(hashtag: String) {}
    override fun onCommentClicked(video: Video) {}
    override fun onPlaybackPaused() {}
    override fun onProfileClicked(video: Video) {}
    override fun onMentionClicked(userName: String, video: Video) {}
    override fun onPlaybackResumed() {}
    override fun onSoundClicked(soundId: String) {}
    override fun onMoreClicked(video: Video) {}
    override fun onDownloadClicked(video: Video) {}
    override fun onDuetClicked(video: Video) {}
    override fun onMuteChanged(video: Video, isMuted: Boolean) {}
    override fun onReportClicked(video: Video) {}
    override fun onVideoCompleted(video: Video) {}
    override fun onVideoStarted(video: Video) {}
    override fun onDescriptionClicked(video: Video) {}
    override fun onBookmarkChanged(video: Video, isBookmarked: Boolean) {}
    override fun onShopClicked(video: Video) {}
    override fun onSwipeUp() {}
    override fun onPlaybackFailed(event: PlaybackEvent, error: Throwable) {}
    override fun onPlayerError(exception: PlayerException, video: Video) {}
    override fun onVideoPaused(video: Video) {}

    /**
     * Sends the request for the current mode flag, using the current page and pageSize. It has no
     * branch for the category, fresh-arrival, search, deeplink or intent-list sources, so it does
     * nothing for them.
     */
    internal fun loadFeed() {
        when {
            isProfileVideo -> {
                lifecycleScope.launch {
                    fetchLikedVideos()?.onEach { handleUserFeedResponse(it) }?.launchIn(this)
                }
            }

            isHashtagByTitle -> {
                val title = hashtagTitle
                lifecycleScope.launch {
                    fetchHashtagVideos(title)?.onEach { handleTrendingResponse(it) }?.launchIn(this)
                }
            }

            isHashtagById -> {
                val id = hashtagId
                lifecycleScope.launch {
                    fetchUserVideos(id)?.onEach { handleListResponse(it) }?.launchIn(this)
                }
            }

            isEventType -> {
                lifecycleScope.launch {
                    fetchEventVideos()?.onEach { handleUserFeedResponse(it) }?.launchIn(this)
                }
            }
        }
    }

    /**
     * Logged-in users go through a like-status lookup that ends in handleDeeplinkResponse. Guests
     * have the list added to the adapter directly here, with the same counter and position
     * handling and no blocked-user filter.
     */
    private fun showVideos(u0: List<Video>) {
        val isLoggedIn = loginState.isLoggedIn()

        if (isLoggedIn) {
            // Marks the liked videos before they are shown
            lifecycleScope.launch {
                // The lambda captures u0, so the response is merged into the same list whose ids
                // were requested.
                fetchLikeStatuses(u0)?.onEach { handleDeeplinkResponse(u0, it) }?.launchIn(this)
            }
        } else {
            binding.progressBar.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
            adapter.addVideos(u0, isNeedToAppend = fromSource == "DEEPLINK_VIDEO")
            // Adds the full list size, since this path removes nothing.
            loadedCount += u0.size
            canLoadMore = true
            if (pendingPosition > 0) {
                binding.viewPager.setCurrentItem(pendingPosition, false)
                pendingPosition = -1
            }
        }
    }

    /**
     * UnknownHostException and ConnectException swap the content for the no-internet view. Any
     * other error is logged and shown as a generic message.
     */
    private fun handleError(ex: Throwable) {
        when (ex) {
            is UnknownHostException,
            is ConnectException -> {
                binding.noInternetView.visibility = View.VISIBLE
                binding.contentLayout.visibility = View.GONE
            }

            else -> {
                ErrorLogger.log(ex)
                DialogUtils.showMessage(
                    this,
                    getString(R.string.generic_error)
                )
            }
        }
    }

    /**
     * The listener is attached whenever USER_ID is present, including the PROFILE_VIDEO branch.
     * Refresh only fires where swipeRefresh was enabled, which is the USER_ID branch.
     */
    private fun setupRefresh() {
        if (intent?.getStringExtra("USER_ID")?.isNotEmpty() == true) {
            binding.swipeRefresh.setOnRefreshListener { reloadFeed() }
        }
    }

    private fun setupBackButton() {
        binding.toolbar.backButton.setOnClickListener { onBackClicked(it) }
    }

    /**
     * The view argument is not read. The call goes straight to onBackPressed.
     */
    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    /**
     * onCreate starts the tracker the first time. This call restarts it after each onStop, so it
     * runs only while the activity is between start and stop.
     */
    override fun onRestart() {
        super.onRestart()
        WatchTimeTracker.start(1L)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Each stop reports the screen as closed and stops the tracker, pairing with the start in
     * onCreate or onRestart.
     */
    override fun onStop() {
        super.onStop()
        lifecycleScope.launch {
            // lifecycleScope is still active in onStop, so this launch runs. It is cancelled only
            // when the activity is destroyed.
            analyticsCallback?.onScreenClosed()
        }
        WatchTimeTracker.stop()
    }
}
