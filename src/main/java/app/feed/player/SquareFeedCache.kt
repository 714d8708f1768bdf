package app.feed.player

import com.google.android.exoplayer2.upstream.cache.SimpleCache

/**
 * The process's pre-cache on the "exoPreCache" folder, opened by whichever comes first of
 * MediaPagerAdapter (the square pages) and the vertical feed, and shared by both: only one
 * SimpleCache may use a folder per process. PreCachingManager fills it.
 */
object SquareFeedCache {
    @JvmStatic
    var videoCache: SimpleCache? = null
}
