/*
 * Declares the callbacks a player reports through. They cover the life of a VideoInfo item
 * (selection, loading, preparation, pause, seek, buffering, end, skip, dismissal), plus player
 * release, URL changes, product clicks, visibility, errors, retries and profile changes. The
 * interface holds no state and fixes no call order.
 */
package player.events;

import androidx.annotation.Nullable;

import com.miriria.domain.entities.curation.Profile;
import com.miriria.domain.entities.feed.Product;
import com.miriria.feed.exceptions.PlayerException;

import app.analytics2.ScreenType;

import app.client.model.VideoInfo;

public interface PlayerEventListener {
    void onItemSelected(VideoInfo item);

    void onItemReady(VideoInfo item);

    void onItemLoading(VideoInfo item);

    void onItemPaused(VideoInfo item);

    void onItemEnded(VideoInfo item);

    void onItemRetry(VideoInfo item);

    void onItemSkipped(VideoInfo item);

    void onItemDismissed(VideoInfo item);

    void onItemStopped(VideoInfo item);

    void onItemPrepared(VideoInfo item);

    void onItemSeeked(VideoInfo item);

    void onItemBuffering(boolean isBuffering, VideoInfo item);

    void onPlayerReleased();

    void onPlaybackComplete();

    void onUrlSelected(String ppUrl);

    void onItemUrlChanged(String ppUrl, VideoInfo item);


    void onProductClick(Product product, int position);

    void onItemVisibility(VideoInfo item, boolean visible);

    /**
     * The throwable may be null, so a handler must check it before logging or rethrowing.
     */
    void onErrorOccurred(ScreenType errorType, @Nullable Throwable throwable);

    void onErrorMessage(String errorMessage);

    void onPlayerException(PlayerException type, VideoInfo info);

    void onRetry();

    void onProfileChanged(Profile profile);
}
