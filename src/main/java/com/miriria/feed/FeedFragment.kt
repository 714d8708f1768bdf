/*
 * Loads the home feed a page at a time through FeedViewModel into a FeedAdapter list, marks a
 * signed-in user's likes before each page is shown, and drops videos of blocked users. The scroll
 * listener and the result handlers share pageNumber, pageCount and loading. fetchVideos sets
 * loading, and show or a failure clears it. pageCount comes from the first page's total. Playback
 * follows currentPosition: when scrolling settles, and in onResume and onPause, the player of the
 * old row is released and the new one played. Likes and shares are sent as user events, follows go
 * to the backend, and profiles, hashtags and video details open through deep links built from the
 * config's app context.
 */
package com.miriria.feed

import adapter.FeedActionListener
import adapter.FeedAdapter
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.ScreenType
import app.analytics2.getTabBarColor
import app.base2.ShareHelper
import app.client.model.FeedVideoParams
import app.client.model.VideoInfo
import app.di.sdkCoreModule
import app.di.sdkFeedModule
import app.dto.UserFollowReqDto
import app.permission.AppState
import app.result2.HomeFeedResult
import app.result2.VideoLikeResult
import app.result4.UserFollowState
import app.session.SessionConfig
import app.video.VideoEventByUserReq
import callback.FeedAdapterListener
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.miriria.domain.entities.curation.Profile
import com.miriria.domain.entities.feed.Product
import com.miriria.feed.exceptions.PlayerException
import com.telvora.R
import databinding.ActivityTimelineBinding
import feed.VideoMapper
import feed.viewmodel.FeedViewModel
import kotlinx.coroutines.launch
import model.MediaType
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import session.AccountProvider
import session.UserSession
import utils.CommonUtils
import utils.buildDeepLink
import videolike.VideosLikeRequest

/**
 * The square home feed (HomeActivity's start destination when the project is not vertical): the
 * home feed a page at a time in the grid timeline's rows (FeedAdapter, whose media pages
 * MediaPagerAdapter plays in FeedVideoFragments), liked and followed at the backend, its videos,
 * owners and comments opened as the grid timeline opens them.
 */
class FeedFragment : Fragment(), FeedActionListener, FeedAdapterListener {

    private val feedViewModel: FeedViewModel by viewModel()
    private val userSession: UserSession by inject()
    private val accountProvider: AccountProvider by inject()
    /**
     * Resolved from Koin under the "config_module" qualifier, and only read through .value when a
     * login, link or share needs it.
     */
    private val configModule: Lazy<SessionConfig> =
        KoinJavaComponent.inject(SessionConfig::class.java, named("config_module"))

    private lateinit var binding: ActivityTimelineBinding
    private var feedAdapter: FeedAdapter? = null
    /**
     * Used both as the request's perPage and to derive pageCount, so the two always agree.
     */
    private val pageSize = 10
    private var pageNumber = 1
    /**
     * Stays 1 until the first page answers, so the scroll listener asks for no second page before
     * the total is known.
     */
    private var pageCount = 1
    /** The page asked for and not yet shown: no further page is asked for meanwhile. */
    private var loading = false
    /**
     * The row whose player plays; the scroll listener, onResume, onPause and show all act on this
     * index.
     */
    private var currentPosition = 0

    init {
        // Runs at construction, before the viewModel and inject delegates first resolve, since
        // those delegates look up their instances lazily.
        loadKoinModules(sdkFeedModule + sdkCoreModule)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityTimelineBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The home has its own bar: the timeline's toolbar (back, title) is not shown.
        binding.toolbar.visibility = View.GONE
        // Pull-to-refresh is off, so nothing resets paging while the view lives.
        binding.swipeRefresh.isEnabled = false
        // Seeds the shared followed list from the stored settings only when it is empty, so a list
        // already grown in this process (for example by handleUserFollow) is not overwritten.
        if (AppState.tagListLiveData.value.isNullOrEmpty()) {
            AppState.tagListLiveData.value = accountProvider.appSettings.followingList.toMutableList()
        }
        // The fragment is passed as both the action listener and the adapter listener; a guest
        // gets an empty user id.
        feedAdapter = FeedAdapter(
            childFragmentManager, viewLifecycleOwner.lifecycle, this, this, userSession.userInfo?.userId ?: "",
            viewLifecycleOwner.lifecycleScope, requireActivity(), viewLifecycleOwner
        ).also {
            it.initialize(requireContext())
            it.setAccount(accountProvider.appSettings)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = feedAdapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Acts only once scrolling settles. If the first visible row moves from 0 to 1,
                // row 0's player is released and row 1's is played; the same row again does
                // nothing.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                if (position != RecyclerView.NO_POSITION && position != currentPosition) {
                    feedAdapter?.releasePlayerAt(currentPosition)
                    currentPosition = position
                    feedAdapter?.playAt(position)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // The next page once the last row shows, while pages remain
                if (dy > 0 && !loading && pageNumber < pageCount && last >= (feedAdapter?.itemCount ?: 0) - 1) {
                    // Raised before fetchVideos because the request reads pageNumber; a failure
                    // steps it back.
                    pageNumber++
                    fetchVideos()
                }
            }
        })
        fetchVideos()
    }

    override fun onResume() {
        super.onResume()
        feedAdapter?.playAt(currentPosition)
    }

    override fun onPause() {
        feedAdapter?.releasePlayerAt(currentPosition)
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        feedAdapter = null
        pageNumber = 1
        currentPosition = 0
    }

    private fun fetchVideos() {
        // Set before the request goes out so the scroll listener asks for nothing more while this
        // page is in flight.
        loading = true
        val request = FeedVideoParams(page = pageNumber, perPage = pageSize)
        // Collected in the view's lifecycle scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            feedViewModel.getVideos(request).collect { onVideosResult(it) }
        }
    }

    private fun onVideosResult(state: HomeFeedResult) {
        when (state) {
            is HomeFeedResult.Loading -> {}
            is HomeFeedResult.Idle -> {}
            is HomeFeedResult.Success -> {
                // pageCount is computed only from the first page, by CommonUtils.getPageCount from
                // the total and pageSize; later pages keep it.
                if (pageNumber == 1) pageCount = CommonUtils.getPageCount(state.homeFeed.total, pageSize)
                val videos = state.homeFeed.listVideo.orEmpty()
                // A signed-in user's likes are marked before the page is shown
                if (userSession.isLoggedIn() && videos.isNotEmpty()) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        feedViewModel.getVideoLikeByUser(VideosLikeRequest(videos.map { it.videoId }))
                            .collect { handleLikes(videos, it) }
                    }
                } else {
                    show(videos)
                }
            }
            is HomeFeedResult.Failure -> {
                // Clears loading and steps back to the page that failed, so the next scroll asks
                // for it again; page 1 is never stepped below.
                loading = false
                if (pageNumber > 1) pageNumber--
                binding.shimmerView.visibility = View.GONE
                binding.shimmerView.stopShimmer()
                binding.errorView.visibility = View.VISIBLE
            }
        }
    }

    private fun handleLikes(videos: List<VideoInfo>, state: VideoLikeResult) {
        when (state) {
            is VideoLikeResult.Success -> {
                // Marks the VideoInfo objects in place before they reach the adapter.
                videos.forEach { if (state.videoLikeList.videosId.contains(it.videoId)) it.isVideoLike = true }
                show(videos)
            }
            is VideoLikeResult.Failure -> show(videos)
            else -> {}
        }
    }

    /** Adds a page after the rows shown, less the videos of blocked users; the first row plays. */
    private fun show(videos: List<VideoInfo>) {
        val blocked = accountProvider.blockedUserIds
        // Taken before setItems, so only the first page that reaches an empty list starts
        // playback.
        val first = feedAdapter?.itemCount == 0
        binding.shimmerView.visibility = View.INVISIBLE
        binding.shimmerView.stopShimmer()
        binding.recyclerView.visibility = View.VISIBLE
        // The second argument is true once the last page has been added, that is, once pageNumber
        // >= pageCount.
        feedAdapter?.setItems(videos.filterNot { blocked.contains(it.userId) }, pageNumber >= pageCount)
        // The empty view shows when no rows remain after filtering, for example when a whole first
        // page came from blocked users.
        binding.emptyView.visibility = if (feedAdapter?.itemCount == 0) View.VISIBLE else View.GONE
        loading = false
        // Posted so that playAt runs after the RecyclerView has laid out the new rows.
        if (first) binding.recyclerView.post { feedAdapter?.playAt(currentPosition) }
    }

    /** Sends what the user did with a video (like, unlike, share, view) as a user event. */
    private fun sendEvent(event: String, video: VideoInfo) {
        // Guests send no events.
        if (!userSession.isLoggedIn()) return
        viewLifecycleOwner.lifecycleScope.launch {
            feedViewModel.userEvent(VideoEventByUserReq(event, video.videoId, VideoMapper.mapToVideoMeta(video))).collect {}
        }
    }

    private fun openLink(scheme: Int, extras: Intent.() -> Unit) {
        // The intent opens outside this task (FLAG_ACTIVITY_NEW_TASK), and the caller's block adds
        // the extras before it starts.
        val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .setData(Uri.parse(buildDeepLink(getString(scheme), configModule.value.configModel.appContext)))
        startActivity(intent.apply(extras))
    }

    override fun onVideoLikeClick(imageView: ImageView, textView: TextView, i: Int, video: VideoInfo) {
        // Guests are sent to login instead of liking.
        if (!userSession.isLoggedIn()) {
            CommonUtils.openLogin(requireActivity(), configModule, "HomeFeed")
            return
        }
        // The row updates at once: a video with 4 likes becomes liked with 5, and tapping again
        // gives unliked with 4. The like or unlike event then goes out.
        video.isVideoLike = !video.isVideoLike
        video.likeCount += if (video.isVideoLike) 1 else -1
        textView.text = video.likeCount.toString()
        if (video.isVideoLike) {
            imageView.setImageResource(R.drawable.ic_liked)
            // Tinted with the tab bar colour taken from the activity.
            DrawableCompat.setTint(imageView.drawable, Color.parseColor(requireActivity().getTabBarColor()))
        } else {
            imageView.setImageResource(R.drawable.ic_like)
        }
        sendEvent(VideoMapper.getLikeType(requireContext(), video.isVideoLike), video)
    }

    /** The row's follow label. */
    override fun onCommentClick(video: VideoInfo, textView: TextView, progressBar: ProgressBar) {
        if (!userSession.isLoggedIn()) {
            CommonUtils.openLogin(requireActivity(), configModule, "HomeFeed")
            return
        }
        // Captured so the success branch adds the same owner that was requested.
        val userId = video.userId
        viewLifecycleOwner.lifecycleScope.launch {
            // A follow request for the video's owner; each state it emits swaps the label and the
            // spinner.
            feedViewModel.getUserFollow(UserFollowReqDto(1, userId)).collect { handleUserFollow(it, userId, textView, progressBar) }
        }
    }

    private fun handleUserFollow(state: UserFollowState, userId: String, followText: TextView, progressBar: ProgressBar) {
        when (state) {
            is UserFollowState.Loading -> {
                followText.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
            }
            is UserFollowState.Success -> {
                followText.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
                // Only on success: the owner is appended to the shared followed list, the adapter
                // is told, and the new list is stored through accountProvider.
                if (state.userFollow.success) {
                    val followed = AppState.tagListLiveData.value.orEmpty() + userId
                    AppState.tagListLiveData.value = followed
                    feedAdapter?.onUserFollowed(userId)
                    viewLifecycleOwner.lifecycleScope.launch { accountProvider.updateFollowedUsers(followed) }
                }
            }
            is UserFollowState.Failure -> {
                followText.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
            }
            else -> {}
        }
    }

    override fun onCreateBottomSheet(i: Int, video: VideoInfo) {
        // The share link is built from the video id, the MEDIUM_CONTENT type value and this
        // authority; the share event follows the share sheet.
        val authority = configModule.value.configModel.getDeeplinkAuthority() ?: ""
        ShareHelper.shareLink(
            CommonUtils.buildShareLink(video.videoId, MediaType.MEDIUM_CONTENT.value, authority), requireActivity(),
            video.title, video.description, video.thumbnailUrl,
            configModule.value.configModel.appContext?.packageName ?: "", authority
        )
        sendEvent(getString(R.string.share_video), video)
    }

    override fun onUserClick(video: VideoInfo) = onProfileClick(video.userId)

    override fun onProfileClick(userId: String) {
        // The signed-in user's own profile opens as theirs
        if (userSession.userInfo?.userId == userId) {
            // The own profile opens with my_profile_fragment set; any other user opens by id
            // alone.
            openLink(R.string.deeplink_my_profile) { putExtra("USER_ID", userId).putExtra("my_profile_fragment", true) }
        } else {
            openLink(R.string.deeplink_user_profile) { putExtra("USER_ID", userId) }
        }
    }

    override fun onOpenVideoDetail(video: VideoInfo, position: Int) {
        // Passes the same extras that onCommentsOpen passes, including the whole VideoInfo as
        // video_data.
        openLink(R.string.plus_presentation_scheme_video_detail) {
            putExtra("TOPIC_ID", video.topicId).putExtra("USER_ID", video.userId).putExtra("VIDEO_ID", video.videoId)
                .putExtra("COMMENT_COUNT", video.commentCount).putExtra("video_data", video)
        }
    }

    override fun onCommentsOpen(video: VideoInfo, textView: TextView, imageView: ImageView, textView2: TextView, i: Int) {
        // Comments open CommentActivity directly rather than through a deep link.
        startActivity(
            Intent(requireContext(), CommentActivity::class.java)
                .putExtra("TOPIC_ID", video.topicId).putExtra("USER_ID", video.userId).putExtra("VIDEO_ID", video.videoId)
                .putExtra("COMMENT_COUNT", video.commentCount).putExtra("video_data", video)
        )
    }

    override fun onHashtagClick(hashtagId: String, isHashtagId: Boolean, title: String, video: VideoInfo) {
        // A known hashtag id opens by id; otherwise the hashtag opens by its title.
        if (isHashtagId) {
            openLink(R.string.deeplink_hashtag) { putExtra("hashtag_id", hashtagId) }
        } else {
            openLink(R.string.deeplink_hashtag_title) { putExtra("hashtag_title", title) }
        }
    }

    /**
     * This and every callback after it has an empty body, so the feed takes no action on these
     * events.
     */
    override fun onViewVideo(i: Int, video: VideoInfo) {}

    override fun onOptionsClick(position: Int, video: VideoInfo, view: ImageView, index: Int) {}

    override fun onVideoAttached(video: VideoInfo) {}

    override fun onVideoDetached(video: VideoInfo) {}

    override fun onVideoTap(styledPlayerView: StyledPlayerView, video: VideoInfo) {}

    override fun onVideoEnded(video: VideoInfo) {}

    override fun onVideoPrepared(video: VideoInfo) {}

    override fun onMentionClick(mention: String) {}

    override fun onSoundClick(video: VideoInfo) {}

    override fun onMuteChanged(muted: Boolean, video: VideoInfo) {}

    override fun onFeedEnd() {}

    override fun onDescriptionClick(video: VideoInfo) {}

    override fun onTagClick(tag: String, video: VideoInfo) {}

    override fun onDoubleTap() {}

    override fun onLinkClick(url: String) {}

    override fun onDownloadClick(video: VideoInfo) {}

    override fun onReportClick(video: VideoInfo) {}

    override fun onProductsClick(video: VideoInfo) {}

    override fun onScrollIdle() {}

    override fun onShareClick(product: Product, i: Int) {}

    override fun onVideoBuffering(video: VideoInfo) {}

    override fun onVideoRendered(video: VideoInfo) {}

    override fun onVideoReleased(video: VideoInfo) {}

    override fun onVideoLoopStart(video: VideoInfo) {}

    override fun onVisibilityChanged(video: VideoInfo, visible: Boolean) {}

    override fun onProfileCardClick(profile: Profile) {}

    /**
     * Player and playback errors get no handling in this fragment.
     */
    override fun onPlayerError(source: ScreenType, error: Throwable) {}

    override fun onPlaybackError(exception: PlayerException, video: VideoInfo) {}
}
