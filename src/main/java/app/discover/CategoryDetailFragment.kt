/*
 * Shows the widgets of one category in a vertical list, loaded through DiscoverViewModel using the
 * id passed to create. onCreate reads that id and an optional analytics callback, and onCreateView
 * inflates the binding. onViewCreated then builds the adapter, starts collecting the category flow
 * and sends a screen-view event. handleState turns each collected WidgetResponseState into either
 * the shimmer placeholder or the list, and showContent is the shared way back to the list. Of the
 * click callbacks the adapter reports to this fragment, only a hashtag click does anything: it
 * opens a deep link in a new task.
 */
package app.discover

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.events.CompositeEventListener
import app.analytics.DiscoverAnalyticsInteractor
import discoverbinding.AllCategoriesPageBinding as DiscoverBinding
import app.listener.HashtagCallbacks
import app.client.model.VideoInfo
import app.curation.WidgetAdapter as DiscoverWidgetAdapter
import app.analytics2.prefixWithPackage
import app.feed.FeedViewModel
import app.session.SessionConfig
import com.miriria.domain.entities.curation.RailItem
import com.miriria.domain.entities.curation.WidgetData
import com.google.firebase.analytics.FirebaseAnalytics
import discover2.DiscoverViewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import res.StringRes
import session.AccountProvider
import state.WidgetResponseState

class CategoryDetailFragment : Fragment(), HashtagCallbacks {

    companion object {
        /**
         * The id is kept in the fragment arguments, so a recreated fragment keeps it; onCreate
         * reads it back and onViewCreated reads it when it starts loading.
         */
        fun create(id: String): CategoryDetailFragment {
            val fragment = CategoryDetailFragment()
            fragment.arguments = bundleOf("id" to id)

            return fragment
        }
    }

    /**
     * Assigned in onViewCreated before the category flow is collected, so handleState, which only
     * runs from that collection, always finds it set.
     */
    private lateinit var allCategoryAdapter: DiscoverWidgetAdapter

    private lateinit var binding: DiscoverBinding
    private var categoryId: String? = null
    private var analyticsCallback: CompositeEventListener? = null

    private val viewModel by viewModel<DiscoverViewModel>()

    private val repository by inject<DiscoverAnalyticsInteractor>()
    /**
     * Koin resolves this with the config_module qualifier; its configModel supplies the analytics
     * callback, app context, FirebaseAnalytics instance and adapter config used below.
     */
    private val configProvider by KoinJavaComponent.inject<SessionConfig>(
        SessionConfig::class.java,
        named("config_module")
    )
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private val analyticsTracker by inject<FeedViewModel>()
    private val accountProvider by inject<AccountProvider>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null when the fragment was built without create; onViewCreated then passes an
        // empty string to fetchCategory through orEmpty.
        categoryId = arguments?.getString("id")
        configProvider.configModel.getMiriRiaAnalyticsCallback()?.let {
            analyticsCallback = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DiscoverBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onHashtagClick(position: Int, data: String) {
        // FLAG_ACTIVITY_NEW_TASK lets the intent start even when the context is not an activity.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.data =
            Uri.parse(
                context?.getString(StringRes.hashtag_deeplink)
                    ?.prefixWithPackage(configProvider.configModel.appContext)
            )

        // The tapped hashtag and its list position travel as extras to the screen the deep link
        // opens.
        intent.putExtra("hashtag_id", data)
        intent.putExtra("VIDEO_POSITION", position)
        // Once the fragment is detached, context is null and no activity is started.
        context?.startActivity(intent)
    }

    /**
     * This and the following overrides are empty, so those adapter events are ignored on this
     * screen.
     */
    override fun onHashtagSelected(position: Int, item: String) {
    }

    override fun onUserClick(position: Int, userId: String) {
    }

    override fun onSuggestionClick(position: Int, data: String) {
    }

    override fun onItemClick(videoItemPosition: Int, data: VideoInfo, index: Int) {
    }

    override fun onWidgetClick(position: Int, data: WidgetData) {
    }

    override fun onQueryClick(position: Int, data: String) {
    }

    override fun onPageClick(
        railPosition: Int,
        data: RailItem,
        contentType: String,
        listOfRail: List<RailItem>
    ) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        firebaseAnalytics = configProvider.configModel.firebaseAnalytics

        allCategoryAdapter = DiscoverWidgetAdapter(
            requireActivity(), analyticsTracker, configProvider.configModel, accountProvider.getRailSettings()
        )
        allCategoryAdapter.setDiscoverClickListener(this)

        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.VERTICAL

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = allCategoryAdapter
        // lifecycleScope is cancelled when the fragment is destroyed, not when only its view is
        // torn down.
        lifecycleScope.launch {
            observeCategory(categoryId.orEmpty()).collect { state ->
                handleState(state)
            }
        }

        setupBackButton()
        // The event is sent in its own coroutine because the collection launched above never
        // returns while the flow is active. A missing profile email or user id is sent as an empty
        // string.
        lifecycleScope.launch {
            repository.sendScreenViewEvent(
                firebaseAnalytics, "link", "user",
                analyticsTracker.getUserProfile()?.email ?: "",
                analyticsTracker.getUserProfile()?.userId ?: "",
                "CategoryDetail"
            ) {}
        }

    }

    fun setupBackButton() {
        binding.toolbar.backButton.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun observeCategory(categoryId: String) =
        viewModel.fetchCategory(categoryId)

    private fun handleState(state: WidgetResponseState) {
        // Empty and Loading both show the shimmer and hide the list with INVISIBLE, so the list
        // keeps its layout space.
        when (state) {
            is WidgetResponseState.Empty, is WidgetResponseState.Loading -> {
                binding.shimmerLayout.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.INVISIBLE
                binding.shimmerLayout.startShimmer()
            }
            is WidgetResponseState.Success -> {
                val widgetResponse = state.widgetResponse

                // Each Success hands the response's widget data to the adapter before the list is
                // revealed.
                allCategoryAdapter.addData(widgetResponse.data)

                showContent()
            }
            is WidgetResponseState.Failure -> {
                state.throwable
                // A failure also ends the shimmer and shows the list with whatever data it already
                // holds.
                showContent()
            }
        }
    }

    fun showContent() {
        binding.shimmerLayout.visibility = View.INVISIBLE
        binding.recyclerView.visibility = View.VISIBLE
        // The check skips stopShimmer when no shimmer is running, for example when Success arrives
        // without a Loading before it.
        if (binding.shimmerLayout.isShimmerStarted) {
            binding.shimmerLayout.stopShimmer()
        }
    }
}
