/*
 * Shows a vertical list of entries for one hashtag id, with a shimmer placeholder while data is
 * pending. onCreate reads the id from the arguments. onViewCreated then sets up the toolbar, the
 * adapter and the list, and collects the view model's state flow, mapping each state onto shimmer
 * and list visibility and the adapter contents. A screen-view analytics event is sent each time
 * the view is created. Hashtag taps open a deep-link activity with the tapped title, and the other
 * list callbacks do nothing here.
 */
package app.discover

import analytics.events.EventListenerC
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
import app.analytics.DiscoverAnalyticsInteractor
import discoverbinding.HashtagSeeAllPageBinding as ShimmerListBinding
import app.client.model.VideoInfo
import util.getTextPrimaryColor
import app.curation.SuggestionAdapter
import app.discover.hashtag.DiscoverHashtagItemInfo
import app.session.SessionConfig
import app.toolbar.ToolbarFragment
import app.video.CategoryParams
import app.listener.HashtagCallbacks
import com.miriria.domain.entities.curation.RailItem
import com.miriria.domain.entities.curation.WidgetData
import com.google.firebase.analytics.FirebaseAnalytics
import app.analytics2.prefixWithPackage
import discover2.DiscoverViewModel
import app.feed.FeedViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import res.StringRes
import state.WidgetState

/**
 * The fragment registers itself as the adapter's click target in onViewCreated, so the callbacks
 * below are reached from list rows.
 */
class HashtagFragment : ToolbarFragment(), HashtagCallbacks {

    companion object {

        /**
         * The id is kept in the fragment arguments, so a recreated fragment keeps it; onCreate
         * reads it back into the field before the view is created.
         */
        fun create(hashTagId: String): HashtagFragment {
            return HashtagFragment().apply {
                arguments = bundleOf("hashtag_id" to hashTagId)
            }
        }
    }

    /**
     * This must be set in onCreate before buildPagingFlow reads it, since reading an unset
     * lateinit throws.
     */
    private lateinit var hashTagId: String

    private val hashtagViewModel by viewModel<DiscoverViewModel>()

    lateinit var binding: ShimmerListBinding

    lateinit var hashtagAdapter: SuggestionAdapter
    var analyticsCallback: EventListenerC? = null
    var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * These are the adapter's initial contents before any state arrives; nothing in this class
     * adds to the list, so the list starts empty.
     */
    var railItems: ArrayList<DiscoverHashtagItemInfo> = ArrayList()

    /**
     * Loading and Empty both keep the shimmer running and the list hidden; INVISIBLE keeps the
     * list's layout space. Failure only reveals the list, leaving whatever items the adapter
     * already holds.
     */
    private fun renderState(state: WidgetState) {

        when (state) {
            is WidgetState.Loading, is WidgetState.Empty -> {
                binding.shimmer.visibility = View.VISIBLE
                binding.list.visibility = View.INVISIBLE
                binding.shimmer.startShimmer()
            }
            is WidgetState.Failure -> {
                showContent()
            }
            is WidgetState.Success -> {
                showContent()
                // Each widget item becomes one row: the banner URL fills three image fields, and
                // the hashtag's count, title and id plus the item's description and asset id are
                // copied; the remaining fields get empty strings or an empty list.
                hashtagAdapter.updateItems(state.widgetData.data.data.map {
                    DiscoverHashtagItemInfo(
                        true,
                        it.hashtag.videoCount,
                        emptyList(),
                        "",
                        it.bannerUrl,
                        it.bannerUrl,
                        it.bannerUrl,
                        it.description,
                        it.hashtag.title,
                        it.assetId,
                        it.hashtag.hashtagId,
                        "",
                        "",
                        "",
                        ""
                    )
                }.toMutableList())
            }
        }
    }

    private val dataSourceProvider by inject<DiscoverAnalyticsInteractor>()

    /**
     * This is resolved lazily from Koin with the "config_module" qualifier, and the first .value
     * read in onCreate triggers resolution.
     */
    private val configProvider: Lazy<SessionConfig> =
        KoinJavaComponent.inject(SessionConfig::class.java, named("config_module"))

    private val eventTrackerProvider by inject<FeedViewModel>()

    /**
     * Only page 1 is ever requested with this size, through buildPagingFlow.
     */
    private var pageSize = 50

    fun showContent() {
        binding.shimmer.visibility = View.INVISIBLE
        binding.list.visibility = View.VISIBLE
        // stopShimmer runs only when a shimmer was started, so showContent can be called in any
        // state.
        if (binding.shimmer.isShimmerStarted) {
            binding.shimmer.stopShimmer()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the argument is missing, as it is when the fragment is built without
        // create.
        hashTagId = requireArguments().getString("hashtag_id")!!
        // A null callback from the config leaves the current value in place.
        configProvider.value.configModel.getMiriRiaAnalyticsCallback()?.let { analyticsCallback = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ShimmerListBinding.inflate(inflater, container, false)
        inflateToolbar(binding.toolbarContainer)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView?.text = getString(StringRes.toolbar_hashtag_title)
        titleView?.setTextColor(Color.parseColor(activity?.let { getTextPrimaryColor(it) }))

        firebaseAnalytics = configProvider.value.configModel.firebaseAnalytics
        hashtagAdapter = SuggestionAdapter(requireActivity())
        hashtagAdapter.setOnClickAction(this)
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.list.layoutManager = layoutManager
        binding.list.adapter = hashtagAdapter
        hashtagAdapter.updateItems(railItems)

        // Each emitted state is rendered in order, and collection lasts as long as the fragment's
        // lifecycleScope.
        lifecycleScope.launch {
            buildPagingFlow().collect { renderState(it) }
        }
        setupClickListeners()

        lifecycleScope.launch {
            // When there is no user profile, email and userId each fall back to an empty string,
            // and the completion lambda is empty.
            dataSourceProvider.sendScreenViewEvent(
                firebaseAnalytics, "link", "user",
                eventTrackerProvider.getUserProfile()?.email ?: "",
                eventTrackerProvider.getUserProfile()?.userId ?: "",
                "TrendingHashtagSeeAll"
            ) {}
        }

    }
    override fun onItemClick(position: Int, data: VideoInfo, pageNumber: Int) {
    }

    override fun onSuggestionClick(position: Int, data: String) {
    }


    override fun onUserClick(position: Int, userId: String) {
    }


    override fun onQueryClick(position: Int, data: String) {
    }

    override fun onHashtagSelected(position: Int, hashtag: String) {
    }

    override fun onHashtagClick(position: Int, data: String) {
        // The deep-link string from resources is prefixed with the app package before parsing. If
        // context is null, no activity is started.
        val intent = Intent(Intent.ACTION_VIEW)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .setData(
                Uri.parse(
                    context?.getString(StringRes.hashtag_deep_link)
                        ?.prefixWithPackage(configProvider.value.configModel?.appContext)
                )
            )
        intent.putExtra("hashtag_title", data)
        context?.startActivity(intent)
    }

    override fun onPageClick(
        position: Int,
        data: RailItem,
        contentType: String,
        listOfRail: List<RailItem>
    ) {

    }

    override fun onWidgetClick(position: Int, data: WidgetData) {
    }

    /**
     * backButton and toolbarContainer come from the toolbar base class; the safe calls skip any
     * that are unset, and both route to the activity's back press.
     */
    private fun setupClickListeners() {
        backButton?.setOnClickListener { onBackClick(it) }

        toolbarContainer?.setOnClickListener { onFooterBackClick(it) }
    }

    fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    fun onFooterBackClick(view: View) {
        activity?.onBackPressed()
    }

    /**
     * For example, id "abc" gives CategoryParams("abc", 50, 1): the stored id, pageSize and page
     * 1.
     */
    private fun buildPagingFlow(): Flow<WidgetState> {
        return hashtagViewModel.loadCurationDataById(CategoryParams(hashTagId, pageSize, 1))
    }
}
