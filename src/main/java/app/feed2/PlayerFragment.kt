package app.feed2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.client.model.VideoInfo
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.miriria.feed.vertical.VerticalFeedFragment
import com.telvora.R
import app.base2.ShareHelper
import app.session.SessionConfig
import databinding.PlusSawFeedPlayerFragmentBinding
import model.MediaType
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import player.events.PlayerExtendedListener
import utils.CommonUtils

/**
 * One page of the vertical feed: plays its video (through the feed's pre-cache, so a video the
 * PreCachingManager fetched plays from disk), shows the owner, the text and the like and comment
 * counts, and passes the like, comment, share and follow taps to the feed (PlayerListener); a share
 * tap also opens the share sheet with the video's link. A like
 * tap is sent first, with the state before the tap, then shown at once: 10 likes become 11 on a
 * like and 10 again on an unlike.
 */
class PlayerFragment : Fragment() {

    private var binding: PlusSawFeedPlayerFragmentBinding? = null
    private var video: VideoInfo? = null
    private var options: PlayerExtendedListener? = null
    private var listener: PlayerListener? = null
    private var showPlaceholder = false
    private var player: ExoPlayer? = null
    private var isFollowing = false

    fun getBinding(): PlusSawFeedPlayerFragmentBinding? = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PlusSawFeedPlayerFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val item = video ?: return
        binding?.apply {
            userName.text = item.user.userName.ifEmpty { item.user.fullName }
            titleText.text = item.description.ifEmpty { item.title }
            commentCount.text = item.commentCount.toString()
            likeButton.setOnClickListener { onLikeTap(item) }
            commentButton.setOnClickListener { listener?.onCommentClick(item) }
            shareButton.setOnClickListener {
                listener?.onShareClick(item)
                share(item)
            }
            userName.setOnClickListener { listener?.onUserProfileClick(item) }
            followButton.setOnClickListener {
                listener?.onFollowClick(!isFollowing, item)
                setFollowing(!isFollowing)
            }
        }
        showLikes(item)
        options?.onItemAdded(item)
    }

    override fun onResume() {
        super.onResume()
        video?.let {
            startPlayer(it)
            options?.onItemSelected(it)
            listener?.onVideoStarted(it)
        }
    }

    override fun onPause() {
        player?.pause()
        video?.let { listener?.onVideoPaused(it) }
        super.onPause()
    }

    override fun onDestroyView() {
        player?.release()
        player = null
        binding = null
        super.onDestroyView()
    }

    fun setFollowing(following: Boolean) {
        isFollowing = following
        binding?.followButton?.setText(if (following) R.string.feed_following else R.string.feed_follow)
    }

    /** Opens the share sheet with the video's link, as the grid timeline shares a video. */
    private fun share(item: VideoInfo) {
        val config = KoinJavaComponent.get<SessionConfig>(SessionConfig::class.java, named("config_module")).configModel
        val authority = config.getDeeplinkAuthority() ?: ""
        val link = CommonUtils.buildShareLink(item.videoId, MediaType.MEDIUM_CONTENT.value, authority)
        ShareHelper.shareLink(link, requireContext(), item.title, item.description, item.thumbnailUrl,
            config.appContext?.packageName ?: "", authority)
    }

    private fun onLikeTap(item: VideoInfo) {
        listener?.onLikeClick(item, false)
        item.isVideoLike = !item.isVideoLike
        item.likeCount = if (item.isVideoLike) item.likeCount + 1 else maxOf(0, item.likeCount - 1)
        showLikes(item)
    }

    private fun showLikes(item: VideoInfo) {
        binding?.likeCount?.text = item.likeCount.toString()
        binding?.likeButton?.isSelected = item.isVideoLike
    }

    /** Plays the first address of the video's first content URL; a video without one shows no player. */
    private fun startPlayer(item: VideoInfo) {
        val url = item.contentUrl.firstOrNull()?.urls?.firstOrNull() ?: return
        val context = context ?: return
        if (player == null) {
            val http = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
            val source: DataSource.Factory = VerticalFeedFragment.getCache()
                ?.let { CacheDataSource.Factory().setCache(it).setUpstreamDataSourceFactory(http) }
                ?: http
            player = ExoPlayer.Builder(context).build().also { exo ->
                exo.repeatMode = Player.REPEAT_MODE_ONE
                exo.setMediaSource(ProgressiveMediaSource.Factory(source).createMediaSource(MediaItem.fromUri(url)))
                exo.prepare()
                binding?.playerView?.player = exo
                listener?.onPlayerAttached(item, exo)
            }
        }
        player?.playWhenReady = !showPlaceholder
    }

    companion object {
        fun newInstance(
            video: VideoInfo,
            options: PlayerExtendedListener,
            listener: PlayerListener,
            showPlaceholder: Boolean
        ): PlayerFragment = PlayerFragment().also {
            it.video = video
            it.options = options
            it.listener = listener
            it.showPlaceholder = showPlaceholder
        }
    }
}
