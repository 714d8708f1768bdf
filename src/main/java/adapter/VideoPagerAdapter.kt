/*
 * Feeds a ViewPager2 with one PlayerFragment per video, from a list that addVideos grows at its
 * end and clearVideos empties. Each fragment is created with the two listener objects kept here.
 * pageEvents turns the page's nullable callbacks into VideoEvents calls. playerEvents passes on
 * only the end of playback, product taps, errors that carry a throwable and player exceptions, and
 * ignores the rest. getItemId and containsItem let FragmentStateAdapter match its saved fragments
 * to the current list.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.analytics2.ScreenType
import app.client.model.VideoInfo
import app.feed2.PlayerFragment
import app.feed2.PlayerListener
import callbacks.VideoEvents
import com.google.android.exoplayer2.ExoPlayer
import com.miriria.domain.entities.feed.Product
import com.miriria.feed.exceptions.PlayerException
import pager.ProductCallback
import player.events.PlayerExtendedListener

/**
 * The vertical timeline's pages: one PlayerFragment per video. Each page's calls (PlayerListener,
 * and the player events of PlayerExtendedListener) are passed to the screen's VideoEvents and
 * ProductCallback.
 */
class VideoPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val events: VideoEvents,
    private val productCallback: ProductCallback
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * The pages' videos in order; a page's position is its index here.
     */
    private val videos = ArrayList<VideoInfo>()

    /**
     * Adds videos to the pages. With isNeedToAppend the list is shown as given, after what is there;
     * otherwise a video already shown is not added again.
     */
    fun addVideos(list: List<VideoInfo>, isNeedToAppend: Boolean) {
        // With a and b shown and a list of b, c, c: with isNeedToAppend all three are added at
        // positions 2 to 4. Without it only c is added, at 2, because known.add also drops repeats
        // within the list.
        val fresh = if (isNeedToAppend) list else {
            val known = videos.map { it.videoId }.toHashSet()
            list.filter { known.add(it.videoId) }
        }
        val start = videos.size
        videos.addAll(fresh)
        // Only the new range is announced, so pages already created stay as they are.
        notifyItemRangeInserted(start, fresh.size)
    }

    fun clearVideos() {
        // The count is taken before clearing, so the removal covers every former page.
        val count = videos.size
        videos.clear()
        notifyItemRangeRemoved(0, count)
    }

    fun getVideo(position: Int): VideoInfo? = videos.getOrNull(position)

    override fun getItemCount(): Int = videos.size

    // Ids follow the video, so a page keeps its fragment when the list changes around it
    override fun getItemId(position: Int): Long = videos[position].videoId.hashCode().toLong() * 31 + position

    /**
     * An id counts as present only while some current position yields it through getItemId, which
     * computes the video id's hash times 31 plus the position. The scan goes over every page, so
     * its cost grows with the list.
     */
    override fun containsItem(itemId: Long): Boolean = videos.indices.any { getItemId(it) == itemId }

    /**
     * The video and both listeners go to the fragment. The listeners are properties set when the
     * adapter is built, so they exist before the pager asks for any page.
     */
    override fun createFragment(position: Int): Fragment =
        PlayerFragment.newInstance(videos[position], playerEvents, pageEvents, false)

    private val pageEvents = object : PlayerListener {
        // Here and below, calls with a null video or text are dropped, except the follow, pause,
        // resume and skip callbacks.
        override fun onVideoClick(video: VideoInfo?) { video?.let { events.onDescriptionClicked(it) } }
        override fun onCommentClick(video: VideoInfo?) { video?.let { events.onCommentClicked(it) } }
        override fun onFollowClick(isFollowed: Boolean, video: VideoInfo?) = events.onFollowChanged(isFollowed, video)
        // The double-tap flag is not passed on, so both kinds of like reach onVideoLiked.
        override fun onLikeClick(video: VideoInfo, isDoubleTap: Boolean) = events.onVideoLiked(video)
        override fun onPlayerAttached(video: VideoInfo?, player: ExoPlayer?) {
            // Reported only when both the video and the player are present.
            if (video != null && player != null) events.onPlayerCreated(video, player)
        }
        // Watch reports are not passed on.
        override fun onVideoWatched(video: VideoInfo?) {}
        override fun onHashtagClick(hashtag: String?) { hashtag?.let { events.onHashtagClicked(it) } }
        override fun onShareClick(video: VideoInfo?) { video?.let { events.onShareClicked(it) } }
        override fun onDownloadClick(video: VideoInfo?) { video?.let { events.onDownloadClicked(it) } }
        override fun onMentionClick(userName: String?, video: VideoInfo?) {
            if (userName != null && video != null) events.onMentionClicked(userName, video)
        }
        override fun onSoundClick(soundId: String?) { soundId?.let { events.onSoundClicked(it) } }
        override fun onDuetClick(video: VideoInfo?) { video?.let { events.onDuetClicked(it) } }
        override fun onReportClick(video: VideoInfo?) { video?.let { events.onReportClicked(it) } }
        override fun onMoreOptionsClick(video: VideoInfo?) { video?.let { events.onMoreClicked(it) } }
        override fun onUserProfileClick(video: VideoInfo?) { video?.let { events.onProfileClicked(it) } }
        override fun onVideoStarted(video: VideoInfo?) { video?.let { events.onVideoStarted(it) } }
        override fun onVideoPaused(video: VideoInfo?) {
            // A pause without a video is still reported, as a pause of playback.
            if (video != null) events.onVideoPaused(video) else events.onPlaybackPaused()
        }
        // The resume call does not say which video it was.
        override fun onVideoResumed(video: VideoInfo?) = events.onPlaybackResumed()
        override fun onMuteChanged(video: VideoInfo?, isMuted: Boolean) { video?.let { events.onMuteChanged(it, isMuted) } }
        override fun onVideoCompleted(video: VideoInfo?) { video?.let { events.onVideoCompleted(it) } }
        override fun onVideoSkipped(video: VideoInfo?) = events.onVideoSwiped(video)
    }

    private val playerEvents = object : PlayerExtendedListener {
        // Only the ended item, a product tap, an error with a throwable and a player exception
        // reach the screen; every other event here is ignored.
        override fun onItemSelected(item: VideoInfo) {}
        override fun onItemReady(item: VideoInfo) {}
        override fun onItemLoading(item: VideoInfo) {}
        override fun onItemAdded(item: VideoInfo) {}
        override fun onItemPaused(item: VideoInfo) {}
        // An ended item is reported as a completed video, the same call the page's
        // onVideoCompleted makes.
        override fun onItemEnded(item: VideoInfo) = events.onVideoCompleted(item)
        override fun onItemRetry(item: VideoInfo) {}
        override fun onItemSkipped(item: VideoInfo) {}
        override fun onItemChanged(item: VideoInfo) {}
        override fun onItemDismissed(item: VideoInfo) {}
        override fun onItemStopped(item: VideoInfo) {}
        override fun onItemRemoved(item: VideoInfo) {}
        override fun onItemHighlighted(item: VideoInfo, isPrimary: Boolean) {}
        override fun onPlayerReleased() {}
        override fun onItemPrepared(item: VideoInfo) {}
        override fun onItemSeeked(item: VideoInfo) {}
        override fun onItemBuffering(isBuffering: Boolean, item: VideoInfo) {}
        override fun onPlaybackComplete() {}
        override fun onUrlSelected(ppUrl: String) {}
        override fun onItemUrlChanged(ppUrl: String, item: VideoInfo) {}
        override fun onProductClick(product: Product, position: Int) = productCallback.onProductClicked(product, position)
        override fun onItemVisibility(item: VideoInfo, visible: Boolean) {}
        override fun onErrorOccurred(errorType: ScreenType, throwable: Throwable?) {
            // An error without a throwable is not reported.
            if (throwable != null) events.onPlaybackFailed(errorType, throwable)
        }
        override fun onErrorMessage(errorMessage: String) {}
        override fun onPlayerException(type: PlayerException, info: VideoInfo) = events.onPlayerError(type, info)
        override fun onRetry() {}
    }
}
