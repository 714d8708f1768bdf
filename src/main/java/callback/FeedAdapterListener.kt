package callback

import app.analytics2.ScreenType
import app.client.model.VideoInfo
import com.miriria.domain.entities.curation.Profile
import com.miriria.domain.entities.feed.Product
import com.miriria.feed.exceptions.PlayerException
import player.events.PlayerEventListener

/**
 * What the grid timeline hears from the players in its rows. The players report through
 * PlayerEventListener; each call is passed to the method of the same meaning here, and the events
 * the timeline has no method for do nothing.
 */
interface FeedAdapterListener : PlayerEventListener {
    /** A product of a shoppable video was tapped. */
    fun onShareClick(product: Product, i: Int)
    fun onVideoBuffering(video: VideoInfo)
    fun onVideoRendered(video: VideoInfo)
    fun onVideoReleased(video: VideoInfo)
    fun onVideoLoopStart(video: VideoInfo)
    fun onVisibilityChanged(video: VideoInfo, visible: Boolean)
    fun onProfileCardClick(profile: Profile)
    fun onPlayerError(source: ScreenType, error: Throwable)
    fun onPlaybackError(exception: PlayerException, video: VideoInfo)

    override fun onItemSelected(item: VideoInfo) {}
    override fun onItemReady(item: VideoInfo) = onVideoRendered(item)
    override fun onItemLoading(item: VideoInfo) {}
    override fun onItemPaused(item: VideoInfo) {}
    override fun onItemEnded(item: VideoInfo) {}
    override fun onItemRetry(item: VideoInfo) {}
    // A player that reaches the end reports a skip, then starts again from the beginning
    override fun onItemSkipped(item: VideoInfo) = onVideoLoopStart(item)
    override fun onItemDismissed(item: VideoInfo) = onVideoReleased(item)
    override fun onItemStopped(item: VideoInfo) {}
    override fun onItemPrepared(item: VideoInfo) {}
    override fun onItemSeeked(item: VideoInfo) {}
    override fun onItemBuffering(isBuffering: Boolean, item: VideoInfo) {
        if (isBuffering) onVideoBuffering(item)
    }
    override fun onPlayerReleased() {}
    override fun onPlaybackComplete() {}
    override fun onUrlSelected(ppUrl: String) {}
    override fun onItemUrlChanged(ppUrl: String, item: VideoInfo) {}
    override fun onProductClick(product: Product, position: Int) = onShareClick(product, position)
    override fun onItemVisibility(item: VideoInfo, visible: Boolean) = onVisibilityChanged(item, visible)
    override fun onErrorOccurred(errorType: ScreenType, throwable: Throwable?) {
        if (throwable != null) onPlayerError(errorType, throwable)
    }
    override fun onErrorMessage(errorMessage: String) {}
    override fun onPlayerException(type: PlayerException, info: VideoInfo) = onPlaybackError(type, info)
    override fun onRetry() {}
    override fun onProfileChanged(profile: Profile) = onProfileCardClick(profile)
}
