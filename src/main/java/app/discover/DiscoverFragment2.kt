/*
 * Shows search results for one keyword as a vertical list and turns hashtag taps into deep-link
 * intents. newInstance stores the keyword in the arguments, and onCreateView inflates the binding.
 * onViewCreated then reads the keyword back, builds a single DiscoverRequest and collects the view
 * model's ChallengesState flow. Each emitted state goes to bindState, which switches between the
 * shimmer, the subtitle and the list and installs a new adapter with this fragment as its click
 * listener.
 */
package app.discover

import app.analytics2.prefixWithPackage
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
import app.binding2.ShimmerListBinding2
import app.listener.HashtagCallbacks
import com.miriria.domain.entities.curation.RailItem
import com.miriria.domain.entities.curation.WidgetData
import app.curation.ObvaToAdapter
import discover2.DiscoverViewModel
import app.feed5.DiscoverRequest
import app.discover.analytics.AppStringUtils
import kotlinx.coroutines.launch
import app.client.model.VideoInfo
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import app.feed.FeedViewModel
import settings.SettingsRepository
import res.StringRes
import app.session.SessionConfig
import state.ChallengesState
import app.common.util.hideShimmer
import app.common.util.showLoginPopup
import app.common.util.showShimmer

class DiscoverFragment2 : Fragment(), HashtagCallbacks {
    companion object {
        fun newInstance(keyword: String): DiscoverFragment2 {
            return DiscoverFragment2().apply {
                // keyword is kept in the fragment arguments, so a recreated fragment reads it back
                // in onViewCreated.
                arguments = bundleOf("keyword" to keyword)
            }
        }
    }

    /**
     * Set in onCreateView; onViewCreated and bindState read it afterwards, and reading it earlier
     * throws because it is lateinit.
     */
    private lateinit var binding: ShimmerListBinding2
    /**
     * Only one request is built from these fixed values, so it always asks for limit 10 at offset
     * 1.
     */
    private val pageSize = 10
    private val pageNumber = 1
    /**
     * Filled in onViewCreated from the "keyword" argument written by newInstance.
     */
    private lateinit var keyword: String
    /**
     * A Koin Lazy under the "config_module" qualifier, so the SessionConfig lookup happens on the
     * first read of value, not when the fragment is constructed.
     */
    private val configProvider: Lazy<SessionConfig> =
        KoinJavaComponent.inject(SessionConfig::class.java, named("config_module"))

    private val viewModel: DiscoverViewModel by viewModel()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ShimmerListBinding2.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Despite its name, this is the injected FeedViewModel; it answers the login check and is also
     * handed to every adapter bindState creates.
     */
    private val subscriptionRepository: FeedViewModel by inject()

    private val settingsRepository: SettingsRepository by inject()

    override fun onSuggestionClick(
        position: Int,
        title: String
    ) {
        // Only an explicit true passes; a null profile or null isLoggedIn takes the login-popup
        // branch.
        if (subscriptionRepository.getUserProfile()?.isLoggedIn == true) {
            val navigationIntent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Null when the fragment has no context; otherwise the hashtag deep-link string is
            // prefixed using the configured appContext.
            val navigationUrl = context?.getString(StringRes.hashtagDeeplink)
                ?.let {
                    it.prefixWithPackage(configProvider.value?.configModel?.appContext)
                }
            navigationIntent.data = Uri.parse(navigationUrl)

            // The title gets a leading "#", so "news" is sent as "#news".
            navigationIntent.putExtra("hashtag_title", "#$title")

            context?.startActivity(navigationIntent)
        } else {
            activity?.let {
                it.showLoginPopup(configProvider, "Discover")
            }
        }
    }



    override fun onItemClick(
        position: Int,
        data: VideoInfo,
        videoIndex: Int
    ) {
        // Required by interface.
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the argument is absent; fragments created through newInstance always
        // have it.
        keyword = requireArguments().getString("keyword")!!
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = layoutManager
        val request = DiscoverRequest(
            search = keyword,
            categoryId = "",
            limit = pageSize,
            offset = pageNumber
        )
        // Collection runs in the fragment's lifecycleScope and stops when that scope is cancelled;
        // states reach bindState one at a time in emission order.
        lifecycleScope.launch {
            viewModel.loadChallengesSearch(request)
                .collect { state ->
                    bindState(state)
                }
        }

    }

    /**
     * Empty shows the shimmer and Failure shows the subtitle instead of the list. Success replaces
     * the adapter on every emission, and any other state is ignored.
     */
    private fun bindState(state: ChallengesState) {
        when (state) {
            is ChallengesState.Empty -> {
                binding.shimmerLayout.showShimmer()
            }

            is ChallengesState.Failure -> {
                binding.shimmerLayout.hideShimmer()
                binding.subtitleView.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            }

            is ChallengesState.Success -> {
                binding.shimmerLayout.hideShimmer()
                val data = state.challengesInfo
                // With no context the adapter is null, so the RecyclerView ends up with no
                // adapter.
                val adapter = context?.let {
                    ObvaToAdapter(
                        data.data,
                        it,
                        false,
                        subscriptionRepository,
                        settingsRepository.getConfig(),
                        configProvider.value.configModel
                    )
                }
                // Hands the adapter this fragment as its click listener, so the adapter can reach
                // this fragment's callback overrides.
                adapter?.setClickListener(this)
                binding.recyclerView.adapter = adapter
                // An empty result gives the same layout as a failure: subtitle shown, list gone.
                if(data.data.isNotEmpty()) {
                    binding.subtitleView.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                } else {
                    binding.subtitleView.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                }
            }

            else -> {}
        }
    }

    /**
     * Unlike onSuggestionClick, this path does no login check. The hashtag goes out unchanged as
     * "hashtag_id", and the URL comes from AppStringUtils rather than from prefixWithPackage.
     */
    override fun onHashtagSelected(position: Int, hashtag: String) {
        val hashtagIntent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val hashtagBaseUrl = context?.getString(StringRes.hashtagIdDeeplink)
        val navigationUrl = hashtagBaseUrl?.let { id ->
            AppStringUtils.getAppString(
                configProvider.value,
                id
            )
        }

        hashtagIntent.data = Uri.parse(navigationUrl)
        hashtagIntent.putExtra("hashtag_id", hashtag)
        context?.startActivity(hashtagIntent)
    }

    /**
     * Intentionally a no-op, like the other empty overrides below.
     */
    override fun onHashtagClick(position: Int, hashtag: String) {
        // Required by interface.
    }

    override fun onWidgetClick(position: Int, data: WidgetData) {
        // Required by interface.
    }

    override fun onPageClick(
        position: Int,
        data: RailItem,
        contentType: String,
        listOfRail: List<RailItem>
    ) {
        // Required by interface.
    }

    override fun onQueryClick(position: Int, data: String) {
        // Required by interface.
    }

    override fun onUserClick(
        position: Int,
        userId: String
    ) {
        // Required by interface.
    }
}
