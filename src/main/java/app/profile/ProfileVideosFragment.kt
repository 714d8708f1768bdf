/*
 * Shows a user's videos for one event type in a paged grid, fetching pages through the view model
 * and adding them to a FeedAdapter. The fragment holds the paging state (page, totalPages,
 * isLoading) that ProfileVideosScrollListener reads and advances before it calls loadMoreVideos. A
 * refreshTabs emission resets to page one and refetches. eventType and refreshTabs are set through
 * newInstance. Tapping a video starts a player activity with the list and the paging state.
 */
package app.profile

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.permission.AppState
import app.binding.ListShimmerBinding
import app.dto.TimelineProfileParams
import app.dto.TimelineVideoData
import app.profile.ui.FeedAdapter
import app.base2.ShareHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.analytics2.prefixWithPackage
import listeners.FeedListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import com.telvora.R
import app.session.SessionConfig
import tooltip.Overlay
import uistate.InteractionVideosResult
import app.client.model.VideoInfo
import profile.viewmodel.TimelineProfileInteractionViewModel

class ProfileVideosFragment : Fragment(), FeedListener {

    lateinit var binding: ListShimmerBinding
    /**
     * Sent to the view model and the adapter; while it is null, createTimelineFlow returns null
     * and nothing is fetched.
     */
    var eventType: String? = null
    private val viewModel: TimelineProfileInteractionViewModel by viewModel()
    private val configManager: Lazy<SessionConfig> =
        KoinJavaComponent.inject(SessionConfig::class.java, named("config_module"))

    /**
     * Set only from the first page's total; the scroll listener stops paging once page reaches it.
     */
    var totalPages = 0
    /**
     * One-based number of the page createTimelineFlow requests; the scroll listener raises it
     * before loading more.
     */
    var page = 1
    var isLoading = false
    /**
     * Items per request; also passed to ShareHelper.pageCount together with the total to get
     * totalPages.
     */
    private val pageSize = 10
    lateinit var adapter: FeedAdapter
    var refreshTabs: MutableLiveData<Boolean>? = null

    companion object {

        fun newInstance(eventType: String, refreshTabs: MutableLiveData<Boolean>): ProfileVideosFragment {
            val profileVideosFragment = ProfileVideosFragment()
            profileVideosFragment.eventType = eventType
            profileVideosFragment.refreshTabs = refreshTabs
            return profileVideosFragment
        }
    }
    /**
     * Always false, so paging ends only through the page < totalPages check in the scroll
     * listener.
     */
    val isLastPage: Boolean
    get() = false
    val isLoadingState: Boolean
    get() = isLoading
    /**
     * Reads page at call time, so page must already hold the wanted page number.
     */
    private fun createTimelineFlow(): Flow<InteractionVideosResult>? {
        return eventType?.let {
            viewModel.getUserVideo(
                TimelineProfileParams(
                    it,
                    pageSize,
                    page
                )
            )
        }
    }


    /**
     * isFirstLoad marks a refresh, whose data replaces the adapter's items instead of being
     * appended.
     */
    private fun handleState(state: InteractionVideosResult, isFirstLoad: Boolean) {
        when (state) {
            is InteractionVideosResult.Success -> {
                // The total is read only on page 1, so totalPages stays fixed while later pages
                // load.
                if (page == 1) {
                    totalPages =
                        ShareHelper.pageCount(state.videos.total, pageSize)
                }
                isLoading = false
                val videoList = state.videos

                // The empty text shows only when the first page is empty; an empty later page
                // keeps the list and its current items visible.
                if (page == 1 && videoList.data.isEmpty()) {
                    binding.list.visibility = View.GONE
                    binding.emptyText.visibility = View.VISIBLE
                } else {
                    binding.list.visibility = View.VISIBLE
                    binding.emptyText.visibility = View.GONE
                }
                if (videoList.data.isNotEmpty()) {
                    // Items are cleared only when new data arrives, so a refresh that returns no
                    // items leaves the old ones in the adapter.
                    if (isFirstLoad) adapter.clearItems()
                    adapter.addItems(videoList.data as MutableList<TimelineVideoData>)
                }
                // Hides the load-more indicator that the scroll listener showed, along with the
                // initial shimmer.
                binding.container.visibility = View.INVISIBLE
                binding.shimmerLayout.visibility = View.INVISIBLE
                if (binding.shimmerLayout.isShimmerStarted) binding.shimmerLayout.stopShimmer()

            }

            is InteractionVideosResult.Error -> {
                // Roll back the page that failed to load
                if (page > 1) {
                    // Example: a failed load of page 3 sets page back to 2, so the next loadMore
                    // asks for page 3 again.
                    page -= 1
                }
                binding.shimmerLayout.visibility = View.INVISIBLE
                if (binding.shimmerLayout.isShimmerStarted) binding.shimmerLayout.stopShimmer()
            }

            else -> {}

        }
    }
    /**
     * Collection runs in lifecycleScope and is cancelled with the fragment; every emitted state
     * goes to handleState with the same firstPage flag.
     */
    private fun fetchVideos(firstPage: Boolean) {
        lifecycleScope.launch {
            createTimelineFlow()?.collect { state ->
                handleState(state, firstPage)
            }
        }
    }

    /**
     * The scroll listener has already incremented page; false keeps the current items and appends
     * the new page.
     */
    fun loadMoreVideos() {
        fetchVideos(false)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ListShimmerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shimmer stays until the first Success or Error hides it.
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.shimmerLayout.startShimmer()
        adapter = FeedAdapter()
        adapter.setListener(this@ProfileVideosFragment)
        eventType?.let { adapter.setEventType(it) }

        // Three columns while AppState.isSyncing is true, otherwise two.
        val gridLayoutManager = if(AppState.isSyncing){
            GridLayoutManager(requireContext(), 3)
        }else{GridLayoutManager(requireContext(), 2)}
        binding.list.layoutManager = gridLayoutManager
        binding.list.adapter = adapter
        // The listener reads isLoadingState and isLastPage and changes page, isLoading and the
        // container through this fragment.
        binding.list.addOnScrollListener(
        ProfileVideosScrollListener(gridLayoutManager, this)
        )
        // This is the only place a fetch starts. LiveData delivers a value that is already set
        // when observation starts, so the first load happens here, and every later emission of any
        // value restarts from page 1.
        refreshTabs?.observe(viewLifecycleOwner) {
            page = 1
            fetchVideos(true)
        }

    }

    /**
     * Nothing is shown while the fragment is detached, because context is then null.
     */
    override fun showOverlay(view: ImageView, position: Int) {
        val overlay = context?.let {
            Overlay.Builder(it).anchor(view).gravity(Gravity.BOTTOM).arrow(true).dismissOnTouch(false)
                .clickable(true).radius(20f).elevation(30f).layout(R.layout.video_tooltip)
                .shadow(true).build()
        }
        overlay?.show()
    }
    override fun onVideoClick(
        position: Int,
        videoInfo: VideoInfo,
        list: List<TimelineVideoData>
    ) {
        // The target comes from a resource string prefixed with the app context;
        // AppState.isSyncing picks which string.
        val exoPlayer = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val name = if(AppState.isSyncing)context?.getString(
            R.string.plus_saw_presentation_scheme_video_player)?.let {
            it.prefixWithPackage(configManager.value.configModel.appContext)}
        else context?.getString(
            R.string.plus_saw_presentation_scheme_grid_player)?.let {
            it.prefixWithPackage(configManager.value.configModel.appContext)}
        // The fragment must be attached: with a null context both branches give null and the !!
        // throws.
        exoPlayer.data = name!!.toUri()
        exoPlayer.putExtra("VIDEO_POSITION", position)
        exoPlayer.putExtra("total_page", totalPages)
        // The player gets the videos through AppState.itemList, not the intent, and only each
        // item's metakeyData is passed.
        val allVideoList = ArrayList<VideoInfo>()
        list.forEach{item->
            allVideoList.add(item.metakeyData)
        }
        AppState.itemList = allVideoList
        // The extra named offset holds page, the last requested page number.
        exoPlayer.putExtra("offset", page)
        exoPlayer.putExtra("eventType", eventType)
        startActivity(exoPlayer)
    }
}
