/*
 * Holds final references to the six views of the video player layout, among them an ExoPlayer
 * StyledPlayerView, and inflates that layout through the data binding runtime. A subclass supplies
 * the views to the constructor by position, and the constructor only stores them. The
 * three-argument inflate forwards to the four-argument one with the default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.sheets.LayoutIds;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public abstract class VideoPlayerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView topIcon;

    @NonNull
    public final ImageView bottomIcon;

    @NonNull
    public final StyledPlayerView playerView;

    @NonNull
    public final ImageView centerIcon;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final SimpleDraweeView thumbnailImage;

    /**
     * topIcon, bottomIcon and centerIcon are all ImageViews, so swapping two of them in a subclass
     * call compiles but binds the wrong view. views is the observable local field count.
     */
    public VideoPlayerBinding(Object dataBindingComponent,
                                  @NonNull View root,
                                  int views,
                                  @NonNull ImageView topIcon,
                                  @NonNull ImageView bottomIcon,
                                  @NonNull StyledPlayerView playerView,
                                  @NonNull ImageView centerIcon,
                                  @NonNull ProgressBar progressBar,
                                  @NonNull SimpleDraweeView thumbnailImage){

        super(dataBindingComponent, root, views);
        this.topIcon = topIcon;
        this.bottomIcon = bottomIcon;
        this.playerView = playerView;
        this.centerIcon = centerIcon;
        this.progressBar = progressBar;
        this.thumbnailImage = thumbnailImage;
    }

    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns null when no default component has been installed.
        return inflate(inflater, root , attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable Object component) {
        // The cast throws ClassCastException if the runtime's binding for LayoutIds.videoPlayer is
        // not a VideoPlayerBinding. root supplies layout parameters, and it becomes the parent
        // only when attachToRoot is true.
        return (VideoPlayerBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.videoPlayer, root, attachToRoot, component);
    }
}
