package com.miriria.feed.vertical

import app.analytics2.ScreenType
import app.client.model.VideoInfo
import com.miriria.feed.exceptions.PlayerException
import player.events.PlayerExtendedListener

/**
 * The vertical feed's own callbacks on top of the player events its pages send
 * (PlayerExtendedListener, which AdMixedPagerAdapter takes). Player events the feed does not act on
 * do nothing; an error or a player failure is handed to onError and onPlayerError.
 */
interface FeedCallback : PlayerExtendedListener {
    /** Going back from the feed. */
    fun onNavigateBack()

    fun onError(errorType: ScreenType, throwable: Throwable)

    fun onPlayerError(exception: PlayerException, video: VideoInfo?)

    fun onRefreshRequested()

    fun onSwipeUp()

    override fun onErrorOccurred(errorType: ScreenType, throwable: Throwable?) {
        throwable?.let { onError(errorType, it) }
    }

    override fun onPlayerException(type: PlayerException, info: VideoInfo) = onPlayerError(type, info)

    override fun onRetry() = onRefreshRequested()

    override fun onItemSelected(item: VideoInfo) {}
    override fun onItemReady(item: VideoInfo) {}
    override fun onItemLoading(item: VideoInfo) {}
    override fun onItemAdded(item: VideoInfo) {}
    override fun onItemPaused(item: VideoInfo) {}
    override fun onItemEnded(item: VideoInfo) {}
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
    override fun onItemVisibility(item: VideoInfo, visible: Boolean) {}
    override fun onErrorMessage(errorMessage: String) {}
}
