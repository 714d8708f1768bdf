/*
 * Shows one hashtag challenge: a header filled from the challenge record and a paged grid of its
 * videos, with share, join, info and back actions. The hashtag id comes from the host activity's
 * intent. loadChallengePage collects the view model's flow and passes each Loading, Success or
 * Failure state to handleUiState, which updates the shimmers, header and adapter. currentPage,
 * totalPages, isLoading and isRefreshPending are shared by the scroll listener, the
 * pull-to-refresh listener and handleUiState, and together they decide which page is requested
 * next and whether the grid is replaced or extended. AppState.isSyncing selects the alternate
 * shimmer, a three-column grid and alternate deeplinks.
 */
package com.miriria.challenges.ui

import ui.challenge.ChallengeVideoAdapter as ChallengesAdapter
import analytics.events.CompositeEventListener as AnalyticsCallback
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
import app.base2.ShareHelper
import app.base2.showLongToastFromFragment
import app.session.SessionConfig as ConfigModule
import databinding.FragmentChallengesDetailBinding
import utils.buildDeepLink as resolveDeeplink
import app.permission.AppState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import listeners.ItemClickListener as VideoClickListener
import app.ugc.UgcLayoutType as UgcMode
import app.challenge3.ChallengeDetailParams as ChallengeRequest
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import app.pagination.GridPaginationListener as PaginationListener
import permission.checkPermission
import permission.onRequestPermissionsResult
import permission2.Permission as PermissionType
import com.telvora.R
import session.AccountProvider
import session.UserSession
import app.challenge2.ChallengeFetchState as ChallengesUiState
import session.AccountProvider as HashtagStore
import timber.log.Timber
import tracking.AnalyticsService
import app.common.util.createButtonGradient
import app.common.util.createRoundedButtonGradient
import app.common.util.buildDataUri as createShareLink
import app.common.util.isNetworkAvailable
import util.PasswordValidator
import app.challenge.ChallengeViewModel as ChallengeRepository
import java.net.ConnectException
import java.net.UnknownHostException

/**
 * Implements VideoClickListener, so the adapter's taps on grid items arrive in onItemClick. Every
 * view is reached through binding.
 */
class ChallengesDetailFragment : Fragment(), VideoClickListener {
    /**
     * Resolved lazily from Koin under the name config_module. Its configModel supplies the
     * analytics callback, the Firebase instance, the deeplink authority and the app context used
     * throughout the fragment.
     */
    private val configHolder: Lazy<ConfigModule> =
        KoinJavaComponent.inject(ConfigModule::class.java, named("config_module"))
    /**
     * Created in onViewCreated. Success appends each filtered page to it, and clearItems empties
     * it only when a refresh's first page arrives.
     */
    private lateinit var adapter: ChallengesAdapter
    private lateinit var binding: FragmentChallengesDetailBinding
    /**
     * Page count taken from the first page's response. It is 0 before that and again once a
     * refresh starts, so loadMore cannot ask for page 2 until page 1 has returned, because 1 < 0
     * is false.
     */
    private var totalPages = 0
    /**
     * 1-based number of the last page requested. It rises in loadMore, drops by one when a later
     * page fails, and returns to 1 on refresh.
     */
    private var currentPage = 1
    /**
     * Sent as both the page size and the request limit, and combined with the response total to
     * compute totalPages.
     */
    private var pageSize = 10
    /**
     * Holds the running fetch so that a new request can cancel it.
     */
    private var pageJob: Job? = null
    /**
     * Set true when a next page is requested and false on Success or Failure. PaginationListener reads it
     * through isLoadingNext so it does not ask for another page while one is in flight.
     */
    private var isLoading = false
    /**
     * Its getBlockedUsers result is the set of video ids removed from every page before display.
     */
    private val hashtagStore by KoinJavaComponent.inject<HashtagStore>(HashtagStore::class.java)
    /**
     * True from a pull-to-refresh until the next Success. While it is set, Loading leaves the
     * views alone and Success empties the adapter before adding page 1.
     */
    private var isRefreshPending = false
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var gridLayoutManager: GridLayoutManager? = null
    /**
     * Count of non-blocked videos on page 1 only. The info button needs more than 2.
     */
    private var unseenVideoCount: Int = 0
    private var hashtagTitle: String? = null
    /**
     * Cover image of the last loaded challenge, passed as the image to ShareHelper.shareLink. It
     * is empty before the first Success.
     */
    private var shareImageUrl: String = ""
    private val analyticsService: AnalyticsService by inject()
    private val userSession: UserSession by inject()
    private val accountProvider: AccountProvider by inject()
    /**
     * Passed to every analytics call. It stays null unless the config model returns a callback in
     * onCreate.
     */
    private var analyticsCallback: AnalyticsCallback? = null
    /**
     * Set in onViewCreated only when the activity intent carries "hashtag_id". It is empty until
     * then.
     */
    private var hashtagId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once per fragment creation. A null result keeps the previous value, which is null
        // on a new instance.
        val miriRiaAnalyticsCallback = configHolder.value.configModel.getMiriRiaAnalyticsCallback()
        if (miriRiaAnalyticsCallback != null) {
            analyticsCallback = miriRiaAnalyticsCallback
        }
    }

    /**
     * These two objects are passed as the second and third callbacks in
     * onRequestPermissionsResult, so only the first callback, which shares the challenge, does
     * anything there.
     */
    private object NoOpPermissionCallback : (PermissionType) -> Unit {
        override fun invoke(permission: PermissionType) {}
    }
    private object NoOpPermissionFallbackCallback : (PermissionType) -> Unit {
        override fun invoke(permission: PermissionType) {}
    }

    /**
     * Koin view model. Its getChallengeDetails returns the flow of fetch states for one page.
     */
    private val challengeRepository: ChallengeRepository by viewModel()

    /**
     * Single receiver for fetch states. It runs inside pageJob on lifecycleScope's main
     * dispatcher, so it can update views directly.
     */
    private fun handleUiState(state: ChallengesUiState) {
        when (state) {
            is ChallengesUiState.Loading -> {
                // During pull-to-refresh the swipe indicator already shows progress, so the
                // existing grid and shimmers stay as they are.
                if (!isRefreshPending) {
                    // Only the first page shows a full shimmer, and it uses the alternate shimmer
                    // layout when AppState.isSyncing is set.
                    if (currentPage == 1) {
                        val layout = AppState.isSyncing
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
                        // For later pages, Loading hides both shimmers and leaves the loaded grid
                        // in place.
                        binding.shimmerLayout.visibility = View.INVISIBLE
                        binding.plusShimmerLayout.visibility = View.INVISIBLE
                        binding.shimmerLayout.stopShimmer()
                    }
                }
            }

            is ChallengesUiState.Success -> {
                // totalPages and unseenVideoCount are taken from page 1 only. Later pages leave
                // them unchanged.
                if (currentPage == 1) {
                    val total = state.challengeDetailList.total
                    val limit = pageSize
                    totalPages = ShareHelper.pageCount(total, limit)
                    // Videos whose ids are stored are left out of the grid
                    val storedHashtags = hashtagStore.getBlockedUsers()
                    val filtered = state.challengeDetailList.challengeDetailInfo.videos
                        .filterNot { it.videoId in storedHashtags }
                    // Example: if page 1 has 6 videos and 4 of them are blocked, this gives 2, and
                    // the info button then only shows a toast.
                    unseenVideoCount = filtered.size
                }

                // The header fields below are rewritten on every successful page, not just the
                // first.
                binding.shimmerLayout.visibility = View.GONE
                binding.plusShimmerLayout.visibility = View.GONE
                binding.shimmerLayout.stopShimmer()
                binding.recyclerView.visibility = View.VISIBLE
                val responseModel = state.challengeDetailList
                binding.coverImage.setImageURI(responseModel.challengeDetailInfo.challenge.image)
                binding.titleText.text = getString(R.string.hashtag_prefix) + "" + responseModel.challengeDetailInfo.challenge.title
                // Kept for the analytics events and for the join intent's hashtag_title extra. It
                // is null until the first Success.
                hashtagTitle = getString(R.string.hashtag_prefix) + "" + responseModel.challengeDetailInfo.challenge.title
                binding.hashtagTitleText.text = getString(R.string.hashtag_prefix) + "" + responseModel.challengeDetailInfo.challenge.title
                if (!responseModel.challengeDetailInfo.challenge.videoCount.toString().isBlank()) {
                    binding.postCountText.text = responseModel.challengeDetailInfo.challenge.videoCount.toString()
                } else {
                    binding.postCountText.text = "0"
                }
                binding.descriptionText.text = responseModel.challengeDetailInfo.challenge.description
                binding.subtitleText.text = getString(R.string.subtitle_prefix) + " " + responseModel.challengeDetailInfo.challenge.endDate
                binding.bannerImage.setImageURI(responseModel.challengeDetailInfo.challenge.bannerImage)
                binding.headerImage.setImageURI(responseModel.challengeDetailInfo.challenge.image)
                shareImageUrl = responseModel.challengeDetailInfo.challenge.image
                // The adapter is emptied here, not when the refresh starts, so the old grid stays
                // visible until the new first page arrives.
                if (isRefreshPending) {
                    adapter.clearItems()
                    isRefreshPending = false
                }
                // The block list is read again for each page, so each page is filtered against the
                // current list before it is appended.
                val storedHashtags = hashtagStore.getBlockedUsers()
                val filtered = state.challengeDetailList.challengeDetailInfo.videos.filterNot { it.videoId in storedHashtags }
                adapter.addItems(filtered)

                // Loading is reset here and on Failure. This reopens paging and stops the refresh
                // indicator.
                isLoading = false
                binding.swipeRefresh.isRefreshing = false
            }

            is ChallengesUiState.Failure -> {
                binding.shimmerLayout.visibility = View.GONE
                binding.plusShimmerLayout.visibility = View.GONE
                binding.shimmerLayout.stopShimmer()
                isLoading = false
                binding.swipeRefresh.isRefreshing = false
                // Undoes the increment from loadMore so that the next scroll asks for the same
                // page again. For example, a failed page 3 sets currentPage back to 2. Page 1 is
                // never lowered.
                if (currentPage > 1) currentPage--
                val error = state.throwable
                // Host-lookup and connection errors end here with no toast and no log. Any other
                // error is logged and shown as a long toast.
                if (error is UnknownHostException || error is ConnectException) {
                } else {
                    Timber.e(error)
                    showLongToastFromFragment(getString(R.string.error_message))
                }
            }
            else -> Unit
        }
    }
    /**
     * Analytics calls are launched in lifecycleScope and are cancelled with the fragment's
     * lifecycle. Each one passes hashtagTitle, which is null before the first Success.
     */
    private fun trackShareClick() {
        lifecycleScope.launch {
            analyticsService.trackShare(hashtagTitle, firebaseAnalytics, analyticsCallback)
        }
    }
    /**
     * The local named hashtagTitle actually holds hashtagId. The share link is built from it using
     * the challenge path and the deeplink authority.
     */
    private fun shareChallenge() {
        val hashtagTitle = hashtagId
        val deeplinkAuthority = configHolder.value.configModel.getDeeplinkAuthority().orEmpty()
        val challengeId = hashtagTitle.createShareLink("challenge", deeplinkAuthority)
        // Returns without sharing when the fragment has no context.
        val context = context ?: return
        val shareTitle = binding.hashtagTitleText.text.toString()
        val shareDescription = binding.descriptionText.text.toString()
        val uri = shareImageUrl
        val appContext = configHolder.value.configModel.appContext
        // Falls back to an empty package name when the config model has no app context.
        val shareContext = appContext?.packageName ?: ""
        ShareHelper.shareLink(
            challengeId,
            context,
            shareTitle,
            shareDescription,
            uri,
            shareContext,
            configHolder.value.configModel.getDeeplinkAuthority().orEmpty()
        )
    }

    /**
     * Changes the toolbar only when AppState.isSyncing is set. Otherwise the layout's default back
     * button stays.
     */
    private fun applyPlusLayout(){
        if (AppState.isSyncing){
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
    /**
     * Opens the join-challenge deeplink in a new task, with the current title as hashtag_title.
     * The link is resolved against the config model's app context.
     */
    private fun shareHashtag() {
        val intent = Intent(Intent.ACTION_VIEW)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val link = context?.getString(R.string.join_challenge_deeplink)?.let { url ->
            val appContext = configHolder.value.configModel.appContext
            resolveDeeplink(url, appContext)
        }
        intent.data = Uri.parse(link)
        intent.putExtra("hashtag_title",  hashtagTitle)
        context?.startActivity(intent)
    }
    /**
     * Must run after gridLayoutManager is set. With a null manager no scroll listener is added,
     * but pull-to-refresh is still wired.
     */
    private fun setupScrollAndRefresh() {
        gridLayoutManager?.let { layoutManager ->
            binding.recyclerView.addOnScrollListener(
                object : PaginationListener(layoutManager) {
                    override fun loadMore() {
                        // Example: with totalPages 3, scrolling requests pages 2 and 3. Once
                        // currentPage is 3 the check fails and nothing more loads.
                        if (currentPage < totalPages) {
                            // Set before the request so PaginationListener sees isLoading and does
                            // not call loadMore again until handleUiState clears it.
                            this@ChallengesDetailFragment.isLoading = true
                            currentPage++
                            binding.shimmerLayout.visibility = View.VISIBLE
                            val layout = AppState.isSyncing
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
                            // currentPage has already been incremented, so this requests the next
                            // page.
                            loadChallengeData()
                        }
                    }

                    override val isLoading: Boolean get() = this@ChallengesDetailFragment.isLoading
                    // Always false. The end of paging is enforced by the currentPage < totalPages
                    // check in loadMore instead.
                    override val isLastPage: Boolean get() = false
                }
            )
        }
        binding.swipeRefresh.setOnRefreshListener {
            // Without a network connection the indicator is stopped and nothing is reloaded.
            if (context?.isNetworkAvailable() != true) {
                binding.swipeRefresh.isRefreshing = false
                return@setOnRefreshListener
            }

            totalPages = 0

            if (!binding.swipeRefresh.isEnabled) return@setOnRefreshListener

            // Cleared so that paging is not blocked by a next-page load that loadChallengePage is
            // about to cancel.
            isLoading = false
            isRefreshPending = true
            currentPage = 1
            loadChallengeData()
        }
    }
    /**
     * binding is assigned here, and every other method relies on it already being set.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChallengesDetailBinding.inflate(inflater, container, false)
        return binding.root
    }
    /**
     * Does nothing until onViewCreated has stored a non-blank hashtag id.
     */
    private fun loadChallengeData() {
        if (!hashtagId.isBlank()) {
            loadChallengePage(hashtagId, pageSize, currentPage)
        }
    }
    private fun loadChallengePage(
        hashtagId: String,
        pageSize: Int,
        currentPage: Int
    ) {
        // Cancelling first means only the latest request's states reach handleUiState. A refresh
        // started during a next-page load drops that load's results.
        pageJob?.cancel()
        pageJob = lifecycleScope.launch {
            fetchChallengePage(hashtagId, pageSize, currentPage)
                .collect { state ->
                    handleUiState(state)
                }
        }
    }
    /**
     * Wraps the arguments in a ChallengeRequest and returns the view model's flow without
     * collecting it. Collection happens in loadChallengePage.
     */
    private fun fetchChallengePage(
        hashtagId: String,
        pageSize: Int,
        currentPage: Int
    ): Flow<ChallengesUiState> {
        val request = ChallengeRequest(
            hashtagId,
            pageSize,
            currentPage
        ).apply {
            // offset receives the page number, not an item index. For example, page 3 with
            // pageSize 10 sends limit 10 and offset 3.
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
    override fun onItemClick(position: Int, videoId: String) {
        // The video id is used as both itemId and username in the click event.
        trackVideoClick(
            previousScreen = "ChallengeDetail",
            itemId = videoId,
            username = videoId,
            contentType = "video",
            linkType = "video"
        )
        // The feed deeplink depends on AppState.isSyncing. Either one is resolved against the
        // config model's app context.
        val intent = Intent(Intent.ACTION_VIEW)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        val videoUri = if (AppState.isSyncing) {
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
        // The tapped adapter position and currentPage, sent as offset, go along with the hashtag
        // id.
        intent.putExtra("hashtag_id", hashtagId)
        intent.putExtra("VIDEO_POSITION", position)
        intent.putExtra("total_page", totalPages)
        // A copy of the items loaded so far is stored in AppState before the feed starts.
        AppState.itemList = ArrayList(adapter.getItems())
        intent.putExtra("offset", currentPage)
        intent.putExtra("total_page", totalPages + 2)
        context?.startActivity(intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Routes the result of the storage permission request made by the share and invite
        // buttons. Only the first callback, shareChallenge, acts on it here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            { shareChallenge() },
            NoOpPermissionCallback,
            NoOpPermissionFallbackCallback
        )
    }

    /**
     * Runs on every resume. The join button is shown only when getNavMenuMode, given the account
     * settings, config model and session, returns FULL_UGC.
     */
    override fun onResume() {
        super.onResume()
        val apigClient = accountProvider.appSettings
        val flavour = configHolder.value.configModel
        val session = userSession
        val authState = PasswordValidator.getNavMenuMode(apigClient, flavour, session)
        if(UgcMode.FULL_UGC == authState){
            binding.obvaToChallengesDetailsJoinBtn.visibility = View.VISIBLE
        }else{
            binding.obvaToChallengesDetailsJoinBtn.visibility = View.GONE
        }
    }
    /**
     * binding from onCreateView is used throughout. gridLayoutManager must exist before
     * setupScrollAndRefresh runs, and the screen-view event is sent once per view creation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyPlusLayout()
        firebaseAnalytics = configHolder.value.configModel.firebaseAnalytics
        binding.obvaToChallengesDetailsJoinBtn.background = requireContext().createRoundedButtonGradient(50f)
        binding.headerDivider.background = requireContext().createButtonGradient()
        binding.bannerImage.background = requireContext().createButtonGradient()
        binding.toolbarBackground.background = requireContext().createButtonGradient()
        // The extra is checked for presence here and then read again from the extras bundle. When
        // it is missing or empty, hashtagId stays empty and nothing loads.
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
        adapter.setClickListener(this)
        // Three columns when AppState.isSyncing is set, two otherwise.
        gridLayoutManager = if (AppState.isSyncing) {
            GridLayoutManager(context, 3)
        } else {
            GridLayoutManager(context, 2)
        }
        binding.recyclerView.isFocusable = false
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.adapter = adapter

        trackScreenView()
        setupScrollAndRefresh()
    }
    private fun registerAppBarListener(){
        // Toolbar background and join label switch once the header is collapsed past -520px
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (verticalOffset < -520) {
                binding.toolbarBackground.visibility = View.VISIBLE
                // The label changes only if it currently holds the expected text, so repeated
                // offset events do not make it flip back and forth.
                if(binding.obvaToChallengesDetailsJoinBtn.text == getString(R.string.join_label)){
                    binding.obvaToChallengesDetailsJoinBtn.text = getString(R.string.hashtag_prefix)
                }
            }
            // An offset of exactly -520 matches neither test, so the toolbar and the label keep
            // their last state.
            if (verticalOffset > -520) {
                binding.toolbarBackground.visibility = View.GONE
                if(binding.obvaToChallengesDetailsJoinBtn.text == getString(R.string.hashtag_prefix)){
                    binding.obvaToChallengesDetailsJoinBtn.text = getString(R.string.join_label)
                }
            }
        })
    }
    private fun bindClickListeners() {
        // Back and close both go back through the activity.
        binding.backButton.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.closeButton.setOnClickListener {
            activity?.onBackPressed()
        }
        // Logged-out users are sent to login with ChallengeDetail as the source. Logged-in users
        // go through the storage permission check, where shareChallenge is the first callback and
        // the other two only record a share click.
        binding.shareButton.setOnClickListener {
            val isLoggedIn = userSession.isLoggedIn()
            if (isLoggedIn) {
                checkPermission(
                    PermissionType.WriteExternalStorage,
                    { shareChallenge() },
                    { trackShareClick() },
                    { trackShareClick() }
                )
            } else {
                activity?.let { PasswordValidator.redirectToLogin(it, configHolder, "ChallengeDetail") }
            }
        }
        // Follows the same flow as the share button.
        binding.inviteButton.setOnClickListener {
            val isLoggedIn = userSession.isLoggedIn()
            if (isLoggedIn) {
                checkPermission(
                    PermissionType.WriteExternalStorage,
                    { shareChallenge() },
                    { trackShareClick() },
                    { trackShareClick() }
                )
            } else {
                activity?.let { PasswordValidator.redirectToLogin(it, configHolder, "ChallengeDetail") }
            }
        }
        binding.obvaToChallengesDetailsJoinBtn.setOnClickListener {
            shareHashtag()
        }

        // For logged-in users, records the join event and then opens the join deeplink. Logged-out
        // users are redirected to login.
        binding.obvaToChallengesDetailsJoinBtn.setOnClickListener {
            val isLoggedIn = userSession.isLoggedIn()
            if (isLoggedIn) {
                trackJoinChallenge()
                shareHashtag()
            } else {
                activity?.let { PasswordValidator.redirectToLogin(it, configHolder, "ChallengeDetail") }
            }
        }
        binding.infoButton.setOnClickListener {
            // Opening the hashtag info screen needs more than 2 unblocked videos on page 1. For
            // example, 3 opens the screen, while 2 shows a long toast.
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
                // The leaderboard's video taps open the timeline on this list, ranked as its rows are.
                AppState.itemList = ArrayList(adapter.getItems())
                context?.startActivity(intent)
            }
        }
    }
}
