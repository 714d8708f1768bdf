/*
 * Declares a wider set of player callbacks than PlayerEventListener. It keeps the same item
 * lifecycle, error and product events, adds item added, changed, removed and highlighted
 * notifications, and has no profile-change callback. The two interfaces are unrelated types, so an
 * object must implement each one it is registered as.
 */
package player.events;

import androidx.annotation.Nullable;

import com.miriria.domain.entities.feed.Product;
import com.miriria.feed.exceptions.PlayerException;

import app.analytics2.ScreenType;

import app.client.model.VideoInfo;

public interface PlayerExtendedListener {
    void onItemSelected(VideoInfo item);

    void onItemReady(VideoInfo item);

    void onItemLoading(VideoInfo item);

    void onItemAdded(VideoInfo item);

    void onItemPaused(VideoInfo item);

    void onItemEnded(VideoInfo item);

    void onItemRetry(VideoInfo item);

    void onItemSkipped(VideoInfo item);

    void onItemChanged(VideoInfo item);

    void onItemDismissed(VideoInfo item);

    void onItemStopped(VideoInfo item);

    void onItemRemoved(VideoInfo item);

    void onItemHighlighted(VideoInfo item, boolean isPrimary);

    void onPlayerReleased();

    void onItemPrepared(VideoInfo item);

    void onItemSeeked(VideoInfo item);

    void onItemBuffering(boolean isBuffering, VideoInfo item);

    void onPlaybackComplete();

    void onUrlSelected(String ppUrl);

    void onItemUrlChanged(String ppUrl, VideoInfo item);


    void onProductClick(Product product, int position);

    void onItemVisibility(VideoInfo item, boolean visible);

    /**
     * throwable may be null; handlers should check it before using it.
     */
    void onErrorOccurred(ScreenType errorType, @Nullable Throwable throwable);

    void onErrorMessage(String errorMessage);

    void onPlayerException(PlayerException type, VideoInfo info);

    void onRetry();

}
