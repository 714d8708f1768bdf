/*
 * Shows a vertical list of challenge rail items for one curation id, fetched as a flow from
 * DiscoverViewModel.loadCurationDataById and rendered through a TrendingRailAdapter. onViewCreated
 * builds the adapter, attaches an endless-scroll listener and starts collecting. Each emitted
 * WidgetState switches between a shimmer placeholder and the list, and successful DATA_FOUND
 * responses append their items. The fragment is also the adapter's HashtagCallbacks, turning
 * hashtag and suggestion taps into ACTION_VIEW intents whose URIs come from string resources
 * passed through prefixWithPackage. binding and challengesAdapter are lateinit, so handleState and
 * the scroll listener depend on onCreateView and onViewCreated having run first.
 */
package app.discover

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.curation.RailAdapter2 as TrendingRailAdapter
import analytics.events.CompositeEventListener as MiriRiaAnalyticsCallback
import api.codes.ApiErrorCode
import app.listener.HashtagCallbacks
import com.miriria.domain.entities.curation.RailItem
import com.miriria.domain.entities.curation.WidgetData
import com.google.firebase.analytics.FirebaseAnalytics
import discoverbinding.ChallengesSeeAllPageBinding as ShimmerListBinding
import app.common.util.getTextPrimaryColor
import app.common.util.showLoginPopup
import app.feed.FeedViewModel
import kotlinx.coroutines.launch
import app.client.model.VideoInfo
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import app.pagination.LinearPaginationListener
import app.video.CategoryParams
import app.analytics.DiscoverAnalyticsInteractor
import enums.ItemType
import enums.SearchCategory
import settings.SettingsRepository
import resources.R
import app.session.SessionConfig
import app.permission.AppState as MainThreadInitializer
import state.WidgetState
import app.toolbar.ToolbarFragment
import app.analytics2.prefixWithPackage
import discover2.DiscoverViewModel

class HashtagChallengeFragment : ToolbarFragment(), HashtagCallbacks {

    /**
     * newInstance keeps it in the arguments, so a recreated fragment keeps it; onViewCreated reads
     * it back before getChallengesFlow uses it.
     */
    private lateinit var id: String
    /**
     * Created once in onViewCreated; later pages are appended to it with addRailItems rather than
     * replacing its contents.
     */
    private lateinit var challengesAdapter: TrendingRailAdapter
    /**
     * Assigned in onCreate only when the config model returns a non-null callback, so otherwise it
     * stays null.
     */
    private var analyticsCallback: MiriRiaAnalyticsCallback? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Starts at 1 and is raised by EndlessScrollListener.loadMore; isLoading below is read by that
     * listener to hold back overlapping loads.
     */
    private var currentPage = 1
    /**
     * Passed as the page-size argument of CategoryParams in getChallengesFlow.
     */
    private val pageSize = 50
    private var isLoading = false
    private lateinit var binding: ShimmerListBinding

    private val viewModel: DiscoverViewModel by viewModel()
    private val repository: DiscoverAnalyticsInteractor by inject()
    private val discoverRepository: FeedViewModel by inject()
    private val configRepository: SettingsRepository by inject()
    /**
     * Koin lookup of SessionConfig under the "config_module" qualifier, resolved on the first
     * .value access in onCreate and then shared by analytics, adapter setup and intent URI
     * building.
     */
    private val configHolder: Lazy<SessionConfig> =
        KoinJavaComponent.inject(SessionConfig::class.java, named("config_module"))

    companion object {
        // The "id" key must match the one onViewCreated reads.
        fun newInstance(id: String) = HashtagChallengeFragment().apply {
            arguments = bundleOf("id" to id)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configHolder.value.configModel.getMiriRiaAnalyticsCallback()?.let {
            analyticsCallback = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = ShimmerListBinding.inflate(inflater, container, false)
        inflateToolbar(binding.toolbarContainer)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment has no arguments, and !! throws if they lack an
        // "id" string.
        id = requireArguments().getString("id")!!
        titleView?.text = getString(R.string.trending_challenges)
        // getTextPrimaryColor must return a string Color.parseColor accepts, such as "#RRGGBB", or
        // parseColor throws.
        titleView?.setTextColor(Color.parseColor(activity?.getTextPrimaryColor()))
        firebaseAnalytics = configHolder.value.configModel.firebaseAnalytics
        // The fragment passes itself as the click callback, so the adapter's taps land in the
        // HashtagCallbacks overrides below.
        challengesAdapter = TrendingRailAdapter(
            ItemType.CHALLENGE.label, SearchCategory.CHALLENGE.label, requireActivity(), this
        ).apply {
            setUserConfig(discoverRepository, configRepository.getConfig(), configHolder.value.configModel)
        }
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerList.layoutManager = linearLayoutManager
        binding.recyclerList.adapter = challengesAdapter
        // The listener keeps a reference to this fragment so it can read isLoading and move
        // currentPage.
        binding.recyclerList.addOnScrollListener(EndlessScrollListener(linearLayoutManager, this))
        // Starts the first collection; the list stays hidden behind the shimmer until a Success or
        // Failure state arrives.
        loadNextPage()
        setupClickListeners()

        lifecycleScope.launch {
        }
    }

    /**
     * Shared by Success and Failure, so a failed load also removes the shimmer and shows whatever
     * the list already holds; the isShimmerStarted check skips stopShimmer when it isn't running.
     */
    private fun showContent() {
        binding.shimmerLayout.visibility = View.INVISIBLE
        binding.recyclerList.visibility = View.VISIBLE
        if (binding.shimmerLayout.isShimmerStarted)
            binding.shimmerLayout.stopShimmer()
    }

    /**
     * Empty and Loading both show the shimmer. Success appends only when statusCode equals
     * DATA_FOUND and the item list is non-empty, so a success with another code hides the
     * placeholder and leaves the list unchanged. Failure does not touch the progress bar.
     */
    private fun handleState(view: WidgetState) {
        when (view) {
            is WidgetState.Empty, is WidgetState.Loading -> {
                binding.shimmerLayout.visibility = View.VISIBLE
                binding.recyclerList.visibility = View.INVISIBLE
                binding.shimmerLayout.startShimmer()
            }
            is WidgetState.Success -> {
                showContent()
                view.widgetData.let {
                    if(it.statusCode == ApiErrorCode.DATA_FOUND.code) {
                        if(!it.data.data.isNullOrEmpty()) {
                            challengesAdapter.addRailItems(it.data.data)
                        }
                    }
                }
                // Hides the bar that loadMore shows before it requests another page.
                binding.progressBar.visibility = View.GONE
            }
            is WidgetState.Failure -> {
                showContent()
            }
            else -> {

            }
        }
    }

    private fun setupClickListeners() {

        backButton?.setOnClickListener {
            activity?.onBackPressed()
        }

        // Taps anywhere on the toolbar container go back as well, not only taps on the back
        // button.
        toolbarContainer?.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun onPageClick(position: Int, data: RailItem, contentType: String, listOfRail: List<RailItem>) {}

    override fun onWidgetClick(position: Int, data: WidgetData) {}

    /**
     * The target URI depends on MainThreadInitializer.isSyncing: the discover-videos resource when
     * true, the explore-more resource otherwise. Both carry the hashtag and the tapped position,
     * and nothing starts when context is null.
     */
    override fun onHashtagClick(position: Int, data: String) {
        val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val uri = if (MainThreadInitializer.isSyncing) {
            Uri.parse(context?.getString(R.string.app_hashtag_discover_videos)?.prefixWithPackage(configHolder?.value?.configModel?.appContext))
        } else {
            Uri.parse(context?.getString(R.string.app_hashtag_explore_more_videos)?.prefixWithPackage(configHolder?.value?.configModel?.appContext))
        }
        intent.setData(uri)
            .apply {
                putExtra("hashtag_id", data)
                putExtra("VIDEO_POSITION",position)
            }
        context?.startActivity(intent)
    }

    override fun onUserClick(position: Int, userId: String) {}

    override fun onItemClick(position: Int, data: VideoInfo, participantCount: Int) {}

    override fun onQueryClick(position: Int, hashtag: String) {}

    /**
     * Unlike onHashtagClick, this intent carries only hashtag_id, with no position.
     */
    override fun onHashtagSelected(position: Int, hashtag: String) {
        val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setData(Uri.parse(context?.getString(R.string.app_hashtag_id_videos)?.prefixWithPackage(configHolder.value?.configModel?.appContext)))
            .apply {
                putExtra("hashtag_id", hashtag)
            }
        context?.startActivity(intent)
    }

    override fun onSuggestionClick(position: Int, title: String) {
        // A null profile counts as logged out, which shows the login popup tagged "Discover"
        // instead of navigating. The title gains a leading "#", so "dance" becomes "#dance".
        if (discoverRepository.getUserProfile()?.isLoggedIn == true) {
            val intent =
                Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setData(Uri.parse(context?.getString(R.string.app_users_hashtag)?.prefixWithPackage(configHolder?.value?.configModel?.appContext)))
                .apply {
                    putExtra("hashtag_title", "#$title")
                }
            context?.startActivity(intent)
        } else {
            activity?.showLoginPopup(configHolder, "Discover")
        }
    }

    private fun isLastPage(): Boolean {
        return false
    }

    private fun getPageLimit(): Int {
        return 0
    }

    /**
     * Builds CategoryParams from the id read in onViewCreated, the 50-item page size and page
     * number 1.
     */
    private fun getChallengesFlow() =
        viewModel.loadCurationDataById(params = CategoryParams(id, pageSize, 1))

    // Collects the challenge list and renders each state.
    private fun loadNextPage() {
        // Tied to lifecycleScope, so collection is cancelled when the fragment is destroyed; each
        // call starts a new coroutine on a fresh flow.
        lifecycleScope.launch {
            getChallengesFlow().collect { handleState(it) }
        }
    }

    /**
     * A nested rather than inner class, so it reaches the fragment's private state through the
     * explicit fragment reference.
     */
    private class EndlessScrollListener(
            linearLayoutManager: LinearLayoutManager,
            private val fragment: HashtagChallengeFragment
    ) : LinearPaginationListener(linearLayoutManager) {
        override fun isLoading(): Boolean {
            return fragment.isLoading
        }

        override fun isLastPage(): Boolean {
            return fragment.isLastPage()
        }

        override fun loadMore() {
            // Loads only while currentPage is below getPageLimit(); for example, with currentPage
            // 2 and a limit of 5 it sets isLoading, moves to page 3, shows the progress bar and
            // collects again.
            if (fragment.currentPage < fragment.getPageLimit()) {
                fragment.isLoading = true
                ++fragment.currentPage
                fragment.binding.progressBar.visibility = View.VISIBLE
                fragment.loadNextPage()
            }
        }

        override fun onFirstVisibleItemChanged(position: Int) {

        }
    }
}
