/*
 * Runs a keyword search across four rails (challenges, hashtags, profiles and videos) and turns
 * each rail's result stream into visibility changes, adapter updates and deep-link navigation.
 * onViewCreated builds an adapter and layout manager for each rail, then starts four coroutines
 * tied to the view lifecycle. Each coroutine collects one flow from the injected DiscoverViewModel
 * and sends every state to that rail's on…State handler. The handlers share loadedRailCount and
 * hasResults, which decide whether the no-results text appears. Clicks on rail items open
 * deep-link intents, and clicks on rail titles go to the listener passed to create().
 */
package app.discover

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import api.codes.ApiErrorCode
import app.binding2.HomeScreenBinding
import block.BlockedUserStore
import com.miriria.domain.entities.curation.RailItem
import com.miriria.domain.entities.curation.WidgetData
import app.curation.SuggestionAdapter as HashtagAdapter
import app.curation.ObvaToAdapter as ObvaToListAdapter
import app.curation.ProfileAdapter
import app.curation.VideoAdapter
import app.analytics2.prefixWithPackage
import app.feed5.DiscoverRequest
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.listener.HashtagCallbacks
import listener.OnSeeAllClickListener
import app.client.model.VideoInfo
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import profile.MyProfileClickListener as CouponView
import app.permission.AppState
import app.feed.FeedViewModel
import settings.SettingsRepository
import res.R
import state.ChallengesState
import state.HashtagState
import seeall.SeeAllType
import app.session.SessionConfig
import app.state3.DiscoverState
import app.state3.ViewState
import app.common.util.hideShimmer
import app.common.util.showLoginPopup
import app.common.util.showShimmer
import discover2.DiscoverViewModel

/**
 * SearchFragment displays search results across multiple categories:
 * - Hashtags
 * - Challenges
 * - Profiles
 * - Videos
 */
class SearchFragment : Fragment(), HashtagCallbacks {

    /**
     * Supplies the four result flows. searchChallengeCategory and searchHashtagCategory start the
     * load and then return a separate getter's flow, while the profile and video loads return
     * their flow directly.
     */
    val viewModel: DiscoverViewModel by viewModel()

    /**
     * Every rail asks for the first page (startPage) with this many items.
     */
    private val pageSize = 10
    private val startPage = 1

    private val userSession: FeedViewModel by inject()
    private val config: Lazy<SessionConfig> =
        KoinJavaComponent.inject(SessionConfig::class.java, named("config_module"))
    private val blockedUsersStore: Lazy<BlockedUserStore> =
        KoinJavaComponent.inject(BlockedUserStore::class.java)

    /**
     * Goes up by one for each Success or Failure state any rail handler receives. Loading and
     * Empty states leave it as it is.
     */
    private var loadedRailCount = 0
    /**
     * Set by a handler only when its rail gets at least one item to show. Once true, nothing in
     * this class sets it back to false.
     */
    private var hasResults = false

    private val settingsRepository: SettingsRepository by inject()

    /**
     * Equals the number of rails started in onViewCreated, so the empty message waits until four
     * finished states have arrived.
     */
    private val emptyThreshold = 4

    private lateinit var binding: HomeScreenBinding
    /**
     * Given to create() and kept in the fragment arguments, so a recreated fragment reads it back
     * in onViewCreated.
     */
    private lateinit var keyword: String

    // Click listener passed from parent
    private lateinit var onSeeAllClickListener: OnSeeAllClickListener

    private lateinit var profileAdapter: ProfileAdapter
    /**
     * Null when the fragment is attached to a context that is not an Activity. Its calls use ?. so
     * they do nothing in that case.
     */
    private var profileClickListener: CouponView? = null
    private lateinit var hashtagAdapter: HashtagAdapter
    private lateinit var videoAdapter: VideoAdapter
    private lateinit var challengeSearchAdapter: ObvaToListAdapter

    // ----------------------------------------------------------------------
    // FRAGMENT LIFECYCLE
    // ----------------------------------------------------------------------

    /**
     * Ensures the host activity implements MyProfileClickListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is looked up only on an Activity context. A failed cast is thrown again
        // with a message naming the interface the host must implement.
        if (context is Activity) {
            try {
                profileClickListener = context as CouponView
            } catch (e: ClassCastException) {
                throw ClassCastException(context.toString() + " must implement MyProfileClickListener")
            }
        }

    }

    /**
     * Inflate layout using ViewBinding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HomeScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Sets up the rails and starts loading the search results.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the fragment was built without create(), because setKeyword is the only
        // code here that writes this argument.
        keyword = requireArguments().getString("keyword")!!

        // ---------------- PROFILE RAIL ----------------
        profileAdapter = ProfileAdapter(requireContext())
        profileAdapter.setOnClickAction(this)
        // A horizontal GridLayoutManager with span count 2 lays the profiles out in two rows that
        // scroll sideways. The hashtag rail below uses the same layout.
        binding.bottomList.layoutManager =
            GridLayoutManager(context, 2).apply { orientation = GridLayoutManager.HORIZONTAL }
        binding.bottomList.adapter = profileAdapter

        // ---------------- HASHTAG RAIL ----------------
        hashtagAdapter = HashtagAdapter(requireContext())
        hashtagAdapter.setOnClickAction(this)
        binding.middleList.layoutManager =
            GridLayoutManager(context, 2).apply { orientation = GridLayoutManager.HORIZONTAL }
        binding.middleList.adapter = hashtagAdapter

        // ---------------- CHALLENGE RAIL ----------------
        challengeSearchAdapter = ObvaToListAdapter(requireContext(), true,
            userSession, settingsRepository.getConfig(),
            config.value.configModel)
        challengeSearchAdapter.setClickListener(this)
        binding.topList.layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
        binding.topList.adapter = challengeSearchAdapter
        binding.topList.addOnItemTouchListener(ScrollTouchListener(this))

        // ---------------- VIDEO GRID ----------------
        videoAdapter = VideoAdapter(requireContext())
        videoAdapter.setOnItemClickListener(this)
        // The video grid has three columns while AppState.isSyncing is true and two otherwise.
        // onItemClick checks the same flag to choose the player deep link.
        val gridLayoutManager: GridLayoutManager = if (AppState.isSyncing) {
            GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false)
        } else {
            GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
        }
        binding.footerList.layoutManager = gridLayoutManager
        binding.footerList.adapter = videoAdapter

       // Trigger all API calls
        loadedRailCount = 0
        hasResults = false
        val profileRequest = DiscoverRequest(keyword, "", pageSize, startPage)
        // Each collection runs in the view lifecycle scope, so it stops when the view is destroyed
        // and its handlers never touch a binding that has gone. The four rails load independently
        // and in no fixed order.
        viewLifecycleOwner.lifecycleScope.launch {
            searchProfileCategory(profileRequest).collect { onProfileState(it) }
        }
        val hashtagRequest = DiscoverRequest(keyword, "", pageSize, startPage)
        viewLifecycleOwner.lifecycleScope.launch {
            searchHashtagCategory(hashtagRequest).collect { onHashtagState(it) }
        }
        val challengeRequest = DiscoverRequest(keyword, "", pageSize, startPage)
        viewLifecycleOwner.lifecycleScope.launch {
            searchChallengeCategory(challengeRequest).collect { onChallengeState(it) }
        }
        val videoRequest = DiscoverRequest(keyword, "", pageSize, startPage)
        viewLifecycleOwner.lifecycleScope.launch {
            searchVideos(videoRequest).collect { onVideoState(it) }
        }
        // Bind See All click listeners
        bindClickListeners()
    }

    // ----------------------------------------------------------------------
    // UTILITY METHODS
    // ----------------------------------------------------------------------

    /**
     * Updates no-result message visibility.
     */
    private fun updateNoDataView() {
        // For example, if hashtags and challenges fail, profiles come back empty and videos return
        // three unblocked items, the count reaches 4 with hasResults true, so the text stays GONE.
        // If all four rails finish with nothing to show, it becomes VISIBLE. Before the fourth
        // finished state it is always GONE.
        binding.emptyText.visibility =
            if (!hasResults && loadedRailCount >= emptyThreshold) View.VISIBLE else View.GONE
    }

    /**
     * Binds all See All click listeners.
     */
    private fun bindClickListeners(){
        binding.bottomTitle.setOnClickListener { profileSearchCategoryId() }
        binding.footerSubtitle.setOnClickListener { searchVideoCategoryId() }
        binding.middleTitle.setOnClickListener { hashtagSearchCategoryId() }
        binding.topTitle.setOnClickListener { challengeSearchCategoryId() }
    }

    /**
     * Hashtag rail clicked.
     */
    override fun onSuggestionClick(position: Int, title: String) {
        // Only a logged-in user is sent to the hashtag results screen. Anyone else gets the login
        // popup, tagged with "Search" as its source.
        if (userSession.getUserProfile()?.isLoggedIn == true) {
            // The target URI is a string resource passed through prefixWithPackage with the app
            // context from the config. The tapped title is sent with a leading '#'.
            val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(Uri.parse(context?.getString(R.string.deep_link_hashtag_search_criteria)
                    ?.prefixWithPackage(config.value?.configModel?.appContext)))
                .putExtra("hashtag_title", "#$title")
            context?.startActivity(intent)
        } else {
             activity?.let { it.showLoginPopup(config, "Search") }
        }
    }

    override fun onHashtagSelected(position: Int, hashtag: String) {
        // Unlike onSuggestionClick, this opens the hashtag-by-id deep link without checking login.
        val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .setData(Uri.parse(context?.getString(R.string.deep_link_hashtag_search_id)
                ?.prefixWithPackage(config.value?.configModel?.appContext)))
            .putExtra("hashtag_id", hashtag)
        context?.startActivity(intent)
    }

    override fun onHashtagClick(position: Int, hashtag: String) {
        // Sends the hashtag exactly as received, with no '#' added, to the trending-video deep
        // link.
        val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .setData(Uri.parse(context?.getString(R.string.deep_link_video_trending_hashtag)
                ?.prefixWithPackage(config.value?.configModel?.appContext)))
           .putExtra("hashtag_title", hashtag)
        context?.startActivity(intent)
    }

    /**
     * User profile rail clicked.
     */
    override fun onUserClick(position: Int, userId: String) {
        val myUserInfo = userSession.getUserProfile()
        // A tap on the signed-in user's own profile only calls hideLoading on the host listener
        // and does not navigate. If no profile is available, myUserInfo is null and any other id
        // falls to the else branch.
        if (myUserInfo?.userId == userId) {
            profileClickListener?.hideLoading()
        } else {
            val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(Uri.parse(context?.getString(R.string.deep_link_other_user_profile_modal)
                    ?.prefixWithPackage(config.value?.configModel?.appContext)))
                .putExtra("USER_ID", userId)
           context?.startActivity(intent)
        }
    }

    override fun onItemClick(position: Int, data: VideoInfo, adapterPosition: Int) {
        val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
       intent.data = Uri.parse(if (AppState.isSyncing) context?.getString(R.string.deep_link_training_video_single)?.prefixWithPackage(config.value?.configModel?.appContext) else context?.getString(R.string.deep_link_video_single)?.prefixWithPackage(config.value?.configModel?.appContext))
        // The player receives a new ArrayList holding every item the adapter currently has, plus
        // the tapped position. It can then page through the whole result set instead of a single
        // video.
        val copiedList = ArrayList<VideoInfo>()
        copiedList.addAll(videoAdapter.getVideoList())

        intent.putExtra("video_item", copiedList)
        intent.putExtra("VIDEO_POSITION", position)
        context?.startActivity(intent)
    }

    /**
     * This callback and the two below are left empty. Taps they receive cause no action here.
     */
    override fun onPageClick(position: Int, data: RailItem, contentType: String, listOfRail: List<RailItem>) {
    }

    override fun onWidgetClick(position: Int, data: WidgetData) {
    }

    override fun onQueryClick(position: Int, data: String) {
    }


    companion object {

        /**
         * Sets keyword (kept in the arguments) and the See All listener; a fragment the system
         * recreates gets the listener back from its host, DiscoverTabsFragment.
         */
        fun create(
            keyword: String,
            onSeeAllClickListener: OnSeeAllClickListener
        ): SearchFragment {
            // Only the keyword goes into the arguments bundle. The See All listener is a plain
            // field, so it is not saved with the fragment's state.
            val fragment = SearchFragment()
            fragment.setKeyword(keyword)
            fragment.setOnSeeAllClickListener(onSeeAllClickListener)
            return fragment
        }
    }

    private fun setKeyword(keyword: String) {
        arguments = bundleOf("keyword" to keyword)
    }

    fun setOnSeeAllClickListener(onSeeAllClickListener: OnSeeAllClickListener) {
        this.onSeeAllClickListener = onSeeAllClickListener
    }

    /**
     * Starts the challenge search in the view model, then returns the StateFlow that delivers its
     * states.
     */
    fun searchChallengeCategory(params: DiscoverRequest): StateFlow<ChallengesState> {
        viewModel.loadChallengesSearch(params)
        return viewModel.getChallengeSearchResult()
    }

    fun searchHashtagCategory(params: DiscoverRequest): StateFlow<HashtagState> {
        viewModel.loadHashtagSearch(params)
        return viewModel.getHashtagSearchResult()
    }

    /**
     * Unlike the two searches above, the flow comes straight from the load call.
     */
    fun searchProfileCategory(params: DiscoverRequest) = viewModel.loadProfileRail(params)

    fun searchVideos(params: DiscoverRequest) = viewModel.loadAllVideosRail(params)

    fun hashtagSearchCategoryId() {
        // The four See All handlers differ only in the SeeAllType value they pass to the parent
        // listener.
        onSeeAllClickListener.onSeeAllClick(SeeAllType.HASHTAG.value)
    }

    fun challengeSearchCategoryId() {
        onSeeAllClickListener.onSeeAllClick(SeeAllType.CHALLENGE.value)
    }

    fun profileSearchCategoryId() {
        onSeeAllClickListener.onSeeAllClick(SeeAllType.PROFILE.value)
    }

    fun searchVideoCategoryId() {
        onSeeAllClickListener.onSeeAllClick(SeeAllType.SEARCHED_VIDEO.value)
    }

    /**
     * Exposes the lateinit binding, which throws if it is read before onCreateView has run.
     */
    fun getBinding() = binding

    /**
     * Handles hashtag rail UI updates.
     *
     * - On success, shows the hashtag rail and updates its data
     * - On failure, hides the rail and continues the rail load counter
     *
     * @param hashtagState current hashtag search state.
     */
    fun onHashtagState(hashtagState: HashtagState) {
        // Only Success and Failure are handled. Any other HashtagState leaves the views and
        // counters unchanged.
        if (hashtagState is HashtagState.Success) {

            // Extract success data
            val tagItemList = hashtagState.hashtagInfo

            // Show hashtag rail only when response is valid and has data
            if (tagItemList.statusCode == ApiErrorCode.DATA_FOUND.code && tagItemList.data.size > 0) {
                // A hit shows groupMiddle. A miss or a failure hides middleLayout instead.
                binding.groupMiddle.visibility = View.VISIBLE
                hasResults = true

                hashtagAdapter.updateItems(tagItemList.data.toMutableList())
            } else {
                // Hide rail header when nothing was found
                binding.middleLayout.visibility = View.GONE
            }

            // Rail finished loading (success)
            loadedRailCount++
            updateNoDataView()

        } else if (hashtagState is HashtagState.Failure) {
            // Hide rail on error and still count this rail as loaded
            binding.middleLayout.visibility = View.GONE
            loadedRailCount++
            updateNoDataView()
        }
    }

    /**
     * Empty is treated as loading and turns the shimmer on without counting the rail. The shimmer
     * is turned off on both Success and Failure, so it cannot stay on after a finished state.
     */
    fun onChallengeState(challengeState: ChallengesState) {
        if (challengeState is ChallengesState.Empty) {
            binding.shimmerTop.showShimmer()
        } else if (challengeState is ChallengesState.Success) {
            // Hide shimmer once data arrives
            binding.shimmerTop.hideShimmer()

            val challengeItemList = challengeState.challengesInfo

            // The rail counts as a hit only when the status code is DATA_FOUND and at least one
            // item came back.
            if (challengeItemList.statusCode == ApiErrorCode.DATA_FOUND.code && challengeItemList.data.isNotEmpty()) {
                // Show and populate if data exists
                binding.groupHeader.visibility = View.VISIBLE
                hasResults = true

                challengeSearchAdapter.setItems(challengeItemList.data)
            } else {
                binding.groupHeader.visibility = View.GONE
            }

            loadedRailCount++
            updateNoDataView()

        } else if (challengeState is ChallengesState.Failure) {
            // Always hide on failure
            binding.shimmerTop.hideShimmer()
            binding.groupHeader.visibility = View.GONE

            loadedRailCount++
            updateNoDataView()
        }
    }


    /**
     * Loading turns the shimmer on. Each finished state hides the shimmer and adds one to
     * loadedRailCount.
     */
    fun onProfileState(profileState: DiscoverState) {
        if (profileState is DiscoverState.Loading) {
            binding.shimmerBottom.showShimmer()
        } else if (profileState is DiscoverState.Success) {
            // The server must report DATA_FOUND with a non-empty list before the blocked-user
            // filter runs. Otherwise the rail is hidden and the adapter is left as it was.
            val profileItemList = profileState.discoverInfo
            // Show profile rail only when valid data exists
            if (profileItemList.statusCode == ApiErrorCode.DATA_FOUND.code && profileItemList.data.isNotEmpty()) {
                // Remove blocked users from raw data before showing

                val blockedUsersList = blockedUsersStore.value.getBlockedUserIds()
                // Profiles whose userId is in the blocked set are removed before the emptiness
                // check.
                val filteredVideos = profileItemList.data.toList().filterNot {
                    // Each profile's userId is checked against the set of ids from
                    // BlockedUserStore. If every returned profile is blocked, the adapter is given
                    // an empty list and the rail is hidden.
                    blockedUsersList.contains(it.userId)
                }

                profileAdapter.updateData(filteredVideos.toMutableList())
                if (filteredVideos.isNotEmpty()) {
                    binding.groupBottom.visibility = View.VISIBLE
                    hasResults = true
                } else {
                    binding.groupBottom.visibility = View.GONE
                }
            } else {
                binding.groupBottom.visibility = View.GONE
            }

            loadedRailCount++
            updateNoDataView()
            binding.shimmerBottom.hideShimmer()

        } else if (profileState is DiscoverState.Failure) {
            binding.groupBottom.visibility = View.GONE
            binding.shimmerBottom.hideShimmer()

            loadedRailCount++
            updateNoDataView()
        }
    }

    /**
     * Follows the same rules as the profile handler, but filters the nested videos list by each
     * video's userId.
     */
    fun onVideoState(videoState: ViewState) {
        if (videoState is ViewState.Loading) {
            binding.shimmerFooter.showShimmer()

        } else if (videoState is ViewState.Success) {
            // Hide shimmer once data arrives
            binding.shimmerFooter.hideShimmer()
            val videoInfo = videoState.allVideoViewState

            // If the status code is anything other than DATA_FOUND, the rail's visibility and
            // adapter stay as they were, but the state still counts toward the threshold.
            if (videoInfo.statusCode == ApiErrorCode.DATA_FOUND.code) {
                val videoItemList = videoInfo.data.videos.toList()
                // Remove blocked users from raw data before showing
                val blockedUsersList = blockedUsersStore.value.getBlockedUserIds()
                val filteredVideos = videoItemList.filterNot { it.userId in blockedUsersList }

                val finalVideoItems = filteredVideos.toList()
                // Show video rail only when list is not empty
                if (finalVideoItems.isNotEmpty()) {
                    binding.groupFooter.visibility = View.VISIBLE
                    hasResults = true
                    // The adapter is updated only when at least one unblocked video is left. An
                    // all-blocked result hides the rail and keeps the adapter's earlier items.
                    videoAdapter.updateVideos(finalVideoItems)
                } else {
                    binding.groupFooter.visibility = View.GONE
                }
            }

            loadedRailCount++
            updateNoDataView()

        } else if (videoState is ViewState.Failure) {
            // Always hide on failure
            binding.shimmerFooter.hideShimmer()
            binding.groupFooter.visibility = View.GONE

            loadedRailCount++
            updateNoDataView()
        }
    }

}
