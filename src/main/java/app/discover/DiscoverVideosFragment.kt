/*
 * Shows a grid of videos found for a keyword that is read back from the fragment arguments.
 * onViewCreated sets up the adapter and grid, builds one DiscoverRequest, and collects the view
 * model's flow, passing each ViewState to renderState. Videos from blocked users are removed
 * before display, and an empty result or a failure shows the title view in place of the list.
 * Tapping a video starts an ACTION_VIEW intent that carries the adapter's whole list and a
 * position. The binding is set in onCreateView, so it must run before onViewCreated or renderState
 * touch any view.
 */
package app.discover

import app.curation.VideoAdapter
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
import androidx.recyclerview.widget.RecyclerView
import api.codes.ApiErrorCode
import block.BlockedUserStore
import com.miriria.domain.entities.curation.RailItem
import com.miriria.domain.entities.curation.WidgetData
import app.binding2.DiscoverShimmerBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.listener.HashtagCallbacks
import app.client.model.VideoInfo
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent.inject
import app.permission.AppState
import app.feed5.DiscoverRequest
import res.StringRes
import app.session.SessionConfig
import app.state3.ViewState
import app.analytics2.prefixWithPackage
import app.common.util.hideShimmer
import app.common.util.showShimmer
import discover2.DiscoverViewModel

class DiscoverVideosFragment : Fragment(), HashtagCallbacks {

    /**
     * Both values are fixed, so the request always asks for page 1 with up to 10 videos; nothing
     * here asks for a later page.
     */
    private val pageSize = 10
    private val pageNumber = 1

    private lateinit var binding: DiscoverShimmerBinding
    private lateinit var videoAdapter: VideoAdapter
    private lateinit var keyword: String

    private val viewModel: DiscoverViewModel by viewModel()
    /**
     * Resolved lazily from Koin under the "config_module" qualifier and read only when a video is
     * clicked, to get the app context for the link.
     */
    private val configProvider: Lazy<SessionConfig> =
        inject(SessionConfig::class.java, named("config_module"))
    private val ignoredIdsProvider: Lazy<BlockedUserStore> =
        inject(BlockedUserStore::class.java)

    companion object {
        // keyword is kept in the fragment arguments, so a recreated fragment reads it back in
        // onViewCreated.
        fun create(keyword: String): DiscoverVideosFragment {
            val fragment = DiscoverVideosFragment()
            fragment.arguments = bundleOf("keyword" to keyword)
            return fragment
        }
    }


    private fun getVideosFlow(request: DiscoverRequest): Flow<ViewState> {
        return viewModel.loadAllVideosRail(request)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DiscoverShimmerBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Loading shows the shimmer, Success and Failure hide it, and any other state is ignored by
     * the else branch.
     */
    private fun renderState(state: ViewState) {
        when (state) {
            is ViewState.Loading -> binding.shimmerView.showShimmer()
            is ViewState.Success -> {
                binding.shimmerView.hideShimmer()
                val allVideoInfo = state.allVideoViewState
                // When a Success carries a status other than DATA_FOUND, the shimmer is hidden but
                // neither view's visibility changes, so the previous list or title stays on
                // screen.
                if (allVideoInfo.statusCode == ApiErrorCode.DATA_FOUND.code) {
                    val videoInfoList = allVideoInfo.data.videos
                    val safeList: List<VideoInfo> = videoInfoList.filterNotNull()
                    // Blocked ids are fetched again on every Success, so each render uses the
                    // current block list.
                    val ignoredIds = ignoredIdsProvider.value.getBlockedUserIds()
                    // For example, videos from users u1, u2 and u3 with u2 blocked leave only the
                    // u1 and u3 videos.
                    val excludedList = safeList.filterNot { it.userId in ignoredIds }
                    val newSafeList = excludedList.filterNotNull()
                    // If every video was null or blocked, the list is hidden and the title view is
                    // shown, just as on Failure.
                    if (!newSafeList.isNullOrEmpty()) {
                        binding.titleView.visibility = View.GONE
                        binding.recyclerView.visibility = View.VISIBLE
                        videoAdapter.updateVideos(newSafeList)
                    } else {
                        binding.titleView.visibility = View.VISIBLE
                        binding.recyclerView.visibility = View.GONE
                    }
                }
            }

            is ViewState.Failure -> {
                binding.shimmerView.hideShimmer()

                binding.titleView.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            }
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        keyword = requireArguments().getString("keyword")!!
        videoAdapter = VideoAdapter(requireActivity())
        videoAdapter.setOnItemClickListener(this)
        // The same AppState.isSyncing flag picks three columns here and the deep link in
        // onItemClick; otherwise the grid has two columns and the web link is used.
        binding.recyclerView.layoutManager = if (AppState.isSyncing) {
            GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
        } else {
            GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
        }
        binding.recyclerView.adapter = videoAdapter
        val discoverRequest = DiscoverRequest(
            keyword,
            "",
            pageSize,
            pageNumber
        )
        // Collection runs in the fragment's lifecycleScope, and renderState is called for each
        // state the flow emits.
        lifecycleScope.launch {
            getVideosFlow(discoverRequest).collect { renderState(it) }
        }
    }

    /**
     * Among these callbacks, only onItemClick acts; the others are left empty.
     */
    override fun onPageClick(
        railPosition: Int,
        data: RailItem,
        contentType: String,
        listOfRail: List<RailItem>
    ) {
    }

    override fun onWidgetClick(railPosition: Int, data: WidgetData) {}

    override fun onSuggestionClick(railPosition: Int, data: String) {
    }

    override fun onQueryClick(railPosition: Int, data: String) {
    }

    override fun onHashtagClick(railPosition: Int, hashtag: String) {
    }

    override fun onHashtagSelected(railPosition: Int, hashtag: String) {
    }

    override fun onUserClick(railPosition: Int, userId: String) {
    }

    override fun onItemClick(railPosition: Int, data: VideoInfo, index: Int) {
        val items = videoAdapter.getVideoList()
        // The adapter's list is copied into an ArrayList so the full list can be put into the
        // intent as the "video_item" extra.
        val itemsArrayList = ArrayList<VideoInfo>()
        itemsArrayList.addAll(items)

        val intent = Intent(Intent.ACTION_VIEW)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .setData(
                Uri.parse(
                    if (AppState.isSyncing) {
                        // The link comes from a string resource and is prefixed with the app
                        // context from the session config.
                        context?.getString(StringRes.video_deep_link_url)?.prefixWithPackage(
                            configProvider?.value?.configModel?.appContext
                        )
                    } else {
                        context?.getString(StringRes.video_web_url)?.prefixWithPackage(
                            configProvider?.value?.configModel?.appContext
                        )
                    }
                )
            ).apply {
                putExtra("video_item", itemsArrayList)
                // The position sent is the railPosition argument passed to this method.
                putExtra("VIDEO_POSITION", railPosition)
            }
        context?.startActivity(intent)
    }
}
