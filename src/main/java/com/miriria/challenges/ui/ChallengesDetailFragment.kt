package com.miriria.challenges.ui

import adapters.ChallengesAdapter
import analytics.AnalyticsCallback
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import common.ShareHelper
import common.showMessage
import config.ConfigModule
import databinding.FragmentChallengesDetailBinding
import deeplink.resolveDeeplink
import flags.FeatureFlags
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import listener.VideoClickListener
import mode.UgcMode
import model.ChallengeRequest
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import pagination.PaginationListener
import permission.handlePermissionResult
import permission.requestPermission
import permissions.PermissionType
import resources.R
import session.AccountProvider
import session.UserSession
import states.ChallengesUiState
import store.HashtagStore
import timber.log.Timber
import tracking.AnalyticsService
import utils.calculateTotalPages
import utils.createBackgroundDrawable
import utils.createRoundedDrawable
import utils.createShareLink
import utils.isNetworkAvailable
import utils.openLogin
import utils.resolveUgcMode
import viewmodel.ChallengeRepository
import java.net.ConnectException
import java.net.UnknownHostException

/**
 * Shows one challenge's header and a paged grid of its videos, and handles clicks on the grid
 * itself as its VideoClickListener.
 */
class ChallengesDetailFragment : Fragment(), VideoClickListener {
    private val configHolder: Lazy<ConfigModule> =
        KoinJavaComponent.inject(ConfigModule::class.java, named("config_module"))
    private lateinit var adapter: ChallengesAdapter
    private lateinit var binding: FragmentChallengesDetailBinding
    private var totalPages = 0
    private var currentPage = 1
    private var pageSize = 10
    /**
     * Set true when a next page is requested and false on Success. PaginationListener reads it
     * through isLoadingNext so it does not ask for another page while one is in flight.
     */
    private var isLoading = false
    private val hashtagStore by KoinJavaComponent.inject<HashtagStore>(HashtagStore::class.java)
    /**
     * Set by swipe-to-refresh. It hides the shimmer while the refresh indicator is showing, and it
     * makes the next Success clear the grid before adding page 1.
     */
    private var isRefreshPending = false
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var gridLayoutManager: GridLayoutManager? = null
    /**
     * Counts the first-page videos whose ids are not in hashtagStore. The info button needs more
     * than 2 of them.
     */
    private var unseenVideoCount: Int = 0
    private var hashtagTitle: String? = null
    private var shareImageUrl: String = ""
    private val analyticsService: AnalyticsService by inject()
    private val userSession: UserSession by inject()
    private val accountProvider: AccountProvider by inject()
    private var analyticsCallback: AnalyticsCallback? = null
    /**
     * Set in onViewCreated only when the activity intent carries "hashtag_id". Reading it before
     * then throws UninitializedPropertyAccessException.
     */
    private lateinit var hashtagId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the config has no callback, analyticsCallback stays null and the tracking calls
        // receive null.
        val miriRiaAnalyticsCallback = configHolder.value.configModel.miriRiaAnalyticsCallback
        if (miriRiaAnalyticsCallback != null) {
            analyticsCallback = miriRiaAnalyticsCallback
        }
    }

    /**
     * Passed as the last two callbacks to handlePermissionResult, so only the share callback has
     * any effect.
     */
    private object NoOpPermissionCallback : (PermissionType) -> Unit {
        override fun invoke(p1: PermissionType) {}
    }
    private object NoOpPermissionFallbackCallback : (PermissionType) -> Unit {
        override fun invoke(p1: PermissionType) {}
    }

    private val challengeRepository: ChallengeRepository by viewModel()

    private fun handleUiState(state: ChallengesUiState) {
        when (state) {
            is ChallengesUiState.Loading -> {
                // During a refresh the swipe indicator already shows progress, so no shimmer is
                // started.
                if (!isRefreshPending) {
                    // Only the first page gets the full shimmer. The layout flag picks which of
                    // the two shimmers is used.
                    if (currentPage == 1) {
                        val layout = FeatureFlags.isPlusLayout()
                        when {
                            layout -> {
                                binding.shimmerLayout.visibility = View.GONE

                                binding.plusShimmerLayout.startShimmer()
                                binding.plusShimmerLayout.visibility = View.VISIBLE
                            }
                            !layout -> {
                                binding.shimmerLayout.visibility = View.VISIBLE

                                binding.shimmerLayout.startShimmer()
                                binding.plusShimmerLayout.visibility = View.GONE
                            }
                        }
                    } else {
                        // For later pages both shimmers are hidden and the loaded items stay
                        // visible.
                        binding.shimmerLayout.visibility = View.INVISIBLE
                        binding.plusShimmerLayout.visibility = View.INVISIBLE
                        binding.shimmerLayout.stopShimmer()
                    }
                }
            }

            is ChallengesUiState.Success -> {
                // The page total and the unseen count come from page 1 only, and later pages keep
                // them. For example, if 8 of 10 videos are stored, the count is 2 and the info
                // button only shows a toast.
                if (currentPage == 1) {
                    val total = state.response.total
                    val limit = pageSize
                    totalPages = total.calculateTotalPages(limit)
                    // Videos whose ids are stored are left out of the grid
                    val storedHashtags = hashtagStore.getStoredIds()
                    val filtered = state.response.data.videos
                        .filterNot { it.videoId in storedHashtags }
                    unseenVideoCount = filtered.size
                }

                binding.shimmerLayout.visibility = View.GONE
                binding.plusShimmerLayout.visibility = View.GONE
                binding.shimmerLayout.stopShimmer()
                binding.recyclerView.visibility = View.VISIBLE
                val responseModel = state.response
                binding.coverImage.setImageURI(responseModel.data.hashtag.imageUrl)
                binding.titleText.text = getString(R.string.hashtag_prefix) + "" + responseModel.data.hashtag.title
                hashtagTitle = getString(R.string.hashtag_prefix) + "" + responseModel.data.hashtag.title
                binding.hashtagTitleText.text = getString(R.string.hashtag_prefix) + "" + responseModel.data.hashtag.title
                if (!responseModel.data.hashtag.postCount.toString().isBlank()) {
                    binding.postCountText.text = responseModel.data.hashtag.postCount.toString()
                } else {
                    binding.postCountText.text = "0"
                }
                binding.descriptionText.text = responseModel.data.hashtag.description
                binding.subtitleText.text = getString(R.string.subtitle_prefix) + " " + responseModel.data.hashtag.subtitle
                binding.bannerImage.setImageURI(responseModel.data.hashtag.bannerUrl)
                binding.headerImage.setImageURI(responseModel.data.hashtag.imageUrl)
                shareImageUrl = responseModel.data.hashtag.imageUrl
                // The old items are cleared only once new data has arrived, so the grid keeps its
                // content until the refresh succeeds.
                if (isRefreshPending) {
                    adapter.clearItems()
                    isRefreshPending = false
                }
                // The store is read again for each page, so ids stored since the last page are
                // also left out.
                val storedHashtags = hashtagStore.getStoredIds()
                val filtered = state.response.data.videos.filterNot { it.videoId in storedHashtags }
                adapter.addItems(filtered)

                // Loading is reset only on Success. This reopens paging and stops the refresh
                // indicator.
                isLoading = false
                binding.swipeRefresh.isRefreshing = false
            }

            is ChallengesUiState.Error -> {
                binding.shimmerLayout.visibility = View.GONE
                binding.plusShimmerLayout.visibility = View.GONE
                binding.shimmerLayout.stopShimmer()
                val error = state.error
                // Host-lookup and connection failures end the loading without a message. Any other
                // error is logged and shown.
                if (error is UnknownHostException || error is ConnectException) {
                } else {
                    Timber.e(error)
                    showMessage(this, getString(R.string.error_message))
                }
            }
        }
    }
    private fun trackShareClick() {
        lifecycleScope.launch {
            analyticsService.trackShare(hashtagTitle, firebaseAnalytics, analyticsCallback)
        }
    }
    private fun shareChallenge() {
        // The share link is built from hashtagId.
        val hashtagTitle = hashtagId
        val deeplinkAuthority = configHolder.value.configModel.deeplinkAuthority.orEmpty()
        val challengeId = hashtagTitle.createShareLink("challenge", deeplinkAuthority)
        // Sharing stops here if the fragment is no longer attached to a context.
        val context = context ?: return
        val shareTitle = binding.hashtagTitleText.text.toString()
        val shareDescription = binding.descriptionText.text.toString()
        val uri = shareImageUrl
        val context1 = configHolder.value.configModel.appContext
        // The package name is empty when the config has no appContext.
        val shareContext = context1?.packageName ?: ""
        ShareHelper.shareLink(
            challengeId,
            context,
            shareTitle,
            shareDescription,
            uri,
            shareContext,
            configHolder.value.configModel.deeplinkAuthority.orEmpty()
        )
    }

    /**
     * The plus layout swaps backButton for navBackButton and uses the plus close icon. Otherwise
     * the views keep the values set in the layout file.
     */
    private fun applyPlusLayout(){
        if (FeatureFlags.isPlusLayout()){
            binding.backButton.visibility = View.GONE
            binding.navBackButton.visibility = View.VISIBLE
            binding.navBackButton.alpha = 1f
            binding.navBackButton.setOnClickListener {
                activity?.onBackPressed()
            }
            binding.closeButton.setImageResource(R.drawable.ic_close_plus)
            binding.closeButton.alpha = 1f
        }
    }
    private fun shareHashtag() {
        val intent = Intent(Intent.ACTION_VIEW)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val link = context?.getString(R.string.join_challenge_deeplink)?.let { url ->
            val context1 = configHolder.value.configModel.appContext
            resolveDeeplink(url, context1)
        }
        intent.data = Uri.parse(link)
        intent.putExtra("hashtag_title",  hashtagTitle)
        context?.startActivity(intent)
    }
    private fun setupScrollAndRefresh() {
        gridLayoutManager?.let { layoutManager ->
            binding.recyclerView.addOnScrollListener(
                object : PaginationListener(layoutManager) {
                    override fun loadNextPage() {
                        // Paging stops at the last page. After a refresh, totalPages is 0 until
                        // page 1 returns, so no next page is requested in the meantime.
                        if (currentPage < totalPages) {
                            isLoading = true
                            // The page number is incremented before the load, so loadChallengeData
                            // requests the new page.
                            currentPage++
                            binding.shimmerLayout.visibility = View.VISIBLE
                            val layout = FeatureFlags.isPlusLayout()
                            when {
                                layout -> {
                                    binding.shimmerLayout.visibility = View.GONE
                                    binding.plusShimmerLayout.visibility = View.VISIBLE
                                }
                                !layout -> {
                                    binding.shimmerLayout.visibility = View.VISIBLE
                                    binding.plusShimmerLayout.visibility = View.GONE
                                }
                            }
                            loadChallengeData()
                        }
                    }

                    override fun isLoadingNext(): Boolean = isLoading
                    override fun isLoadingPrevious(): Boolean = false
                }
            )
        }
        binding.swipeRefresh.setOnRefreshListener {
            // Without a network, the indicator is stopped and the current items are kept.
            if (context?.isNetworkAvailable() != true) {
                binding.swipeRefresh.isRefreshing = false
                return@setOnRefreshListener
            }

            // Zeroed so that paging stays stopped until the refreshed page 1 reports a new total.
            totalPages = 0

            if (!binding.swipeRefresh.isEnabled) return@setOnRefreshListener

            // Together these make the next Success clear the grid and refill it from page 1.
            isLoading = false
            isRefreshPending = true
            currentPage = 1
            loadChallengeData()
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChallengesDetailBinding.inflate(inflater, container, false)
        return binding.root
    }
    private fun loadChallengeData() {
        // When the id is blank, no request is made and the screen keeps its current state.
        if (!hashtagId.isBlank()) {
            loadChallengePage(hashtagId, pageSize, currentPage)
        }
    }
    private fun loadChallengePage(
        hashtagId: String,
        pageSize: Int,
        currentPage: Int
    ) {
        // Each page is collected in its own coroutine. The coroutine is tied to the fragment's
        // lifecycle and is cancelled when the fragment is destroyed.
        lifecycleScope.launch {
            fetchChallengePage(hashtagId, pageSize, currentPage)
                .collect { state ->
                    handleUiState(state)
                }
        }
    }
    private fun fetchChallengePage(
        hashtagId: String,
        pageSize: Int,
        currentPage: Int
    ): Flow<ChallengesUiState> {
        // limit and offset are set again after construction. offset carries the page number, not
        // an item index: page 2 gives offset 2.
        val request = ChallengeRequest(
            hashtagId,
            pageSize,
            currentPage
        ).apply {
            limit = pageSize
            offset = currentPage
        }
        return challengeRepository.getChallengeDetails(request)
    }
    private fun trackVideoClick(
        previousScreen: String,
        itemId: String,
        username: String,
        contentType: String,
        linkType: String
    ) {
        lifecycleScope.launch {
            analyticsService.trackContentClick(
                previousScreen,
                itemId,
                username,
                contentType,
                linkType,
                firebaseAnalytics,
                analyticsCallback
            )
        }
    }
    private fun trackJoinChallenge() {
        lifecycleScope.launch {
            analyticsService.trackJoinChallenge(hashtagTitle, firebaseAnalytics, analyticsCallback)
        }
    }
    private fun trackScreenView() {
        lifecycleScope.launch {
            analyticsService.trackScreenView(hashtagTitle, firebaseAnalytics, analyticsCallback)
        }
    }
    override fun onVideoClicked(position: Int, videoId: String) {
        // The position string is used as both itemId and username in the click event.
        val videoPosition = position.toString()
        trackVideoClick(
            previousScreen = "ChallengeDetail",
            itemId = videoPosition,
            username = videoPosition,
            contentType = "video",
            linkType = "video"
        )
        val intent = Intent(Intent.ACTION_VIEW)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        val videoUri = if (FeatureFlags.isPlusLayout()) {
            Uri.parse(
                context?.getString(R.string.plus_video_feed_deeplink)
                    ?.let { url -> resolveDeeplink(url, configHolder.value.configModel.appContext) }
            )
        } else {
            Uri.parse(
                context?.getString(R.string.video_feed_deeplink)
                    ?.let { url -> resolveDeeplink(url, configHolder.value.configModel.appContext) }
            )
        }

        intent.data = videoUri
        intent.putExtra("hashtag_id", hashtagId)
        intent.putExtra("VIDEO_POSITION", position)
        intent.putExtra("total_page", totalPages)
        // A copy of the items loaded so far is stored in FeatureFlags before the feed starts.
        FeatureFlags.setVideoList(ArrayList(adapter.getItems()))
        intent.putExtra("offset", currentPage)
        intent.putExtra("total_page", totalPages + 2)
        context?.startActivity(intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The share runs when the permission result is handled as granted.
        handlePermissionResult(
            this,
            requestCode,
            permissions,
            grantResults,
            { shareChallenge() },
            NoOpPermissionCallback,
            NoOpPermissionFallbackCallback
        )
    }

    override fun onResume() {
        super.onResume()
        val apigClient = accountProvider.getAccount()
        val flavour = configHolder.value.configModel
        val session = userSession
        // The join button is shown only in FULL_UGC mode. This is checked in onResume so that a
        // login made elsewhere is picked up on return.
        val authState = apigClient.resolveUgcMode(flavour, session)
        if(UgcMode.FULL_UGC == authState){
            binding.obvaToChallengesDetailsJoinBtn.visibility = View.VISIBLE
        }else{
            binding.obvaToChallengesDetailsJoinBtn.visibility = View.GONE
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyPlusLayout()
        firebaseAnalytics = configHolder.value.configModel.firebaseAnalytics
        binding.obvaToChallengesDetailsJoinBtn.background = createRoundedDrawable(requireContext(), 50f)
        binding.headerDivider.background = createBackgroundDrawable(requireContext())
        binding.bannerImage.background = createBackgroundDrawable(requireContext())
        binding.toolbarBackground.background = createBackgroundDrawable(requireContext())
        // The extra is checked for presence here and then read again from the extras bundle. When
        // it is missing or empty, hashtagId stays unset and nothing loads.
        val hashtagId = activity?.intent?.getStringExtra("hashtag_id")
        if (!hashtagId.isNullOrEmpty()) {
            val bundle = activity?.intent?.extras
            bundle?.let {
                this.hashtagId = it.getString("hashtag_id") ?: ""
                loadChallengePage(this.hashtagId, pageSize, currentPage)
            }
        }
        registerAppBarListener()
        bindClickListeners()
        adapter = ChallengesAdapter()
        adapter.setOnVideoClickListener(this)
        // The plus layout uses 3 columns and the other layout uses 2.
        gridLayoutManager = if (FeatureFlags.isPlusLayout()) {
            GridLayoutManager(context, 3)
        } else {
            GridLayoutManager(context, 2)
        }
        binding.recyclerView.isFocusable = false
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.adapter = adapter

        trackScreenView()
        // This must run after gridLayoutManager is created, because the scroll listener is only
        // added when it is non-null.
        setupScrollAndRefresh()
    }
    private fun registerAppBarListener(){
        // Toolbar background and join label switch once the header is collapsed past -520px
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (verticalOffset < -520) {
                // At exactly -520 neither branch runs. The label is swapped only between
                // join_label and hashtag_prefix, so any other text is left alone.
                binding.toolbarBackground.visibility = View.VISIBLE
                if(binding.obvaToChallengesDetailsJoinBtn.text == getString(R.string.join_label)){
                    binding.obvaToChallengesDetailsJoinBtn.text = getString(R.string.hashtag_prefix)
                }
            }
            if (verticalOffset > -520) {
                binding.toolbarBackground.visibility = View.GONE
                if(binding.obvaToChallengesDetailsJoinBtn.text == getString(R.string.hashtag_prefix)){
                    binding.obvaToChallengesDetailsJoinBtn.text = getString(R.string.join_label)
                }
            }
        })
    }
    private fun bindClickListeners() {
        binding.backButton.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.closeButton.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.shareButton.setOnClickListener {
            // A missing user counts as logged out and opens the login screen instead of sharing.
            val isLoggedIn = userSession.getCurrentUser()?.isLoggedIn ?: false
            if (isLoggedIn) {
                // Storage permission is asked for before sharing. The other two outcomes only
                // record the share click.
                requestPermission(
                    this@ChallengesDetailFragment,
                    PermissionType.Storage,
                    { shareChallenge() },
                    { trackShareClick() },
                    { trackShareClick() }
                )
            } else {
                activity?.openLogin(configHolder, "ChallengeDetail")
            }
        }
        binding.inviteButton.setOnClickListener {
            val isLoggedIn = userSession.getCurrentUser()?.isLoggedIn ?: false
            if (isLoggedIn) {
                requestPermission(
                    this@ChallengesDetailFragment,
                    PermissionType.Storage,
                    { shareChallenge() },
                    { trackShareClick() },
                    { trackShareClick() }
                )
            } else {
                activity?.openLogin(configHolder, "ChallengeDetail")
            }
        }
        binding.obvaToChallengesDetailsJoinBtn.setOnClickListener {
            shareHashtag()
        }

        binding.obvaToChallengesDetailsJoinBtn.setOnClickListener {
            val isLoggedIn = userSession.getCurrentUser()?.isLoggedIn ?: false
            if (isLoggedIn) {
                trackJoinChallenge()
                shareHashtag()
            } else {
                activity?.openLogin(configHolder, "ChallengeDetail")
            }
        }
        binding.infoButton.setOnClickListener {
            // Needs at least 3 unseen videos to open the hashtag info screen. With fewer, only a
            // toast is shown.
            if (unseenVideoCount <= 2) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.not_enough_videos),
                    Toast.LENGTH_LONG
                ).show()

            } else if (unseenVideoCount > 2) {
                val intent = Intent(Intent.ACTION_VIEW)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val challengeLink = context?.getString(R.string.hashtag_info_deeplink)
                    ?.let { resolveDeeplink(it, configHolder.value.configModel.appContext) }

                intent.data = Uri.parse(challengeLink)
                intent.putExtra("hashtag_id", hashtagId)
                context?.startActivity(intent)
            }
        }
    }
}
