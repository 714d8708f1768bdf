/*
 * Abstract data binding holder for a player layout; it keeps the player view and a progress bar,
 * which a subclass supplies through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public abstract class VideoPlayerBinding3 extends ViewDataBinding {
    @NonNull
    public final StyledPlayerView playerView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * playerView comes before progressBar; VideoPlayerBindingImpl passes slots 1 and 2 in that
     * order.
     */
    public VideoPlayerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        StyledPlayerView playerView, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerView = playerView;
        this.progressBar = progressBar;
    }
}
