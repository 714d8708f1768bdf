/*
 * Shows a vertically paged video feed in a ViewPager2. Videos load a page at a time through
 * FeedViewModel, and for logged-in users each page is merged with the user's like list and has
 * hidden users' videos removed before the adapter gets it. onViewCreated prepares the shared
 * pre-cache, the adapter and the listeners; onResume asks for the first page while the adapter is
 * empty; onPageShown asks for later pages and sends the next videos' URLs to PreCachingManager.
 * Likes, views, plays and follows go through the view model, and their answers flow through
 * actionStates to handleActionState, which redraws the pages. binding, feedCallback and the
 * adapter exist only after onCreateView and onViewCreated have run.
 */
package com.miriria.feed.vertical

import app.launch.LaunchType
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import dialog.ApiDeactivateDialog
import app.session.SessionConfig as ConfigStore
import app.client.model.VideoInfo as Video
import com.miriria.domain.entities.feed.MetaIdsReqDto
import com.miriria.domain.entities.feed.Product
import core.SdkState
import entity.ProductClickEvent
import com.miriria.feed.exceptions.PlayerException
import com.miriria.feed.vertical.service.PreCachingManager
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.firebase.analytics.FirebaseAnalytics
import app.analytics2.ScreenType as ErrorType
import databinding.PlusSawFeedVerticalFeedFragmentBinding as VerticalFeedBinding
import app.client.model.FeedVideoParams as VideoListRequest
import app.client.model.HomeFeed as VideoPage
import app.di.sdkFeedModule as feedModule
import api.codes.ApiErrorCode as StatusCode
import app.error.ApiErrorNotifier
import listener.NavigationListener as FeedListener
import videolike.VideosLikeRequest as VideoLikeListRequestDto
import app.feed.player.SquareFeedCache
import com.facebook.soloader.SoLoader.isInitialized as isAppInitialized
import tokenstorage.TokenStorage as UserPreferences
import java.io.File
import store.HashtagStore
import app.feed2.PlayerListener as VideoListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.feed3.AdMixedPagerAdapter as VideoFeedAdapter
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor as SizeLimitedEvictor
import analytics.events.CompositeEventListener as AnalyticsCallback
import app.menu.MenuItemType as MenuKey
import feed.viewmodel.FeedViewModel
import app.base2.ToastHelper as ToastUtils
import session.AccountProvider
import session.UserSession
import app.result2.UserEventResult as ActionState
import app.result2.MetaIdsResult as BlockedState
import app.result2.HomeFeedResult as FeedState
import app.result2.VideoLikeResult as LikeState
import app.video.MetakeyData
import app.video.VideoEventByUserReq
import app.dto.UserFollowReqDto
import kotlinx.coroutines.flow.MutableSharedFlow
import app.ugc.UgcLayoutType as NavItem
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import util.navIconTint as getIconTintColor
import app.common.util.isNetworkAvailable
import app.base2.ShareHelper.pageCount
import util.PasswordValidator
import com.telvora.R
import com.facebook.soloader.SoLoader as AppInitializer
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider as CacheDatabaseProvider
import flags.FeatureFlags
import app.session.SessionConfig as ConfigModule
import app.di.sdkCoreModule as coreModule

/**
 * The fragment is its own FeedCallback (feedCallback is set to this) and is the player listener
 * handed to the adapter, so a subclass that overrides these callbacks changes what the feed's
 * pages trigger.
 */
open class VerticalFeedFragment : Fragment(),
    FeedCallback,
    VideoListener{

    /**
     * Read for login state and for whether each coach mark was done; login decides whether blocked
     * ids, like lists and action states are collected at all.
     */
    private val featureToggles: UserPreferences by KoinJavaComponent.inject(UserPreferences::class.java)
    /**
     * Injected under the "config_module" qualifier; its configModel supplies the validation flag,
     * launch type, analytics objects, coach mark switch and navigation menu entries.
     */
    private val sdkConfig: ConfigModule by KoinJavaComponent.inject(ConfigModule::class.java, named("config_module"))
    val feedSettings: UserSession by inject()
    /**
     * Its blockedUserIds are checked in handleLikeState to drop those users' videos from each
     * page.
     */
    private val blockedIds: HashtagStore by KoinJavaComponent.inject(HashtagStore::class.java)
    // What the likes and follows sent from this feed answer (handleActionState redraws the pages).
    private val actionStates = MutableSharedFlow<ActionState>(extraBufferCapacity = 16)
    private val preloadConfig: ConfigStore by inject()
    /**
     * Supplies the app settings (ads block, navigation mode) and the blocked users used to seed
     * FeatureFlags.
     */
    private val feedConfig: AccountProvider by inject()

    // Binding
    private lateinit var binding: VerticalFeedBinding
    /**
     * Null when the app settings carry no ads block, and again after onDestroyView; every use is
     * null-safe, so without an adapter no page is requested and nothing is shown.
     */
    private var feedAdapter : VideoFeedAdapter? = null

    // ViewModel
    val viewModelHolder: FeedViewModel by viewModel()

    /**
     * Set in onAttach only when the host activity implements FeedListener; when it is null, the
     * discover, profile, upload and user-info calls are skipped.
     */
    private var listener: FeedListener? = null
    /**
     * Assigned to this in onViewCreated; the back-press handler registered in onAttach and the
     * failure branches read it, so they depend on onViewCreated having run.
     */
    private lateinit var feedCallback: FeedCallback
    /**
     * Holds the last player passed to onPlayerAttached.
     */
    private var player: ExoPlayer? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var analyticsCallback: AnalyticsCallback? = null

    // Pagination
    private val pageSize = 10
    /**
     * Set only from page 1's answer; while it is 0, onPageShown's pageNumber < totalPages check
     * fails, so no further page is asked for before the first arrives.
     */
    private var totalPages = 0
    /**
     * 1-based page number, read by videoFlow when the request is built, so onPageShown raises it
     * before calling getVideoService.
     */
    private var pageNumber = 1
    /**
     * Running count of videos actually added to the adapter, after hidden users' videos are
     * removed.
     */
    private var loadedCount = 0
    private var hasNext = true
    /**
     * Becomes true once pageNumber reaches totalPages, which stops onPageShown from asking for
     * more.
     */
    private var isLastPage = false

    // Position
    private var currentPosition = 0
    /**
     * Gate read by showCoachMark; false skips straight to the creator coach mark.
     */
    private var isCoachMarkEnabled = true
    /**
     * Milliseconds each coach mark dialog stays up before it is marked done and dismissed
     * automatically.
     */
    private val coachMarkDelay = 5000L

    init {
        // Runs at construction, before any injected property is first read; the by-inject
        // delegates resolve lazily on first access in onAttach, onCreate and later.
        loadKoinModules(feedModule + coreModule)
    }

    companion object CacheHolder {
        /**
         * Builds the ExoPlayer SimpleCache only when none is held yet; ExoPlayer refuses a second
         * SimpleCache on the same folder, so later views reuse the first one. The evictor keeps
         * the folder under the size limit by dropping least recently used content.
         */
        fun setupPreCache(context: Context) {
            // 90 × 1024 × 1024 = 94,371,840 bytes.
            val cacheSize = 90L * 1024L * 1024L // 90 MB
            val evictor = SizeLimitedEvictor(cacheSize)
            val provider = CacheDatabaseProvider(context)
            if (getCache() == null) {
                val cacheDir = File(context.cacheDir, "exoPreCache")
                val preCache = SimpleCache(cacheDir, evictor, provider)
                setCache(preCache)
            }
        }

        /** The process's one cache on "exoPreCache", which the square feed's pages share (SquareFeedCache). */
        fun getCache(): SimpleCache? {
            return SquareFeedCache.videoCache
        }

        /**
         * Storing null lets the next setupPreCache build a fresh cache on the same folder.
         */
        fun setCache(cache: SimpleCache?) {
            SquareFeedCache.videoCache = cache
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Initialises the native library loader only if it is not initialised yet; with no
        // activity this step is skipped.
        activity?.application?.let { app ->
            if (!isAppInitialized()) {
                AppInitializer.init(app, false)
            }
        }
        if (context is Activity) {
            try {
                // Hosts that do not implement FeedListener leave listener null rather than
                // failing.
                if (context is FeedListener) {
                    listener = context
                }
            } catch (e: ClassCastException) {
                throw ClassCastException("$context must implement onSomeEventListener")
            }
        }
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(this,
            object : OnBackPressedCallback(true) {
                // Registered with this fragment as lifecycle owner, so it handles back only while
                // the fragment is started and goes away when the fragment is destroyed. Here
                // onNavigateBack finishes the activity.
                override fun handleOnBackPressed() {
                    feedCallback.onNavigateBack()
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // May be null, in which case the screen-view and comment-click events are not logged.
        firebaseAnalytics = sdkConfig.configModel.firebaseAnalytics
        // Kept only when the config provides one; otherwise the field stays null.
        sdkConfig.configModel.getMiriRiaAnalyticsCallback()?.let { analyticsCallback = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself; binding is lateinit, so any use before this line throws.
        binding = VerticalFeedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the adapter with the view; a page answer that arrives later finds no adapter and
        // adds nothing, and onPageShown returns early.
        feedAdapter = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the pre-caching service that onPageShown starts, once the fragment itself is
        // destroyed rather than only its view.
        context?.let {
            val preCachingService = Intent(context, PreCachingManager::class.java)
            it.stopService(preCachingService)
        }
    }

    override fun onStart() {
        super.onStart()
        // SessionTimer.init runs in onViewCreated, which comes before every onStart.
        SessionTimer.start(1L)
    }

    override fun onStop() {
        super.onStop()
        // This pairs with SessionTimer.start in onStart.
        SessionTimer.stop()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so each return to the screen counts as another "HomeFeed" view.
        lifecycleScope.launch {
            firebaseAnalytics?.logEvent(
                FirebaseAnalytics.Event.SCREEN_VIEW,
                bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to "HomeFeed")
            )
        }
        lifecycleScope.launch{
            // The first page is asked for here, and again on a later resume while the adapter is
            // still empty. A null adapter means no request.
            if (feedAdapter?.isEmpty2() == true) {
                getVideoService()
            }
        }
        // The host is told about the current session each time the screen resumes.
        listener?.onUserInfoUpdated(feedSettings)
        // The back button row is shown only when the config enables it.
        this@VerticalFeedFragment.binding.bottomNav.visibility = if (sdkConfig.configModel.isEnableBackButton) View.VISIBLE else View.GONE
       // The navigation mode picks the menu. FULL_UGC passes false and TOP_BAR passes true; any
       // other or null mode passes the opposite of isBottomBarEnable. For example, no mode with
       // the bottom bar enabled passes false, which hides the custom menu and the upload button.
       when(feedConfig?.appSettings?.let { PasswordValidator.getNavMenuMode(it, sdkConfig.configModel, feedSettings) }) {
            NavItem.FULL_UGC -> {
                updateNavigationMenu(false)
            }
            NavItem.TOP_BAR-> {
                updateNavigationMenu(true)
            }
            else -> {
                updateNavigationMenu(!sdkConfig.configModel.isBottomBarEnable)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing below runs for an unvalidated config, because the Throwable escapes the
        // lifecycle call.
        if(!sdkConfig.configModel.isSDKValidated){
            throw Throwable("SDK is not validated. Please validate the SDK with API and Secret Key")
        }
        feedCallback = this

        context?.let{
            // Runs for every new view, but the cache is built only the first time.
            CacheHolder.setupPreCache(it)
        }

        // Reset pagination
        loadedCount = 0
        // Together with loadedCount and isLastPage, this starts a recreated view again from page
        // 1; totalPages is set again when page 1's answer comes.
        pageNumber = 1
        isLastPage = false
        // Seeded from the account's stored blocked users only while the flag holds nothing;
        // handleBlockedIds later overwrites it with the server's lists.
        if (FeatureFlags.blockedVideoIds.value.isNullOrEmpty()) {
            FeatureFlags.blockedVideoIds.value = feedConfig?.getBlockedUsers()?.toMutableList()
        }
        // Only logged-in users fetch the blocked lists; the collector runs in the fragment's
        // lifecycleScope rather than the view's.
        if (featureToggles.isLoggedIn()) {
            lifecycleScope.launch{
                metaIdsFlow().collect { handleBlockedIds(it) }
            }
        }

        // Built only when the app settings include an ads block, from its nativeAds; the fragment
        // is passed both as feedCallback and as the player listener.
        feedAdapter = feedConfig?.appSettings?.ads
            ?.let { VideoFeedAdapter(this, it.nativeAds, feedCallback, this) }

        binding.viewPager.adapter = feedAdapter
        // Keeps two pages on each side of the shown one, so neighbouring pages are created before
        // a swipe reaches them.
        binding.viewPager.offscreenPageLimit = 2
        // The first page is asked for in onResume, while the adapter is still empty.
        swipeRefresh()

        // Calls back into onPageShown with the shown position, which drives paging and
        // pre-caching.
        binding.viewPager.registerOnPageChangeCallback(PageChangeListener(this))

        // APP launches need isEnableCoachMark to show it, while SDK launches always try;
        // showCoachMark still skips a coach mark already done.
        if (sdkConfig.configModel.launchType == LaunchType.APP && sdkConfig.configModel.isEnableCoachMark) {
            showCoachMark()
        }
        else if( sdkConfig.configModel.launchType == LaunchType.SDK){
            showCoachMark()
        }

        // The shared flow has no replay, so without this collector emitted answers are not kept;
        // for logged-out users, like and follow answers never redraw the pages.
        if (featureToggles.isLoggedIn()) {
            lifecycleScope.launch{
                actionStateFlow().collect { handleActionState(it) }
            }
        }
        // Observes with viewLifecycleOwner, so it must be called from here or later, and it stops
        // with the view.
        observeBusinessErrors()

        // Each button forwards to listener or feedCallback; with no listener, the discover,
        // profile and upload buttons do nothing.
        binding.bottomNav.setOnClickListener {
            onBackButtonClick(it)
        }
        binding.discoverButton.setOnClickListener {
            onDiscoverClick(it)
        }
        binding.profileButton.setOnClickListener {
            onProfileClick(it)
        }
        binding.customMenu.setOnClickListener {
            onUploadClick(it)
        }

        context?.let {
            SessionTimer.init(
                it,
            )
        }
    }

    private fun onBackButtonClick(view: View?) {
        feedCallback.onNavigateBack()
    }

    private fun onDiscoverClick(view: View?) {
        listener?.navigateToDiscover()
    }

    private fun onProfileClick(view: View?) {
        listener?.onMyProfileRequested()
    }

    private fun onUploadClick(view: View?) {
        listener?.openCustomisedUrl()
    }

    fun swipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            onSwipeRefresh()
        }
    }

    /**
     * Loads nothing: the pull gesture only shows the spinner, which is hidden again after one
     * second.
     */
    private fun onSwipeRefresh() {
        lifecycleScope.launch { kotlinx.coroutines.delay(1000)
            binding.swipeRefresh.isRefreshing = false
        }
    }

    private fun actionStateFlow() = actionStates

    /**
     * Reads pageNumber and pageSize at call time, asking for 10 videos of the current page.
     */
    private fun videoFlow() = viewModelHolder.getVideos(VideoListRequest(page = pageNumber, perPage = pageSize))

    /**
     * The answer goes to handleBlockedIds.
     */
    private fun metaIdsFlow() = viewModelHolder.getMetaIds(MetaIdsReqDto(false, true, true))

    /**
     * Asks which of this page's video ids the user liked; a page with no list sends an empty id
     * list.
     */
    private fun likeStatusFlow(videoPage: VideoPage) = viewModelHolder.getVideoLikeByUser(
        VideoLikeListRequestDto(videoPage.listVideo?.map { it.videoId } ?: emptyList())
    )

    // State Handler
    fun getVideoService() {
     // A null context counts as no network. With a network, the page is collected in a child of
     // lifecycleScope and each state goes to handleFeedState. Without one, the empty view shows
     // only when an adapter exists and holds nothing, so a feed that already has videos stays
     // visible.
     if(context?.isNetworkAvailable() == true){
         lifecycleScope.launch {
             videoFlow().onEach { state ->
                 this@VerticalFeedFragment.handleFeedState(state)
             }.launchIn(this)
         }
     }
        else{
            binding.emptyView.visibility =
                if (feedAdapter?.isEmpty2() == true)
                    View.VISIBLE
                else
                    View.GONE
        }
    }

    /**
     * Only Success matters: it redraws every page so like and follow changes show; loading and
     * failure are ignored.
     */
    private fun handleActionState(state: ActionState) {
        when(state) {
            is ActionState.Loading -> {}
            is ActionState.Success -> {
                lifecycleScope.launch {
                    feedAdapter?.notifyDataSetChanged()
                }
            }
            is ActionState.Failure -> {}
            else -> {}
        }
    }

    /**
     * Loading shows the spinner. On Success, logged-in users wait for the like list, so the
     * spinner stays up until handleLikeState runs; logged-out users get the page at once.
     */
    private fun handleFeedState(state: FeedState) {
        when(state) {
            is FeedState.Loading -> {
                binding.loading.visibility = View.VISIBLE
            }
            is FeedState.Success -> {
                val videoPage = state.homeFeed
                if (featureToggles.isLoggedIn()) {
                    lifecycleScope.launch {
                        likeStatusFlow(videoPage).collect { handleLikeState(videoPage, it) }
                    }
                }
                else {
                    binding.loading.visibility = View.GONE
                    binding.content.visibility = View.VISIBLE
                    // Only page 1 sets totalPages, from the server's total and pageSize.
                    if (pageNumber == 1)
                        totalPages = pageCount(videoPage.total, pageSize)
                    videoPage.listVideo?.let { videos ->
                        feedAdapter?.addItems(videos)
                        // A page with a null list adds nothing and leaves loadedCount and hasNext
                        // unchanged.
                        loadedCount += videos.size
                        hasNext = true
                    }
                }
            }
            is FeedState.Failure -> {
                // The spinner is hidden and the error goes to feedCallback.onError, which is empty
                // in this class, so the feed stays as it was.
                val reason = state.throwable
                binding.loading.visibility = View.GONE
                feedCallback.onError(ErrorType.VIDEO_LIST, reason)
            }
            else -> {}
        }
    }

    /**
     * On Success both flags are replaced by the server's lists, and a missing list sets its flag
     * to null; other states leave the flags alone.
     */
    private fun handleBlockedIds(state: BlockedState) {
        when(state) {
            is BlockedState.Success -> {
                FeatureFlags.blockedVideoIds.value = state.metaIds?.data?.blockedByUser?.toMutableList()
                FeatureFlags.blockedUserIds.value = state.metaIds?.data?.blockedUser?.toMutableList()
            }
            else -> {}
        }
    }

    /**
     * Finishes a page for logged-in users: liked videos are flagged, blocked users' videos are
     * removed and the rest are appended; as in handleFeedState, only page 1 sets totalPages.
     */
    private fun handleLikeState(videoPage: VideoPage, state: LikeState) {
        when(state) {
            is LikeState.Loading -> {}
            is LikeState.Success -> {
                binding.loading.visibility = View.GONE
                binding.content.visibility = View.VISIBLE
                if (pageNumber == 1)
                    totalPages = pageCount(videoPage.total, pageSize)
                // toMutableList makes a new list holding the same Video objects, so isVideoLike is
                // set on the page's own videos.
                videoPage.listVideo?.let { videos ->
                    val visibleVideos = videos.toMutableList()
                    val likeStatus = state.videoLikeList
                    val hiddenUserIds = blockedIds.blockedUserIds
                    // After removeAt, the next video shifts into index, so continue skips index++.
                    // Example: [A liked, B from a hidden user, C] flags A, removes B and then
                    // checks C at index 1, leaving [A, C] and adding 2 to loadedCount.
                    var index = 0
                    // Mark liked videos and drop those of hidden users
                    while (index < visibleVideos.size) {
                        if (likeStatus.videosId.contains(visibleVideos[index].videoId)) {
                            visibleVideos[index].isVideoLike = true
                        }
                        if (hiddenUserIds.contains(visibleVideos[index].userId)) {
                            visibleVideos.removeAt(index)
                            continue
                        }
                        index++
                    }
                    feedAdapter?.addItems(visibleVideos)
                    loadedCount += visibleVideos.size
                    hasNext = true
                }
            }
            is LikeState.Failure -> {
                // On failure none of the page's videos are added, and the error goes to
                // feedCallback.onError as LIKE_LIST.
                binding.loading.visibility = View.GONE
                val reason = state.throwable
                binding.loading.visibility = View.GONE
                feedCallback.onError(ErrorType.LIKE_LIST, reason)
            }
            else -> {}
        }
    }

    /**
     * Both the default back action and the deactivate dialog's action end the host activity.
     */
    override fun onNavigateBack() {
        activity?.finish()
    }

    /**
     * Choosing the dialog's action ends the activity through onNavigateBack.
     */
    private fun showApiDeactivateDialog(text: String, statusCode: Int) {
        ApiDeactivateDialog(text) {
            onNavigateBack()
        }.show(childFragmentManager, "APIDeactivateDialog")
    }

    fun observeBusinessErrors() {
        // Only SDK launches listen. BUSINESS_NOT_FOUND and ACCOUNT_DEACTIVATE each show their own
        // message, and any other code, or null, is ignored.
        if (sdkConfig.configModel.launchType == LaunchType.SDK) {
            ApiErrorNotifier.errorLiveData.observe(viewLifecycleOwner) { statusCode ->
                if (statusCode != null && StatusCode.BUSINESS_NOT_FOUND.code == statusCode) {
                    showApiDeactivateDialog(
                        getString(R.string.feed_business_not_found),
                        statusCode
                    )
                } else if (statusCode != null && StatusCode.ACCOUNT_DEACTIVATE.code == statusCode) {
                    showApiDeactivateDialog(
                        getString(R.string.feed_account_deactivated),
                        statusCode
                    )
                }
            }
        }
    }

    fun showCoachMark() {
        // Skipped when disabled or already done, going straight to the creator coach mark; closing
        // the dialog marks it done through its callback.
        if(isCoachMarkEnabled &&  !featureToggles.isSwipeCoachMarkDone()) {
            val coachMark = CoachMarkDialog {
                lifecycleScope.launch {
                    viewModelHolder.isDoneSwipeCoachMark(true)
                }
            }
            // Without an activity nothing is shown, but the timed job below still runs.
            activity?.supportFragmentManager?.let {
                coachMark.show(it, "TAG")
            }
            // After 5000 ms the dialog is marked shown and dismissed, then the creator coach mark
            // follows. This job runs only while the fragment is resumed and is cancelled if the
            // fragment's lifecycle ends first.
            lifecycleScope.launchWhenResumed {
                delay(coachMarkDelay)
                lifecycleScope.launch {
                    viewModelHolder.isDoneSwipeCoachMark(true)
                }
                coachMark.dismiss()
                onCoachCreatorMark()
            }
        }
        else {
            onCoachCreatorMark()
        }
    }

    fun onCoachCreatorMark() {
        // The creator coach mark appears only in FULL_UGC mode; any other or null mode returns at
        // once.
        if(NavItem.FULL_UGC != feedConfig?.let { PasswordValidator.getNavMenuMode(it.appSettings, sdkConfig.configModel, feedSettings) }) {
            return
        }
            // It is further limited to APP launches with coach marks enabled and not done before.
            if(sdkConfig.configModel.launchType == LaunchType.APP
            && sdkConfig.configModel.isEnableCoachMark &&
            !featureToggles.isCreatorCoachMarkDone()) {
                val coachMark = CreatorCoachMarkDialog {
                    lifecycleScope.launch {
                        viewModelHolder.isDoneCreatorCoachMark(true)
                    }
                }
                activity?.supportFragmentManager?.let {
                    coachMark.show(it, "TAG")
                }

                // The timer runs in the dialog's own scope, so if the user closes it early, the
                // pending dismiss is cancelled along with the dialog; it runs only while resumed.
                coachMark.lifecycleScope.launchWhenResumed {
                    delay(coachMarkDelay)
                    coachMark.lifecycleScope.launch {
                        viewModelHolder.isDoneCreatorCoachMark(true)
                    }
                    coachMark.dismiss()
                }
            }
    }

    override fun onVideoClick(video: Video?) {
        video?.let {
            // A null video sends nothing; otherwise each click sends a play event.
            lifecycleScope.launch {
                sendEvent(R.string.video_play_event, it)
            }
        }
    }

    override fun onCommentClick(video: Video?) {
        if (video != null) {
            lifecycleScope.launch {
                // Logged before the sheet opens; with no analytics instance, only the sheet opens.
                firebaseAnalytics?.logEvent("comment_click", bundleOf("video_id" to video.videoId))
            }
            // Shown on childFragmentManager, so the sheet belongs to this fragment.
            VerticalCommentBottomSheet.newInstance(video.topicId, video.commentCount, video.videoId, video.userId, video, false)
                .show(childFragmentManager, "VerticalCommentBottomSheet")
        }
    }

    override fun onFollowClick(isFollowed: Boolean, video: Video?) {
        // The flag decides the request: 1 when isFollowed is true, 0 otherwise, and a null video
        // sends a null user id. Each answer is mapped by asAction and pushed to actionStates.
        if (isFollowed) {
            lifecycleScope.launch {
                viewModelHolder.getUserFollow(UserFollowReqDto(1, video?.userId)).collect { actionStates.emit(it.asAction()) }
            }
        } else {
            lifecycleScope.launch {
                viewModelHolder.getUserFollow(UserFollowReqDto(0, video?.userId)).collect { actionStates.emit(it.asAction()) }
            }
        }
    }

    override fun onProductClick(product: Product, position: Int) {
        // SDK hosts get the product and its position on the event bus and handle it themselves. In
        // APP launches the link opens in any app that handles ACTION_VIEW, and an empty link or a
        // failed start shows the same toast.
        if (sdkConfig.configModel.launchType == LaunchType.SDK) {
            SdkState.eventBus.post(ProductClickEvent(product, position))
        } else if (product.shoppableLink.isNotEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(product.shoppableLink))
            try {
                startActivity(intent)
            } catch (e: Exception) {
                ToastUtils.showShortToast(activity, getString(R.string.feed_link_not_available))
            }
        } else {
            ToastUtils.showShortToast(activity, getString(R.string.feed_link_not_available))
        }
    }

    override fun onLikeClick(video: Video, isDoubleTap: Boolean) {
        // The event follows the video's current flag (true sends an unlike, false a like); the
        // flag itself is not changed here.
        if (video.isVideoLike) {
            lifecycleScope.launch {
                sendEvent(R.string.video_unlike_event, video)
            }
        } else {
            lifecycleScope.launch {
                sendEvent(R.string.video_like_event, video)
            }
        }
    }

    override fun onPlayerAttached(video: Video?, player: ExoPlayer?) {
        // Only stored; each newly attached player replaces the previous one.
        this.player = player
    }

    override fun onVideoWatched(video: Video?) {
        // A null video sends nothing; each watched video sends a view event.
        lifecycleScope.launch {
            video?.let { sendEvent(R.string.video_view_event, it) }
        }
    }

    /**
     * This and the other empty callbacks below are accepted and do nothing; since the class is
     * open, a subclass can override them.
     */
    override fun onHashtagClick(hashtag: String?) {}

    override fun onShareClick(video: Video?) {}

    override fun onDownloadClick(video: Video?) {}

    override fun onMentionClick(userName: String?, video: Video?) {}

    override fun onRefreshRequested() {}

    override fun onSoundClick(soundId: String?) {}

    override fun onDuetClick(video: Video?) {}

    override fun onReportClick(video: Video?) {}

    override fun onMoreOptionsClick(video: Video?) {}

    override fun onUserProfileClick(video: Video?) {}

    override fun onVideoStarted(video: Video?) {}

    override fun onVideoPaused(video: Video?) {}

    override fun onVideoResumed(video: Video?) {}

    override fun onMuteChanged(video: Video?, isMuted: Boolean) {}

    override fun onVideoCompleted(video: Video?) {}

    override fun onSwipeUp() {}

    /**
     * Empty, so the failures that handleFeedState and handleLikeState route here end with only the
     * spinner hidden.
     */
    override fun onError(errorType: ErrorType, throwable: Throwable) {}

    /**
     * Sends what the user did with a video (like, unlike, view, play) as a user event; its answer
     * goes to the action states handleActionState reads.
     */
    private suspend fun sendEvent(event: Int, video: Video) {
        // Copies the video's fields as they are now, including isVideoLike, so a like carries the
        // flag as it was before the click; the event name is the text of the given string
        // resource.
        val meta = MetakeyData(video.commentCount, video.description, video.likeCount, video.thumbnailUrl,
            video.title, video.topicId, video.user, video.userId, video.videoId, video.viewsCount,
            video.taggedUsers, video.hashtagTitles, video.hashtags, video.status, video.isVideoLike,
            video.shoppable, video.products)
        // Every state of the answer, loading included, goes to actionStates, where only Success
        // redraws.
        viewModelHolder.userEvent(VideoEventByUserReq(getString(event), video.videoId, meta))
            .collect { actionStates.emit(it) }
    }

    /** A follow's answer as an action state: only its outcome counts. */
    private fun app.result4.UserFollowState.asAction(): ActionState = when (this) {
        is app.result4.UserFollowState.Failure -> ActionState.Failure(throwable)
        is app.result4.UserFollowState.Success -> ActionState.Success(app.video.VideoUserEvent("", 0, true))
        is app.result4.UserFollowState.Idle -> ActionState.Idle
        else -> ActionState.Loading
    }

    /**
     * The page shown (PageChangeListener): the next page of videos is asked for when the second
     * to last one is shown, and the videos after the shown one are pre-cached.
     */
    fun onPageShown(position: Int) {
        // No adapter means no paging and no pre-caching.
        val adapter = feedAdapter ?: return
        // More is asked for only on the second to last page. Example: with totalPages 5,
        // pageNumber 1 and 10 items, position 8 raises pageNumber to 2 and requests page 2 while
        // isLastPage stays false; once pageNumber reaches 5, isLastPage turns true and paging
        // stops.
        if (hasNext && !isLastPage && pageNumber < totalPages && position == adapter.itemCount - 2) {
            pageNumber++
            isLastPage = pageNumber >= totalPages
            getVideoService()
        }
        val next = ArrayList<String>()
        // Takes at most the two videos after the shown one. Example: position 3 of 10 takes 4 and
        // 5, while position 9 gives the range 10..9, which is empty.
        for (index in position + 1..minOf(position + 2, adapter.items.size - 1)) {
            // Only the first URL of each video's first content entry is taken, and videos without
            // one are skipped.
            adapter.items[index].contentUrl.firstOrNull()?.urls?.firstOrNull()?.let { next.add(it) }
        }
        if (next.isNotEmpty()) {
            context?.let {
                // Each shown page starts the service again with the new list under "VIDEO_LIST",
                // and onDestroy stops it.
                it.startService(Intent(it, PreCachingManager::class.java).putStringArrayListExtra("VIDEO_LIST", next))
            }
        }
    }

    override fun onPlayerError(exception: PlayerException, video: Video?) {}

    override fun onVideoSkipped(video: Video?) {}

    fun updateNavigationMenu(withUserName: Boolean) {
        // Each menu entry is applied only when its key is present; withUserName shows or hides the
        // custom menu here and the upload button at the end.
        if (sdkConfig.configModel.customNavigationMenu.containsKey(MenuKey.CUSTOMISED.name)) {
            binding.customMenu.text =
                sdkConfig.configModel.customNavigationMenu[MenuKey.CUSTOMISED.name]?.title
            binding.customMenu.visibility = if (withUserName) View.VISIBLE else View.GONE
        }
        if (sdkConfig.configModel.customNavigationMenu.containsKey(MenuKey.DISCOVER.name)) {
            sdkConfig.configModel.customNavigationMenu[MenuKey.DISCOVER.name]?.let { item ->
                binding.discoverButton.setImageResource(item.icon)
                // The tint is a color string parsed by Color.parseColor, which throws
                // IllegalArgumentException when it cannot parse it.
                DrawableCompat.setTint(binding.discoverButton.drawable, Color.parseColor(getIconTintColor(requireContext())))
            }
        }
        if (sdkConfig.configModel.customNavigationMenu.containsKey(MenuKey.PROFILE.name)) {
            sdkConfig.configModel.customNavigationMenu[MenuKey.PROFILE.name]?.let { item ->
                binding.profileButton.setImageResource(item.icon)
                DrawableCompat.setTint(binding.profileButton.drawable, Color.parseColor(getIconTintColor(requireContext())))
            }
        }
        val userMetaData = feedSettings.userInfo
        // The profile button hides only for a known empty image URL; with no user info it stays
        // visible with no new image, and the image is set only when hasProfileImage is true.
        if(userMetaData?.profileImageUrl?.isEmpty() == true){
            binding.profileButton.visibility = View.GONE
        } else {
            if(feedSettings.userInfo?.hasProfileImage == true) {
            binding.profileButton.setImageURI(feedSettings.userInfo?.profileImageUrl)
        }
            binding.profileButton.visibility = View.VISIBLE
        }
        binding.uploadButton.visibility = if (withUserName) View.VISIBLE else View.GONE
    }
}
