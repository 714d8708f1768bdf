package app.feed.player

import ads.LinkActionListener
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.client.model.VideoInfo
import app.media.MediaType as MediaType2
import player.VideoPlayerController
import app.videodetail.VideoDetailInfo
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File
import player.events.PlayerEventListener

/**
 * An adapter which supports paging of videos and images both.
 *
 * @param source either a [VideoInfo] or a [VideoDetailInfo] whose content urls are paged
 * @param context the context is used to create the internal reference of [SimpleCache]
 *
 * The adapter will have the capacity to move between images and videos with swipe.
 */
class MediaPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val source: Any,
    private val playbackListener: LinkActionListener,
    private val context: Context,
    private val cacheHelper: PlayerEventListener,
    private val autoPlay: Boolean = false,
    private val muted: Boolean
) : FragmentStateAdapter(fragmentManager, lifecycle), VideoPlayerController {
    /**
     * Cache for saving the [VideoPlayerController] for the underlying
     * items.
     */
    private val fragmentCache = LinkedHashMap<Int, VideoPlayerController>()

    /**
     * Tracker to maintain the currently
     * selected position in the View Pager.
     */
    private var selectedPosition: Int = 0

    /**
     *  Resume the currently selected player, as per
     *  the selected position of the view pager.
     * */
    override fun play() {
        // The selected page may be an image or GIF with no cached controller, and then nothing
        // plays.
        if (fragmentCache.containsKey(selectedPosition)) {
            fragmentCache[selectedPosition]?.play()
        }
    }

    /**
     * Images and GIFs are shown in a [MediaFragment], other items
     * in a [FeedVideoFragment] whose controller is cached by position.
     * */
    override fun createFragment(position: Int): Fragment {
        // source must be a VideoInfo or VideoDetailInfo, or the cast throws. position must be
        // below getItemCount().
        val media =  if (source is VideoInfo) source.contentUrl[position] else (source as VideoDetailInfo).contentUrls[position]
        // Pages built from a VideoDetailInfo get an empty VideoInfo.
        val video = if (source is VideoInfo) source  else VideoInfo()

        // Image and GIF pages have no player, so they are never cached and play() and pause() skip
        // them.
        return if (media.type == MediaType2.IMAGE.value || media.type == MediaType2.GIF.value) {
            MediaFragment.newInstance(media)
        } else {
            ensureCache(context)
            // The controller is stored by position for selectPosition to reach. A recreated page
            // replaces the old entry, and an entry is removed when its fragment is destroyed.
            FeedVideoFragment.newInstance(
                progressTracker = media,
                feedController = playbackListener,
                feedItem = video,
                autoPlayPending = autoPlay,
                position = position,
                listener = cacheHelper,
                useCropResize = muted
            ).also { fragment ->
                val controller = fragment.getSelf()
                fragmentCache[position] = controller
                fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) fragmentCache.remove(position, controller)
                })
            }
        }
    }

    /**
     * Pause all cached players.
     * */
    override fun pause() {
        // Pauses every cached controller, including off-screen pages.
        fragmentCache.forEach { it.value.pause() }
    }

    override fun getItemCount(): Int {
        // Uses the same type rule as createFragment, so both sides always count the same list.
        return if (source is VideoInfo) source.contentUrl.size else (source as VideoDetailInfo).contentUrls.size
    }

    /**
     *  Registers the selected position, pauses
     *  all players and resumes the selected one.
     * */
    fun selectPosition(index: Int) {
        // The order matters: record the index, pause everything, then resume only the new page.
        // Playing before pausing would stop the new page too.
        selectedPosition = index
        pause()
        play()
    }

    /**
     * Returns the current object
     * as the [VideoPlayerController]
     * which can pause and play.
     * */
    fun asPagerCallback(): VideoPlayerController = this

    companion object {
        /**
         * 90MB cache size i.e. 100 * 1024 * 1024 * 0.9
         * */
        private const val CACHE_SIZE = 94371840L

        /**
         * The shared pre-cache instance
         * */
        var sharedCache: SimpleCache?
            get() = SquareFeedCache.videoCache
            set(value) {
                SquareFeedCache.videoCache = value
            }

        /**
         * Creates the shared cache if it does not exist yet
         * */
        fun ensureCache(context: Context) {
            val evictor = com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor(CACHE_SIZE)
            val exoplayerDatabaseProvider = com.google.android.exoplayer2.database.StandaloneDatabaseProvider(context)

            // The cache lives in the companion, so only the first call creates it and later
            // adapters reuse it. SimpleCache allows one instance per directory.
            if (sharedCache == null) {
                sharedCache =
                    SimpleCache(
                        File(context.cacheDir, "exoPreCache"),
                        evictor,
                        exoplayerDatabaseProvider
                    )
            }
        }
    }
}
