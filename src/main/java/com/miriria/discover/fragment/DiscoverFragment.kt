/*
 * Runs the Discover screen: it shows paged curated rails in a RecyclerView and offers a search box
 * with debounced auto-suggestions and a tabbed results view. In onViewCreated the fragment builds
 * its DiscoverViewModel, then calls loadCuratedData, which collects widgetFlow into
 * onWidgetStateChanged; that method filters each page and appends it to WidgetAdapter. The
 * adapter, DiscoverPaginator and DiscoverItemClickListener all receive this fragment, which as
 * HashtagCallbacks turns item, rail, user and hashtag clicks into deep-link intents. currentPage,
 * maxPages, isLoading and searchQuery are shared state between these paths. The visibility of the
 * clear button marks whether search results are showing, and both the back handler and the text
 * watcher read it.
 */
package com.miriria.discover.fragment

import adapter.AutoSuggestionAdapter
import app.curation.WidgetAdapter
import analytics.events.CompositeEventListener as AnalyticsCallback
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base2.BaseFragment
import app.common.util.hideKeyboard
import com.miriria.domain.entities.curation.RailItem
import com.miriria.domain.entities.curation.WidgetData
import app.client.model.VideoInfo
import com.google.firebase.analytics.FirebaseAnalytics
import curation.CurationSection
import databinding.DiscoverBinding
import utils.buildDeepLink
import app.di.discoverModule
import app.discover.DiscoverItemClickListener
import app.discover.DiscoverPaginator
import app.discover.DiscoverTabsFragment
import app.permission.AppState
import app.ugc.UgcLayoutType
import listener.NavigationListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.listener.HashtagCallbacks
import app.session.SessionConfig
import org.koin.android.ext.android.inject
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import org.koin.java.KoinJavaComponent.getKoin
import discover2.DiscoverViewModel
import app.feed5.DiscoverRequest
import app.feed5.DiscoverParams
import resources.DiscoverLayoutIds
import resources.DiscoverStrings
import resources.DiscoverViewIds
import api.codes.ApiErrorCode
import app.state3.ViewState
import session.AccountProvider
import app.feed.FeedViewModel
import state.WidgetResponseState
import block.BlockedUserStore
import tracking.loadSearchResults
import tracking.trackHashtagClick
import tracking.trackItemClick
import tracking.trackScreenView
import tracking.trackSeeAllClick
import enums.SearchCategory
import enums.ItemType
import enums.AddType
import app.common.util.divideRoundingUp
import app.common.util.isNetworkAvailable
import app.common.util.showLoginPopup
import util.remaining
import app.common.util.resolveUgcType
import app.common.util.showShimmer
import app.common.util.hideShimmer
import util.toPosition

class DiscoverFragment : BaseFragment(), HashtagCallbacks {

    /**
     * Stays null unless the session config supplies a callback in onCreate.
     */
    private var analyticsCallback: AnalyticsCallback? = null
    private lateinit var binding: DiscoverBinding
    private lateinit var widgetAdapter: WidgetAdapter
    lateinit var autoSuggestionAdapter: AutoSuggestionAdapter
    /**
     * Assigned in onViewCreated; until then widgetFlow and searchFlow fall back to single-value
     * flows instead of calling it.
     */
    private var repository: DiscoverViewModel? = null
    private val discoverViewModel: FeedViewModel by inject()
    /**
     * This same list instance is handed to AutoSuggestionAdapter, so onAutoSuggestionResult
     * refills it in place before calling update.
     */
    private val autoSuggestItems = arrayListOf<Any>()
    /**
     * Holds only the filtered video suggestions from the latest accepted result, never the
     * hashtags.
     */
    val videoList = arrayListOf<VideoInfo>()
    private val configViewModel: AccountProvider by inject()
    var isLoading = false

    var itemLimit = 5
    var maxPages = 0
    /**
     * Sent as the curation offset, so it counts pages starting at 1 rather than items. It also
     * decides whether a load shows shimmers (page 1) or the progress bar.
     */
    var currentPage = 1
    /**
     * Set only after the debounce delay, and reset to empty whenever the search is cleared.
     * onAutoSuggestionResult compares against it to drop stale responses.
     */
    var searchQuery: String = ""
    /**
     * The pending debounced suggestion request; each new keystroke longer than two characters
     * cancels it before launching a replacement.
     */
    private var searchJob: Job? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null
    val config: Lazy<SessionConfig> =
        KoinJavaComponent.inject(SessionConfig::class.java, named("config_module"))
    private val blockedUsers: Lazy<BlockedUserStore> = KoinJavaComponent.inject(BlockedUserStore::class.java)
    /**
     * Rebuilt on each setupSearchTextWatcher call; callers remove the old instance first so only
     * one watcher stays attached.
     */
    private var searchTextWatcher: TextWatcher? = null

    /**
     * Page size and first offset used for auto-suggestion requests, kept apart from railLimit,
     * which sizes curated rail pages.
     */
    private val pageSize = 10
    private val railLimit = 5
    private val firstPage = 1

    /**
     * Loads discoverModule when the fragment is constructed. The `by inject()` delegates resolve
     * lazily on first access, so they see this module.
     */
    init {
        loadKoinModules(discoverModule)
    }

    /**
     * A getter, not a stored flow: each access builds fresh DiscoverParams from the currentPage
     * value at that moment. A later page is therefore requested just by bumping currentPage and
     * reading this again.
     */
    private val widgetFlow: Flow<WidgetResponseState>
        get() = repository?.loadCuration(
            DiscoverParams(
                curationType = CurationSection.DISCOVER.value,
                limit = railLimit,
                offset = currentPage
            )
        ) ?: flowOf(WidgetResponseState.Empty)

    /**
     * Falls back to a single Idle state before onViewCreated has created the repository, and
     * onAutoSuggestionResult ignores that state.
     */
    private fun searchFlow(request: DiscoverRequest): Flow<ViewState> {
        return repository?.loadAllVideosRail(request) ?: flowOf(ViewState.Idle)
    }

    var homeCallback: NavigationListener? = null
    /**
     * The cast is attempted only for Activity contexts. On a mismatch the exception is rethrown
     * with a clearer message, so the fragment fails at attach time rather than on its first
     * profile click. For any other context homeCallback stays null, and its safe calls then do
     * nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            try {
                homeCallback = context as NavigationListener
            } catch (e: ClassCastException) {
                throw ClassCastException("$context must implement NavigationListener")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so it only intercepts back presses
        // while the fragment is at least started, after the binding exists.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // A visible clear button means search results are on screen. Back then restores
                // the rails exactly as onClearSearchClick does, popping the results fragment
                // instead of leaving the screen.
                if (binding.obvaToDiscoverClear.visibility == View.VISIBLE) {
                    binding.obvaToDiscoverSearch.visibility = View.VISIBLE
                    binding.searchContainer.visibility = View.GONE
                    binding.obvaToDiscoverAll.visibility = View.VISIBLE
                    // The watcher is detached before the text is emptied. Otherwise the empty-text
                    // branch of onTextChanged would fire and perform a second clear click.
                    binding.searchInput.removeTextChangedListener(searchTextWatcher)
                    binding.searchInput.setText(Editable.Factory.getInstance().newEditable(""))
                    binding.obvaToDiscoverClear.visibility = View.GONE
                    binding.searchInput.isEnabled = true
                    setupSearchTextWatcher()
                    searchQuery = ""
                    childFragmentManager.popBackStack()
                } else {
                    // Disabling this callback first makes activity.onBackPressed hand the press to
                    // the next handler instead of re-entering this one. It then stays disabled for
                    // the rest of the fragment's life.
                    isEnabled = false
                    activity?.onBackPressed()
                }
            }
        }

        activity?.onBackPressedDispatcher?.addCallback(this, callback)
        val miriRiaAnalyticsCallbackConfigured = config.value.configModel.getMiriRiaAnalyticsCallback()
        miriRiaAnalyticsCallbackConfigured?.let { analyticsCallback = it }

    }



    /**
     * Rail item click. Tracking is launched first for every content type; if contentType matches
     * none of the branches below, nothing else happens. Each branch builds a deep link from a
     * string resource and the configured app context, then starts it as a new task.
     */
    override fun onPageClick(
        position: Int,
        data: RailItem,
        contentType: String,
        listOfRail: List<RailItem>
    ) {
        val itemPosition = position.toPosition().toString()
        val total = remaining(listOfRail.size, position + 1).toString()
        val itemId = data.id
        lifecycleScope.launch {
            trackItemClick("NA", itemPosition, total, itemId, "video")
        }
        // While AppState.isSyncing is true the alternate video-detail deep link is used. The same
        // choice is repeated for the VIDEO branch and in onHashtagClick.
        if (contentType == SearchCategory.CATEGORY.label) {
            val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(
                if (AppState.isSyncing) {
                    Uri.parse(
                        context?.getString(DiscoverStrings.DEEPLINK_MIRIRIA_VIDEO_DETAIL)
                            ?.let { buildDeepLink(it, config.value.configModel.appContext) }
                    )
                } else {
                    Uri.parse(
                        context?.getString(DiscoverStrings.DEEPLINK_VIDEO_DETAIL)
                            ?.let { buildDeepLink(it, config.value.configModel.appContext) }
                    )
                }
            )
            intent.putExtra("category_id", data.category.categoryId)
            intent.putExtra("from", "category")
            intent.putExtra("VIDEO_POSITION", position)
            context?.startActivity(intent)
        } else if (contentType == SearchCategory.USER.label || contentType == SearchCategory.PROFILE.label) {
            // When the tapped profile is the signed-in user, navigation goes through the host's
            // NavigationListener rather than the profile deep link.
            if (discoverViewModel.getUserProfile()?.userId == data.profile.userId) {
                homeCallback?.onMyProfileRequested()
            } else {
                val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(
                    Uri.parse(
                        context?.getString(DiscoverStrings.DEEPLINK_MIRIRIA_PROFILE)
                            ?.let { buildDeepLink(it, config.value.configModel.appContext) }
                    )
                ).putExtra("USER_ID", data.profile.userId)
                context?.startActivity(intent)
            }
        } else if (contentType == SearchCategory.VIDEO.label) {
            // Collects every video in the rail, not just the tapped one, so the detail screen
            // receives the whole rail plus the start index. Example: tapping the third of five
            // videos sends five items with VIDEO_POSITION 2.
            val list = arrayListOf<VideoInfo>()
            listOfRail.forEach {
                list.add(it.video)
            }
            val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(
                if (AppState.isSyncing) {
                    Uri.parse(
                        context?.getString(DiscoverStrings.DEEPLINK_MIRIRIA_VIDEO_DETAIL)
                            ?.let { buildDeepLink(it, config.value.configModel.appContext) }
                    )
                } else {
                    Uri.parse(
                        context?.getString(DiscoverStrings.DEEPLINK_VIDEO_DETAIL)
                            ?.let { buildDeepLink(it, config.value.configModel.appContext) }
                    )
                }
            )
            intent.putExtra("video_item", list)
            intent.putExtra("VIDEO_POSITION", position)
            context?.startActivity(intent)
        } else if (contentType == SearchCategory.CHALLENGE.label) {
            val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(
                Uri.parse(
                    context?.getString(DiscoverStrings.DEEPLINK_HASHTAG)
                        ?.let { buildDeepLink(it, config.value.configModel.appContext) }
                )
            )
            intent.putExtra("hashtag_id", data.id)
            context?.startActivity(intent)
        } else if (contentType == SearchCategory.HASHTAG.label) {
            val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(
                Uri.parse(
                    context?.getString(DiscoverStrings.DEEPLINK_TRENDING_HASHTAG)
                        ?.let { buildDeepLink(it, config.value.configModel.appContext) }
                )
            )
            intent.putExtra("hashtag_title", data.hashtag.title)
            context?.startActivity(intent)
        }

    }

    /**
     * The binding is inflated here but only accessed from onViewCreated onward, which every
     * lateinit binding use below relies on.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DiscoverBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        searchJob?.cancel()
        super.onDestroy()
    }

    private fun bindSearchClick() {
        binding.obvaToDiscoverSearch.setOnClickListener { view ->
            onSearchClick(view)
        }
    }

    /**
     * Each call launches a new collector on lifecycleScope, and each emitted state is handled by
     * onWidgetStateChanged. Without a network connection no request is made.
     */
    fun loadCuratedData() {

        val isNetworkAvailable = context?.isNetworkAvailable() == true
        if (isNetworkAvailable) {

            lifecycleScope.launch {
                widgetFlow.onEach { state ->
                    onWidgetStateChanged(state)
                }.launchIn(this)
            }

        } else {
            // The error is shown offline only if no rails are on screen yet; rails already loaded
            // stay visible. The isInitialized check is needed because onViewCreated calls this
            // before it assigns widgetAdapter.
            if (!::widgetAdapter.isInitialized || widgetAdapter.isWidgetsEmpty()) {
                binding.errorContainer.visibility = View.VISIBLE
                binding.obvaToDiscoverCategoryRailShimmer.hideShimmer()
                binding.obvaToDiscoverProfileShimmerView.hideShimmer()
                binding.obvaToDiscoverVideoRailShimmer.hideShimmer()
                binding.errorText.text = getString(DiscoverStrings.DISCOVER_NO_NETWORK)
            }
        }
    }

    private fun bindClickListeners() {
        binding.obvaToDiscoverClear.setOnClickListener { view ->
            onClearSearchClick(view)
        }

        binding.obvaToDiscoverRewards.setOnClickListener { view ->
            onRewardsClick(view)
        }

        binding.imgBack.setOnClickListener { view ->
            onBackClick(view)
        }
    }

    /**
     * Handles the "see all" action of a rail header for category, hashtag and challenge rails; any
     * other content type is ignored. The intent carries the rail id and no action, and is started
     * through the fragment, which needs it attached for getString and startActivity.
     */
    override fun onWidgetClick(
        position: Int,
        data: WidgetData,
    ) {

        if (data.contentType == SearchCategory.CATEGORY.label) {
            lifecycleScope.launch {
                trackSeeAllClick("Categories")
            }
            val intent = Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(
                Uri.parse(
                    buildDeepLink(
                        getString(DiscoverStrings.DEEPLINK_CATEGORY_SEE_ALL),
                        config.value.configModel.appContext
                    )
                )
            ).putExtra("id", data.railId)
            startActivity(intent)
        } else if (data.contentType == SearchCategory.HASHTAG.label) {
            lifecycleScope.launch {
                trackSeeAllClick("Trending Hashtag")
            }
            val intent = Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(
                Uri.parse(
                    buildDeepLink(
                        getString(DiscoverStrings.DEEPLINK_MIRIRIA_HASHTAG),
                        config.value.configModel.appContext
                    )
                )
            ).putExtra("id", data.railId)
            startActivity(intent)
        } else if (data.contentType == SearchCategory.CHALLENGE.label) {
            lifecycleScope.launch {
                trackSeeAllClick("Trending Challenges")
            }
            val intent = Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(
                Uri.parse(
                    buildDeepLink(
                        getString(DiscoverStrings.DEEPLINK_MIRIRIA_ALL_CHALLENGES),
                        config.value.configModel.appContext
                    )
                )
            ).putExtra("id", data.railId)
            startActivity(intent)
        }
    }

    fun showWidgetList() {
        binding.searchContainer.visibility = View.GONE
        binding.obvaToDiscoverWidgetRecyclerView.visibility = View.VISIBLE
    }

    /** The search tabs (DiscoverTabsFragment) are showing: the rails make way for them. */
    fun onTabsResumed() {
        binding.obvaToDiscoverAll.visibility = View.GONE
        binding.searchContainer.visibility = View.VISIBLE
    }

    @SuppressLint("NewApi")
    private fun setupSearchTextWatcher() {

        searchTextWatcher = object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if (charSequence.length > 2) {
                    searchJob?.cancel()
                    // Debounce typing before requesting suggestions
                    searchJob = lifecycleScope.launch {
                        delay(500L)
                        setSearchLoading(true)
                        // The query is captured only after the delay, so searchQuery always
                        // matches the most recent request that actually ran.
                        searchQuery = charSequence.toString()
                        loadAutoSuggestions(searchQuery)
                        binding.searchInput.showDropDown()
                    }
                } else if (charSequence.isEmpty()) {
                    if (binding.obvaToDiscoverClear.visibility == View.VISIBLE) {
                        // performClick routes through onClearSearchClick, so deleting all the text
                        // has the same effect as pressing clear.
                        binding.obvaToDiscoverClear.performClick()
                        binding.obvaToDiscoverSearch.visibility = View.VISIBLE
                    }
                } else {
                    setSearchLoading(false)
                    binding.searchInput.dismissDropDown()
                }
            }

            override fun afterTextChanged(editable: Editable?) {}

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
        }

        binding.searchInput.addTextChangedListener(searchTextWatcher)
        // Any editor action goes to onSearchEditorAction, which only consumes the Done action.
        binding.searchInput.setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
            onSearchEditorAction(
                v, actionId, event
            )
        }
    }

    private fun setSearchLoading(value: Boolean) {}

    /**
     * Resets the search box whenever the screen is paused. The watcher is detached before the text
     * is cleared so the reset does not trigger the empty-text clear path, and removeAllViews drops
     * the results fragment's view from the container.
     */
    override fun onPause() {
        super.onPause()
        binding.searchInput.removeTextChangedListener(searchTextWatcher)
        binding.searchInput.setText("")
        setupSearchTextWatcher()
        binding.obvaToDiscoverClear.visibility = View.GONE

        binding.obvaToDiscoverSearch.visibility = View.VISIBLE
        binding.obvaToDiscoverAll.visibility = View.VISIBLE
        binding.searchContainer.removeAllViews()
    }

    /**
     * Restores the rail view and an empty, enabled search box, then pops the child back stack
     * entry that onSearchClick added for the results tabs.
     */
    private fun onClearSearchClick(view: View) {
        binding.obvaToDiscoverSearch.visibility = View.VISIBLE
        binding.searchContainer.visibility = View.GONE
        binding.obvaToDiscoverAll.visibility = View.VISIBLE
        binding.searchInput.removeTextChangedListener(searchTextWatcher)
        binding.searchInput.setText(Editable.Factory.getInstance().newEditable(""))
        binding.obvaToDiscoverClear.visibility = View.GONE
        binding.searchInput.isEnabled = true
        setupSearchTextWatcher()
        searchQuery = ""
        childFragmentManager.popBackStack()
    }

    private fun onRewardsClick(view: View) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(
            buildDeepLink(
                getString(DiscoverStrings.DEEPLINK_MIRIRIA_REWARDS),
                config.value.configModel.appContext
            )
        )
        context?.startActivity(intent)
    }

    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    /**
     * With empty text only the rails are shown. Otherwise a DiscoverTabsFragment for the query is
     * added to searchContainer on the child back stack, so back and clear can pop it. The search
     * button is then hidden and the clear button shown, so a second results fragment cannot be
     * stacked until the search is cleared.
     */
    private fun onSearchClick(view: View) {
        if (binding.searchInput.text.toString().isNotEmpty()) {
            requireContext().hideKeyboard()
            val value = binding.searchInput.text.toString()
            val searchResultsFragment =
                DiscoverTabsFragment.create(value, this@DiscoverFragment)
            val fragment =
                childFragmentManager.beginTransaction()
            fragment.add(
                binding.searchContainer.id,
                searchResultsFragment,
                DiscoverTabsFragment::class.java.name
            )
            fragment.addToBackStack(null)
            fragment.commit()
            binding.searchContainer.visibility = View.VISIBLE

            val query = binding.searchInput.text.toString()
            lifecycleScope.launch { loadSearchResults(query) }
            binding.obvaToDiscoverClear.visibility = View.VISIBLE
            binding.obvaToDiscoverSearch.visibility = View.GONE
        } else {
            binding.obvaToDiscoverAll.visibility = View.VISIBLE
            return
        }
    }

    /**
     * Same routing as the USER and PROFILE branch of onPageClick: the user's own id goes to the
     * host callback, and any other id opens the profile deep link.
     */
    override fun onUserClick(position: Int, userId: String) {
        if (discoverViewModel.getUserProfile()?.userId == userId) {
            homeCallback?.onMyProfileRequested()
        } else {
            val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(
                Uri.parse(
                    context?.getString(DiscoverStrings.DEEPLINK_MIRIRIA_PROFILE)?.let {
                        buildDeepLink(it, config?.value?.configModel?.appContext)
                    }
                )
            ).putExtra("USER_ID", userId)
            context?.startActivity(intent)
        }
    }

    /**
     * Opening a trending hashtag requires a verified signed-in profile; anyone else gets the login
     * popup. The title is sent with a leading "#".
     */
    override fun onSuggestionClick(position: Int, title: String) {
        if (discoverViewModel.getUserProfile()?.isVerified == true) {
            lifecycleScope.launch {
                trackHashtagClick(title)
            }
            val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(
                Uri.parse(
                    context?.getString(DiscoverStrings.DEEPLINK_MIRIRIA_HASHTAG_TRENDING)
                        ?.let { buildDeepLink(it, config.value.configModel.appContext) }
                )
            )
            intent.putExtra("hashtag_title", "#${title}")
            context?.startActivity(intent)
        } else {
            activity?.let {
                it.showLoginPopup(config, "Discover")
            }
        }
    }

    /**
     * Setup order matters here. The repository must exist before loadCuratedData reads widgetFlow.
     * The adapter and RecyclerView are bound after that first load is launched, and the search
     * watcher and click listeners are attached last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each of the ten constructor arguments is resolved from Koin by its parameter type. A new
        // DiscoverViewModel is built every time the view is created.
        repository = DiscoverViewModel(
            getKoin().get(),
            getKoin().get(),
            getKoin().get(),
            getKoin().get(),
            getKoin().get(),
            getKoin().get(),
            getKoin().get(),
            getKoin().get(),
            getKoin().get(),
            getKoin().get()
        )

        // The layout type decides only whether the back arrow shows. In the fallback case it shows
        // exactly when the bottom bar is disabled.
        when (resolveUgcType(configViewModel.getRailSettings(), config.value.configModel, discoverViewModel)) {
            UgcLayoutType.FULL_UGC -> {
                setTopBarVisible(false)
            }

            UgcLayoutType.TOP_BAR -> {
                setTopBarVisible(true)
            }

            else -> {
                if (!config.value.configModel.isBottomBarEnable) {
                    setTopBarVisible(true)
                } else {
                    setTopBarVisible(false)
                }
            }
        }

        firebaseAnalytics = config.value.configModel.firebaseAnalytics

        binding.obvaToDiscoverRewards.visibility =
            if (configViewModel.getRailSettings().rewards.showOnDiscover) View.VISIBLE else View.GONE
        loadCuratedData()
        widgetAdapter = WidgetAdapter(
            requireContext(),
            discoverViewModel,
            config.value.configModel,
            configViewModel.getRailSettings()
        ).apply {
            setDiscoverClickListener(this@DiscoverFragment)
        }
        binding.obvaToDiscoverWidgetRecyclerView.apply {

            layoutManager = LinearLayoutManager(activity).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = widgetAdapter
            // The paginator is given this fragment, through which it can reach the public paging
            // fields and loadCuratedData.
            addOnScrollListener(
                DiscoverPaginator(this@DiscoverFragment)
            )
        }
        // The adapter receives the same autoSuggestItems list that onAutoSuggestionResult refills,
        // and click events reach this fragment through DiscoverItemClickListener.
        autoSuggestionAdapter = AutoSuggestionAdapter(
            requireContext(),
            DiscoverLayoutIds.autoSuggestItem,
            DiscoverViewIds.autoSuggestTextId,
            autoSuggestItems,
            DiscoverItemClickListener(this)
        )
        binding.searchInput.setAdapter(autoSuggestionAdapter)
        setupSearchTextWatcher()
        bindSearchClick()
        bindClickListeners()
        lifecycleScope.launch {
            trackScreenView(this@DiscoverFragment, "Discover")
        }
    }

    override fun onHashtagSelected(position: Int, data: String) {
        val intent = Intent(
            Intent.ACTION_VIEW
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(
            Uri.parse(
                context?.getString(DiscoverStrings.DEEPLINK_HASHTAG)?.let {
                    buildDeepLink(it, config.value.configModel.appContext)
                }
            )
        ).putExtra("hashtag_id", data)
        context?.startActivity(intent)
    }

    override fun onQueryClick(position: Int, data: String) {
        val intent = Intent(
            Intent.ACTION_VIEW
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(
            Uri.parse(
                context?.getString(DiscoverStrings.DEEPLINK_TRENDING_HASHTAG)?.let {
                    buildDeepLink(it, config.value.configModel.appContext)
                }
            )
        ).putExtra("hashtag_title", data)
        context?.startActivity(intent)
    }

    /**
     * Maps each curation state to the UI. Loading shows shimmers on page 1 and the progress bar on
     * later pages. Success appends filtered rails and clears isLoading. Failure only stops the
     * loaders. Any other state is ignored.
     */
    private fun onWidgetStateChanged(state: WidgetResponseState) {
        when (state) {
            is WidgetResponseState.Loading -> {
                if (currentPage == 1) {
                    binding.obvaToDiscoverCategoryRailShimmer.showShimmer()
                    binding.obvaToDiscoverProfileShimmerView.showShimmer()
                    binding.obvaToDiscoverVideoRailShimmer.showShimmer()
                } else {
                    binding.obvaToDiscoverCategoryRailShimmer.hideShimmer()
                    binding.obvaToDiscoverProfileShimmerView.hideShimmer()
                    binding.obvaToDiscoverVideoRailShimmer.hideShimmer()
                    binding.progressBar.visibility = View.VISIBLE
                }
            }

            is WidgetResponseState.Success -> {

                binding.obvaToDiscoverCategoryRailShimmer.hideShimmer()
                binding.obvaToDiscoverProfileShimmerView.hideShimmer()
                binding.obvaToDiscoverVideoRailShimmer.hideShimmer()
                binding.progressBar.visibility = View.GONE
                if (currentPage == 1) {
                    // maxPages is derived from the total reported by the first page and the rail
                    // page size, and is not recomputed for later pages.
                    maxPages = state.widgetResponse.total.divideRoundingUp(railLimit)
                }
                isLoading = false

                val response = state.widgetResponse
                // Rails are added only for a DATA_FOUND status with at least one widget. Any other
                // successful reply falls through to the empty-state branch below.
                if (response.statusCode == ApiErrorCode.DATA_FOUND.code && response.data.isNotEmpty()) {
                    val list = response.data.toMutableList()
                    var bannerPosition = 0
                    var isBannerEnabled = false
                    // Banner ads are considered only when enabled and more than one configuration
                    // entry exists; a single entry never produces a banner.
                    if (configViewModel.getRailSettings().ads.bannerAds.enabled &&
                        configViewModel.getRailSettings().ads.bannerAds.configurationSettings.size > 1
                    ) {
                        isBannerEnabled = true
                    }
                    // Any disabled rail turns the banner off until a later enabled "Discover" rail sets it again
                    if (isBannerEnabled) {
                        // bannerPosition keeps the position of the last enabled "Discover" entry.
                        // Example: entries [Discover enabled at 2, Home disabled] end with the
                        // banner off, while [Home disabled, Discover enabled at 2] end with it on
                        // at 2.
                        configViewModel.getRailSettings().ads.bannerAds.configurationSettings.forEach {
                            if (it.enable) {
                                if ("Discover" == it.screen) {
                                    bannerPosition = it.position
                                    isBannerEnabled = true
                                }
                            } else {
                                isBannerEnabled = false
                            }
                        }
                    }
                    if (isBannerEnabled) {
                        // Position 0 and positions past the page size are skipped. Example: with 5
                        // rails and position 3 the banner becomes index 3 and the old fourth rail
                        // moves to index 4; position 5 appends it at the end.
                        if (bannerPosition > 0 && bannerPosition <= list.size) {
                            list.add(
                                bannerPosition, WidgetData(
                                    viewType = AddType.BannerAddType.value
                                )
                            )
                        }
                    }
                    val blockedUserIds = blockedUsers.value.getBlockedUserIds()
                    // Removes blocked ids from user rails by profile userId and from video rails
                    // by video id; every other content type is left untouched. The filtered list
                    // is written back onto the response's own WidgetData objects.
                    list.forEach { itemData ->
                        if (itemData.contentType == ItemType.USER.label) {
                            val listOfRail = itemData.data
                            val filteredList = listOfRail.filterNot { rail ->
                                blockedUserIds.contains((rail as RailItem).profile.userId)
                            }
                            itemData.data = filteredList
                        } else if (itemData.contentType == ItemType.VIDEO.label) {
                            val listOfRail = itemData.data
                            val filteredList = listOfRail.filterNot { rail ->
                                blockedUserIds.contains((rail as RailItem).video.id)
                            }
                            itemData.data = filteredList
                        }
                    }
                    // Appends this page's list, including any inserted banner, after the rails
                    // of the earlier pages.
                    widgetAdapter.addData(list)
                    binding.obvaToDiscoverWidgetRecyclerView.visibility = View.VISIBLE
                } else {
                    // An empty or non-success page shows the empty message only when nothing has
                    // been loaded yet. Otherwise rails from earlier pages stay on screen and the
                    // error view is hidden.
                    if (widgetAdapter.isWidgetsEmpty()) {
                        binding.obvaToDiscoverWidgetRecyclerView.visibility = View.GONE
                        binding.errorContainer.visibility = View.VISIBLE
                        binding.errorText.text = getString(DiscoverStrings.DISCOVER_LIST_EMPTY)
                    } else {
                        binding.obvaToDiscoverWidgetRecyclerView.visibility = View.VISIBLE
                        binding.errorContainer.visibility = View.GONE
                    }
                }
            }

            is WidgetResponseState.Failure -> {
                binding.obvaToDiscoverCategoryRailShimmer.hideShimmer()
                binding.obvaToDiscoverProfileShimmerView.hideShimmer()
                binding.obvaToDiscoverVideoRailShimmer.hideShimmer()
                binding.progressBar.visibility = View.GONE
            }

            else -> {}
        }
    }

    /**
     * Only the back arrow is toggled; the rest of the top bar is unaffected.
     */
    private fun setTopBarVisible(visible: Boolean) {
        binding.imgBack.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Done re-opens the suggestion dropdown and consumes the action. Any other action returns
     * false, so the default editor handling still runs.
     */
    private fun onSearchEditorAction(
        v: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        var handled = false
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            binding.searchInput.showDropDown()
            handled = true
        }
        return handled
    }

    /**
     * Requests the first page of up to pageSize matches for the trimmed query, with no category
     * filter. Each call starts its own collector, so responses for older queries can still arrive
     * and must be screened.
     */
    private fun loadAutoSuggestions(query: String) {
        val filter = DiscoverRequest(
            search = query.trim().toString(),
            categoryId = "",
            limit = pageSize,
            offset = firstPage
        )
        lifecycleScope.launch {
            searchFlow(filter).onEach { result ->
                onAutoSuggestionResult(result)
            }.launchIn(this)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun onAutoSuggestionResult(
        result: ViewState,
    ) {
        when (result) {
            is ViewState.Success -> {
                val data = result.allVideoViewState.data
                val query = result.allVideoViewState.searchKeyword
                if (searchQuery == query) {
                    autoSuggestItems.clear()
                    videoList.clear()
                    val videos = data.videos
                    val categories = data.hashtags
                    if (videos.isNotEmpty()) {
                        val blockedUserIds = blockedUsers.value.getBlockedUserIds()
                        // This local list shadows the videoList field, which is why the field is
                        // reached below through this.videoList.
                        val videoList = videos.toMutableList()
                        var index = 0
                        // The index advances only when nothing was removed, so two consecutive
                        // blocked entries are both checked.
                        while (index < videoList.size) {
                            val video = videoList[index]
                            if (blockedUserIds.contains(video.id)) {
                                videoList.removeAt(index)
                            } else {
                                index++
                            }
                        }
                        // At most five videos are kept. Example: 7 results with 2 blocked leaves
                        // 5, all kept; 9 results with none blocked keeps the first 5.
                        if (videoList.size > 4) {
                            autoSuggestItems.addAll(videoList.subList(0, 5))
                        } else {
                            autoSuggestItems.addAll(videoList)
                        }
                        // At this point autoSuggestItems holds only the videos, since the hashtags
                        // are appended afterwards, so the field mirrors just the video
                        // suggestions.
                        this.videoList.addAll(autoSuggestItems as ArrayList<VideoInfo>)

                    }
                    if (categories.isNotEmpty()) {
                        // Hashtags are capped at five in the same way and follow the videos.
                        // Example: 5 videos and 3 hashtags give 8 suggestions.
                        if (categories.size > 4) {
                            autoSuggestItems.addAll(categories.subList(0, 5))
                        } else {
                            autoSuggestItems.addAll(categories)
                        }
                    }
                    autoSuggestionAdapter.update(autoSuggestItems)
                }
            }

            is ViewState.Failure -> {
                autoSuggestionAdapter.clear()
            }

            else -> {}

        }
    }

    override fun onItemClick(position: Int, data: VideoInfo, subPostion: Int) {

    }

    /**
     * Despite the hashtag name, this opens the video-detail deep link chosen by
     * AppState.isSyncing, passing the hashtag id and the tapped position.
     */
    override fun onHashtagClick(position: Int, data: String) {
        val intent = Intent(
            Intent.ACTION_VIEW
        ).addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
        ).setData(
            if (AppState.isSyncing) {
                Uri.parse(
                    context?.getString(DiscoverStrings.DEEPLINK_MIRIRIA_VIDEO_DETAIL)
                        ?.let { buildDeepLink(it, config.value.configModel.appContext) }
                )
            } else {
                Uri.parse(
                    context?.getString(DiscoverStrings.DEEPLINK_VIDEO_DETAIL)
                        ?.let { buildDeepLink(it, config.value.configModel.appContext) }
                )
            }
        )
        intent.putExtra("hashtag_id", data)
        intent.putExtra("VIDEO_POSITION", position)
        context?.startActivity(intent)
    }

    /**
     * Repeats the search-box reset from onPause, again detaching the watcher before clearing so
     * the empty-text path does not fire.
     */
    override fun onStop() {
        super.onStop()
        binding.searchInput.removeTextChangedListener(searchTextWatcher)
        binding.searchInput.setText("")
        setupSearchTextWatcher()
    }

}
