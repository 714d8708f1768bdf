package app.feed.player

import com.google.android.exoplayer2.upstream.cache.SimpleCache

/**
 * The square feed's pre-cache (the SimpleCache MediaPagerAdapter opens on the "exoPreCache"
 * folder). Only one SimpleCache may use a folder per process, so the vertical feed releases this
 * one before it opens its own, and PreCachingManager fills it when the feed is square.
 */
object SquareFeedCache {
    @JvmStatic
    var videoCache: SimpleCache? = null
}
