/*
 * Shows one hashtag's header and a paged grid of its videos, and sends taps on to the player,
 * creator, share and login flows. onViewCreated reads the hashtag from the host activity's intent,
 * starts separate coroutines for the header and the first video page, and then wires up the app
 * bar, buttons and RecyclerView. Results come back through renderDetailState and renderVideoList,
 * which switch the shimmer placeholders and fill the adapter. The paging state (currentPage,
 * totalPages, isLoading, isRefreshing) is shared by the scroll listener, onLoadMore, onRefresh and
 * both render methods.
 */
package com.miriria.hashtag.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.analytics.FirebaseAnalytics

import java.net.ConnectException
import java.net.UnknownHostException

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

import app.ugc.UgcLayoutType as AccountAccess
import hashtags.HashtagAdapter as HashtagVideoAdapter
import analytics.events.CompositeEventListener as AnalyticsCallback
import app.permission.AppState
import databinding.FragmentHashtagDetailBinding
import utils.buildDeepLink as resolveDeepLink
import app.session.SessionConfig as ConfigModule
import com.facebook.drawee.backends.pipeline.Fresco
import listeners.ItemClickListener as OnVideoClickListener
import timber.log.Timber as Logger
import app.hashtag.HashtagQuery as HashtagRequest
import app.pagination.LinearPaginationListener as PaginationScrollListener
import permission.checkPermission
import permission.onRequestPermissionsResult
import com.telvora.R
import permission2.Permission as AppPermission
import session.AccountProvider
import session.UserSession
import app.base2.ShareHelper as ShareUtils
import result.FetchResult as HashtagDetailState
import result.VideoResult as HashtagVideosState
import session.AccountProvider as HashtagStore
import upload.UploadRepository
import app.common.util.createRoundedButtonGradient
import app.common.util.createButtonGradient
import app.common.util.isNetworkAvailable as isOnline
import util.PasswordValidator
import app.common.util.loadImage
import app.common.util.buildDataUri as toShareLink
import hashtag.HashtagDetailViewModel as HashtagViewModel

/**
 * Gets video taps from the adapter through OnVideoClickListener, which is registered in
 * setupRecyclerView.
 */
class HashtagDetailFragment : Fragment(), OnVideoClickListener {
    /**
     * Null until onViewCreated takes it from the config model. While it is null, logEvent's safe
     * call skips logging.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null
    // Analytics callback
    private var analyticsCallback: AnalyticsCallback? = null
    /**
     * Both lateinit fields are assigned in setupRecyclerView. onItemClick and the paging helpers
     * read them, so they must not run before onViewCreated.
     */
    private lateinit var layoutManager: GridLayoutManager
    private lateinit var adapter: HashtagVideoAdapter
    /**
     * Stays empty unless the intent carries hashtag_title. While it is blank, loadHashtagVideos
     * returns without loading, so refresh and load-more do nothing.
     */
    private var hashtagTitle: String = ""
    /**
     * 1-based number of the last page requested. onLoadMore raises it before the request, a video
     * Failure lowers it again when it is above 1, and onRefresh resets it to 1.
     */
    private var currentPage = 1
    /**
     * 0 means unknown. With currentPage at 1, the check 1 < 0 in onLoadMore fails, so no load-more
     * starts until a page-one Success sets this.
     */
    private var totalPages = 0
    /**
     * Sent as perPage on every video request and passed to ShareUtils.pageCount with the reported
     * total.
     */
    private val pageSize = 10
    /**
     * True from onLoadMore until the next result arrives. The scroll listener reads it through
     * isFragmentLoading so the same page is not requested twice.
     */
    private var isLoading: Boolean = false
    /**
     * Decides whether a video Success replaces the adapter items (refresh) or appends to them
     * (load-more).
     */
    private var isRefreshing: Boolean = false
    private lateinit var binding: FragmentHashtagDetailBinding

    /**
     * Gives two flows, one for the header and one for video pages. Each request gets its own
     * collecting coroutine.
     */
    private val hashtagRepository: HashtagViewModel by viewModel()

    private val session: UserSession by inject()
    private val uploadRepository: UploadRepository by inject()
    private val accountProvider: AccountProvider by inject()

    /**
     * Resolved lazily under the qualifier "config_module". The first .value read does the Koin
     * lookup, and every later call reuses it.
     */
    private val configModule: Lazy<ConfigModule> =
        KoinJavaComponent.inject(ConfigModule::class.java, named("config_module"))
    /**
     * Used only for getBlockedUsers, which filters each video page before it reaches the adapter.
     */
    private val blockedUsers: Lazy<HashtagStore> = KoinJavaComponent.inject(HashtagStore::class.java)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val application = activity?.application
        // onAttach runs before onCreateView, so Fresco is set up before the layout is inflated.
        // The hasBeenInitialized check keeps a second attach from initializing it again.
        if (application != null && !Fresco.hasBeenInitialized()) {
            Fresco.initialize(application)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The config's callback is stored only when it is non-null, so a missing one leaves the
        // field null.
        val listener = configModule.value.configModel.getMiriRiaAnalyticsCallback()
        if (listener != null) {
            analyticsCallback = listener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentHashtagDetailBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // In AppState.isSyncing mode the back button is set to 100 by 100 with a 25 top margin, in
        // pixels, since LayoutParams take pixels. Both back buttons get the arrow icon at full
        // opacity. The same flag picks the 3-column grid, the tv shimmer and the tv player scheme
        // elsewhere.
        if (AppState.isSyncing) {
            val layoutParams = binding.backButton.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = 25
            // Width and height are changed on the same params object, so the requestLayout call
            // below applies all three values.
            binding.backButton.layoutParams.width = 100
            binding.backButton.layoutParams.height = 100
            binding.backButton.requestLayout()

            binding.collapsedBackButton.setImageResource(R.drawable.ic_back_arrow)
            binding.collapsedBackButton.alpha = 1f
            binding.backButton.setImageResource(R.drawable.ic_back_arrow)
            binding.backButton.alpha = 1f
        }

        firebaseAnalytics = configModule.value.configModel.firebaseAnalytics
        // 50f is the corner radius passed to the rounded gradient. The three plain gradients below
        // are built separately for each view.
        binding.obvaToHashtagDetailsJoinBtn.background = requireContext().createRoundedButtonGradient(50f)

        binding.headerContainer.background = requireContext().createButtonGradient()
        binding.obvaToHashtagDetailsBannerImage.background = requireContext().createButtonGradient()
        binding.collapsedToolbar.background = requireContext().createButtonGradient()

        // Loading starts only when hashtag_title is present and non-empty. Otherwise the header
        // and grid stay unfilled and hashtagTitle stays blank.
        if (!activity?.intent?.getStringExtra("hashtag_title").isNullOrEmpty()) {
            val extras = activity?.intent?.extras
            if (extras != null) {
                hashtagTitle = extras.getString("hashtag_title") ?: ""
                binding.hashtagName.text = "${getString(R.string.hashtag_symbol)}${hashtagTitle}"
                binding.collapsedHashtagName.text = "${getString(R.string.hashtag_symbol)}${hashtagTitle}"

                // The header and the first video page load in separate coroutines, so neither
                // waits on the other. Each collects until its flow ends or lifecycleScope is
                // cancelled.
                lifecycleScope.launch {
                    fetchHashtagHeader(this@HashtagDetailFragment, hashtagTitle)
                }

                lifecycleScope.launch {
                    // currentPage is still 1 here, so this requests the first page.
                    fetchHashtagVideos(this@HashtagDetailFragment, hashtagTitle, pageSize, currentPage)
                }
            }
        }

        setupAppBarListener()
        setupClickListeners()
        setupRecyclerView()

        // Each completed upload triggers onRefresh, which reloads from page one only if the device
        // is online and swipe-to-refresh is enabled.
        lifecycleScope.launch {
            observeUploads(this@HashtagDetailFragment)
        }
    }

    private fun setupClickListeners() {
        // Both back buttons end in onBackPressed. Both share buttons go through a login check and
        // the storage permission before shareHashtag runs.
        binding.collapsedBackButton.setOnClickListener { onCloseClicked(this) }
        binding.backButton.setOnClickListener { onBackClicked(this) }
        binding.shareButton.setOnClickListener { onJoinClicked(this) }
        binding.collapsedShareButton.setOnClickListener { onUploadClicked(this) }
        
        binding.hashtagVideosLabel.text = getString(R.string.hashtag_videos_label)
        
        binding.videoCountLabel.text = getString(R.string.video_count_label)
        // The join button opens the creator screen through onCreateClicked. onResume decides
        // whether it is visible.
        binding.obvaToHashtagDetailsJoinBtn.setOnClickListener { onCreateClicked(this)} 
    }

    private fun setupAppBarListener() {
        // Every offset change is forwarded to onAppBarOffsetChanged, which shows or hides the
        // collapsed toolbar.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBar, offset ->
            onAppBarOffsetChanged(appBar, offset)
        })
    }

    private fun setupRecyclerView() {
        adapter = HashtagVideoAdapter()
        adapter.setListener(this)

        // Three columns in isSyncing mode, otherwise two.
        layoutManager = if (AppState.isSyncing) {
            GridLayoutManager(context, 3)
        } else {
            GridLayoutManager(context, 2)
        }
        binding.videoList.layoutManager = layoutManager
        binding.videoList.adapter = adapter

        // The overrides read the fragment's paging state. isLastPage is always false through
        // hasPreviousPage, isLoading reads the flag, loadMore calls onLoadMore, and changes to the
        // first visible item are ignored.
        binding.videoList.addOnScrollListener(object : PaginationScrollListener(layoutManager) {
            override fun isLastPage(): Boolean = hasPreviousPage(this@HashtagDetailFragment)
            override fun isLoading(): Boolean = isFragmentLoading(this@HashtagDetailFragment)
            override fun loadMore() { onLoadMore(this@HashtagDetailFragment) }
            override fun onFirstVisibleItemChanged(firstVisibleItemPosition: Int) {}
        })

        // A pull-to-refresh goes through onRefresh, which stops the spinner at once if the device
        // is offline.
        binding.swipeRefresh.setOnRefreshListener { onRefresh(this) }
    }

    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {


        // verticalOffset becomes more negative as the app bar collapses. For example, -600 shows
        // the collapsed toolbar and shortens the join button to the hashtag symbol, while -100
        // hides the toolbar and restores join_hashtag. At exactly -520 neither branch runs and the
        // current state stays.
        if (verticalOffset < -520) {
            binding.collapsedToolbar.visibility =View.VISIBLE
            // Text is swapped only when it currently matches the other string. This keeps repeated
            // offset events from overwriting any other label.
            if((binding.obvaToHashtagDetailsJoinBtn.text).equals(getString(R.string.join_hashtag))){
                binding.obvaToHashtagDetailsJoinBtn.text = getString(R.string.hashtag_symbol)
            }
        }
        if (verticalOffset > -520) {
            binding.collapsedToolbar.visibility =View.GONE
            if((binding.obvaToHashtagDetailsJoinBtn.text).equals(getString(R.string.hashtag_symbol))){
                binding.obvaToHashtagDetailsJoinBtn.text = getString(R.string.join_hashtag)
            }
        }
    }

    /**
     * Requests the header with 1 and 1 passed positionally, unlike the named perPage and page in
     * fetchHashtagVideos. Every emitted state goes to renderDetailState.
     */
    private suspend fun fetchHashtagHeader(fragment: HashtagDetailFragment, hashtagTitle: String) {
        fragment.hashtagRepository.getHashtagDetail(HashtagRequest(hashtagTitle, 1, 1)).collect { state ->
            renderDetailState(fragment, state)
        }
    }

    /**
     * pageSize and currentPage are copied at launch, so a later change to the field does not alter
     * a request already sent.
     */
    private suspend fun fetchHashtagVideos(fragment: HashtagDetailFragment, hashtagTitle: String, pageSize: Int, currentPage: Int) {
        fragment.hashtagRepository.getHashtagVideos(HashtagRequest(hashtagTitle, perPage = pageSize, page = currentPage)).collect { result ->
            renderVideoList(fragment, result)
        }
    }

    // Reloads the first page once an upload has finished
    private suspend fun observeUploads(fragment: HashtagDetailFragment) {
        // Each emission refreshes, so several uploads finishing mean several reloads of page one.
        fragment.uploadRepository.uploadCompleted.collect {
            fragment.onRefresh(fragment)
        }
    }

    /**
     * Loading shows a shimmer only for page one. Success hides the shimmer and fills the header.
     * Failure hides the shimmer and reports errors. Any other state is ignored.
     */
    private fun renderDetailState(fragment: HashtagDetailFragment, state: HashtagDetailState) {
        when (state) {
            is HashtagDetailState.Loading -> {
                // The shimmer shown matches the grid mode: tvShimmerLayout when syncing,
                // shimmerLayout otherwise. The unused one is set to GONE.
                if(fragment.currentPage == 1) {
                    if(AppState.isSyncing){
                        binding.tvShimmerLayout.visibility=View.VISIBLE
                        binding.shimmerLayout.visibility=View.GONE
                        binding.tvShimmerLayout.startShimmer()
                    }else{
                        binding.shimmerLayout.visibility=View.VISIBLE
                        binding.tvShimmerLayout.visibility=View.GONE
                        binding.shimmerLayout.startShimmer()
                    }
                }else{
                    binding.shimmerLayout.visibility=View.INVISIBLE
                    binding.tvShimmerLayout.visibility=View.INVISIBLE
                    binding.tvShimmerLayout.stopShimmer()
                    binding.shimmerLayout.stopShimmer()

                }
            }
            is HashtagDetailState.Success -> {
                binding.shimmerLayout.visibility=View.INVISIBLE
                binding.tvShimmerLayout.visibility=View.INVISIBLE
                binding.tvShimmerLayout.stopShimmer()
                binding.shimmerLayout.stopShimmer()
                binding.videoList.visibility=View.VISIBLE

                // All header fields come from state.hashtagInfo.data.hashtags. The same image is
                // set on the expanded and the collapsed header.
                val header = state.hashtagInfo.data.hashtags
                binding.obvaToHashtagDetailsBannerImage.loadImage(header.bannerImage)
                binding.hashtagImage.setImageURI(header.image)
                binding.collapsedHashtagImage.setImageURI(header.image)
                // Only positive counts are shown as they are. For example, 12 shows "12", while 0
                // or -3 shows "0".
                if(!header.videoCount.toString().isBlank() && header.videoCount > 0){
                    binding.videoCount.text= header.videoCount.toString()
                }else{
                    binding.videoCount.text= "0"
                }

                binding.hashtagDescription.text = header.description

                // A header result also clears isLoading and stops the refresh spinner, just as a
                // video result does.
                fragment.isLoading = false
                binding.swipeRefresh.isRefreshing = false
            }
            is HashtagDetailState.Failure -> {
                binding.shimmerLayout.visibility=View.GONE
                binding.tvShimmerLayout.visibility=View.GONE
                binding.tvShimmerLayout.stopShimmer()
                binding.shimmerLayout.stopShimmer()
                // UnknownHostException and ConnectException are dropped without a message. Any
                // other error is logged and shown as a long toast.
                val exception = state.throwable
                when(exception){
                    is UnknownHostException -> {  }
                    is ConnectException -> {  }
                        else -> {
                            Logger.e(exception)
                            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
                        }
                }

            }
            else -> Unit
        }
    }

    /**
     * Success stores the page count, fills the adapter and clears the loading flags. Failure rolls
     * back currentPage, reports non-network errors and also clears the flags.
     */
    private fun renderVideoList(fragment: HashtagDetailFragment, result: HashtagVideosState) {
        when (result) {
            is HashtagVideosState.Success -> {
                // totalPages is recomputed only from a page-one result, including one after a
                // refresh. Later pages keep the value from that result.
                if (fragment.currentPage == 1) {
                    val totalItems = result.videoInfo.total
                    fragment.totalPages = ShareUtils.pageCount(totalItems, fragment.pageSize)
                }

                binding.shimmerLayout.visibility=View.INVISIBLE
                binding.tvShimmerLayout.visibility=View.INVISIBLE

                binding.tvShimmerLayout.stopShimmer()
                binding.shimmerLayout.stopShimmer()
                // A null listVideo leaves the adapter as it is, but the flags below are still
                // cleared.
                result.videoInfo.listVideo?.let { videos ->
                    if (fragment.isRefreshing) {
                        // The blocked list is read again for every page, so users blocked
                        // meanwhile drop out of later pages. For example, a page of 10 with 2
                        // blocked users' videos adds 8 items, so pages can be shorter than
                        // pageSize.
                        val blockedUserIds = fragment.blockedUsers.value.getBlockedUsers()
                        // On refresh the filtered page replaces everything shown. On load-more it
                        // is appended.
                        fragment.adapter.setItems(videos.filter { !blockedUserIds.contains(it.userId) })
                    } else {
                        val blockedUserIds = fragment.blockedUsers.value.getBlockedUsers()
                        fragment.adapter.addItems(videos.filter { !blockedUserIds.contains(it.userId) })
                    }
                }

                fragment.isLoading = false
                binding.swipeRefresh.isRefreshing = false
            }
            is HashtagVideosState.Failure -> {
                binding.shimmerLayout.visibility=View.GONE
                binding.tvShimmerLayout.visibility=View.GONE
                binding.tvShimmerLayout.stopShimmer()
                binding.shimmerLayout.stopShimmer()
                // The page that failed is asked for again on the next load-more.
                if (fragment.currentPage > 1) fragment.currentPage--
                if (result.throwable !is UnknownHostException && result.throwable !is ConnectException) {
                    // Same filter as the header: network errors stay silent, others are logged and
                    // shown as a toast.
                    Logger.e(result.throwable)
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
                }
                fragment.isLoading = false
                binding.swipeRefresh.isRefreshing = false
            }
            else -> Unit
        }
    }

    /**
     * Starts only while pages remain. For example, with totalPages 3 it loads pages 2 and 3, then
     * stops once currentPage reaches 3.
     */
    private fun onLoadMore(fragment: HashtagDetailFragment) {
        if (fragment.currentPage < fragment.totalPages) {
            // This is set before the request so that the scroll listener does not trigger a second
            // load for the same page. A Success or Failure result or a refresh sets it back to
            // false.
            fragment.isLoading = true
            fragment.currentPage++
            if (AppState.isSyncing) {

                // Shows the shimmer that matches the grid mode while the next page loads.
                // renderVideoList hides it again.
                fragment.binding.shimmerLayout.visibility=View.GONE
                fragment.binding.tvShimmerLayout.visibility=View.VISIBLE
            } else {
                fragment.binding.shimmerLayout.visibility=View.VISIBLE
                fragment.binding.tvShimmerLayout.visibility=View.GONE
            }
            // Makes the result append instead of replacing the list, even right after a refresh.
            fragment.isRefreshing = false
            fragment.loadHashtagVideos()
        }
    }

    /**
     * Offline, the spinner is just stopped. Online, totalPages goes to 0 so load-more is blocked
     * until the page-one result sets it. If the swipe layout is enabled, the page goes back to 1
     * and a replacing load starts.
     */
    private fun onRefresh(fragment: HashtagDetailFragment) {
        // A null context counts as offline.
        if (fragment.context?.isOnline() == true) {
            fragment.totalPages = 0
            if (fragment.binding.swipeRefresh.isEnabled) {
                fragment.isLoading = false
                fragment.isRefreshing = true
                fragment.currentPage = 1
                fragment.loadHashtagVideos()
            }
        } else {
            fragment.binding.swipeRefresh.isRefreshing = false
        }
    }

    /**
     * Always false, so the scroll listener never sees a last page. The currentPage < totalPages
     * check in onLoadMore is what ends paging.
     */
    private fun hasPreviousPage(fragment: HashtagDetailFragment): Boolean {
        return false
    }

    private fun isFragmentLoading(fragment: HashtagDetailFragment): Boolean {
        return fragment.isLoading
    }

    /**
     * Public entry for loading the current page. Each call launches a new coroutine that collects
     * its own flow, and nothing happens while the title is blank.
     */
    fun loadHashtagVideos() {
        val hashtag = hashtagTitle
        if (hashtag.isBlank()) return

        lifecycleScope.launch {
            fetchHashtagVideos(this@HashtagDetailFragment, hashtag, pageSize, currentPage)
        }
    }

    /**
     * Sends one SELECT_CONTENT event with five string parameters.
     */
    private fun logEvent(screenName: String, itemId: String, itemName: String, contentType: String, itemCategory: String) {
        val params = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
            putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType)
            putString(FirebaseAnalytics.Param.ITEM_CATEGORY, itemCategory)
        }
        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params)
    }

    /**
     * Logs the tapped position as both item id and name, then opens the player through a deep link
     * built from the tv or phone scheme.
     */
    override fun onItemClick(position: Int, videoTitle: String) {
        val positionText = position.toString()
        lifecycleScope.launch {
            logEvent("HashtagDetail", positionText, positionText, "video", "video")
        }
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // The intent is started from a context that may not be an activity, so the new-task
            // flag is added.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            data = Uri.parse(if(AppState.isSyncing){
                context?.getString(R.string.presentation_scheme_player_tv)?.let { resolveDeepLink(it, configModule.value.configModel.appContext) }
            }else{
                context?.getString(R.string.presentation_scheme_player)?.let { resolveDeepLink(it, configModule.value.configModel.appContext) }
            })
            putExtra("hashtag_title", hashtagTitle)
            putExtra("VIDEO_POSITION",position)
            // The list is handed over through AppState rather than as an extra. It is a new
            // ArrayList, so later adapter changes do not alter it. The offset and total_page
            // extras let the player continue paging from the current page.
            AppState.itemList = ArrayList(adapter.items)
            putExtra("offset", currentPage)
            putExtra("total_page", totalPages)
        }
        // Nothing starts if the fragment has no context.
        context?.startActivity(intent)
    }

    /**
     * Passes the result on to the permission helper. As in onJoinClicked's checkPermission call,
     * the first callback leads to sharing and the other two do nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            {
                shareHashtag(this)
            },
            { },
            { }
        )
    }

    /**
     * Runs on every resume, so a login or settings change made on another screen updates the join
     * button on return. The button is shown only when the nav menu mode is FULL_UGC.
     */
    override fun onResume() {
        super.onResume()
        
        val config = configModule.value.configModel
        val access = PasswordValidator.getNavMenuMode(
            accountProvider.appSettings, config,
            session
        )
        if(AccountAccess.FULL_UGC == access) { 
            binding.obvaToHashtagDetailsJoinBtn.visibility = View.VISIBLE
        } else { 
            binding.obvaToHashtagDetailsJoinBtn.visibility = View.GONE
        }
    }

    /**
     * Builds a link from the title with the "hashtag" type and the deep-link authority, which
     * becomes empty when null. The title and description are read from the views, so the
     * description is empty if the header has not loaded yet.
     */
    private fun shareHashtag(fragment: HashtagDetailFragment) {
        val hashtag = fragment.hashtagTitle
        val shareLink = hashtag.toShareLink(
            "hashtag",
            fragment.configModule.value.configModel.getDeeplinkAuthority().orEmpty()
        )

        fragment.context?.let { ctx ->
            ShareUtils.shareLink(
                shareLink,
                ctx,
                fragment.binding.hashtagName.text.toString(),
                fragment.binding.hashtagDescription.text.toString(),
                "",
                fragment.configModule.value.configModel.appContext?.packageName.orEmpty(),
                fragment.configModule.value.configModel.getDeeplinkAuthority().orEmpty()
            )
        }
    }

    /**
     * This button and the expanded back button both go back through the activity.
     */
    private fun onCloseClicked(fragment: HashtagDetailFragment) {
        fragment.activity?.onBackPressed()
    }

    private fun onBackClicked(fragment: HashtagDetailFragment) {
        fragment.activity?.onBackPressed()
    }

    /**
     * Logs the share as a hashtag event, then shares. Both steps run in one coroutine, in that
     * order.
     */
    private fun joinGranted(fragment: HashtagDetailFragment) {
        fragment.lifecycleScope.launch {
            fragment.logEvent("HashtagDetail", fragment.hashtagTitle, fragment.hashtagTitle, "hashtag", "hashtag")
            fragment.shareHashtag(fragment)
        }
    }

    /**
     * A logged-in user must pass the storage permission check before sharing. Anyone else is sent
     * to login with the screen name "HashtagDetail".
     */
    private fun onJoinClicked(fragment: HashtagDetailFragment) {
        val authenticated = fragment.session.isLoggedIn()
        if (authenticated) {
            fragment.checkPermission(
                AppPermission.WriteExternalStorage,
                { joinGranted(fragment) },
                { },
                { }
            )
        } else {
            fragment.activity?.let { activity ->
                PasswordValidator.redirectToLogin(activity, fragment.configModule, "HashtagDetail")
            }
        }
    }

    /**
     * The collapsed share button follows the same login, permission and share steps as the
     * expanded one.
     */
    private fun onUploadClicked(fragment: HashtagDetailFragment) {
        val authenticated = fragment.session.isLoggedIn()
        if (authenticated) {
            fragment.checkPermission(
                AppPermission.WriteExternalStorage,
                { joinGranted(fragment) },
                { },
                { }
            )
        } else {
            fragment.activity?.let { activity ->
                PasswordValidator.redirectToLogin(activity, fragment.configModule, "HashtagDetail")
            }
        }
    }

    /**
     * A logged-in user gets the creator deep link with the title prefixed by "#", so "travel"
     * becomes "#travel". Others are sent to login. fragment.startActivity needs the fragment to be
     * attached.
     */
    private fun onCreateClicked(fragment: HashtagDetailFragment) {
        val authenticated = fragment.session.isLoggedIn()
        if (authenticated) {

            fragment.lifecycleScope.launch {
                fragment.logEvent("HashtagDetail", fragment.hashtagTitle, fragment.hashtagTitle, "hashtag", "hashtag")
            }
            val intent = Intent(Intent.ACTION_VIEW).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                data = Uri.parse(resolveDeepLink(fragment.getString(R.string.presentation_scheme_creator), fragment.configModule.value.configModel.appContext))
                putExtra("hashtag_title", "#${fragment.hashtagTitle}")
            }
            fragment.startActivity(intent)
        } else {
            fragment.activity?.let { activity ->
                PasswordValidator.redirectToLogin(activity, fragment.configModule, "HashtagDetail")
            }
        }
     }

}
