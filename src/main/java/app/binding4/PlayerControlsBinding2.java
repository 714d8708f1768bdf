/*
 * Abstract base for the vertical player-controls layout, exposing twenty-two of its views as
 * public final fields: four ConstraintLayouts, seven AppCompatImageButtons and one ImageButton,
 * six text views, a progress bar, a TimeDownView, a thumbnail ImageView and a FrameLayout. A
 * subclass such as PlayerControlsBindingImpl2 resolves the views from an id-to-slot table and
 * passes them, cast, to the constructor. The static inflate methods create the instance through
 * the data binding runtime with LayoutIds.verticalPlayerControls.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miriria.base.presentation.customView.ObvaToMediumTextView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.miriria.creator.utils.TimeDownView;
import app.resources2.LayoutIds;

public abstract class PlayerControlsBinding2 extends ViewDataBinding {

    /**
     * Each field is assigned once in the constructor and never reassigned. rootLayout comes from
     * its own slot, separate from the root view passed to super.
     */
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout controlsLayout;
    public final TimeDownView timeDownView;
    public final AppCompatImageButton previousButton;
    public final AppCompatImageButton playButton;
    public final AppCompatImageButton nextButton;
    public final ConstraintLayout seekLayout;
    public final AppCompatImageButton fullscreenButton;
    public final ObvaToRegularTextView currentTimeText;
    public final ObvaToRegularTextView totalTimeText;
    public final AppCompatImageButton muteButton;
    /**
     * progressBar is the only one of these views that PlayerControlsBindingImpl2 themes; the rest
     * are held as references only.
     */
    public final ProgressBar progressBar;
    public final ImageButton backButton;
    /**
     * statusText is a plain TextView and backButton a plain ImageButton, unlike their custom or
     * AppCompat neighbours, so a subclass's casts must use exactly these types.
     */
    public final TextView statusText;
    public final ImageView thumbnailView;
    public final ObvaToMediumTextView titleText;
    public final AppCompatImageButton shareButton;
    public final ConstraintLayout bottomLayout;
    public final AppCompatImageButton repeatButton;
    public final ObvaToRegularTextView elapsedText;
    public final ObvaToRegularTextView remainingText;
    public final FrameLayout frameContainer;

    /**
     * Every argument is taken by position. Views of the same type, such as the seven
     * AppCompatImageButton parameters, can be swapped without a compile error and would silently
     * land in the wrong fields.
     */
    public PlayerControlsBinding2(Object bindingComponent,
                                  View root,
                                  int localFieldCount,
                                  ConstraintLayout rootLayout,
                                  ConstraintLayout controlsLayout,
                                  TimeDownView timeDownView,
                                  AppCompatImageButton previousButton,
                                  AppCompatImageButton playButton,
                                  AppCompatImageButton nextButton,
                                  ConstraintLayout seekLayout,
                                  AppCompatImageButton fullscreenButton,
                                  ObvaToRegularTextView currentTimeText,
                                  ObvaToRegularTextView totalTimeText,
                                  AppCompatImageButton muteButton,
                                  ProgressBar progressBar,
                                  ImageButton backButton,
                                  TextView statusText,
                                  ImageView thumbnailView,
                                  ObvaToMediumTextView titleText,
                                  AppCompatImageButton shareButton,
                                  ConstraintLayout bottomLayout,
                                  AppCompatImageButton repeatButton,
                                  ObvaToRegularTextView elapsedText,
                                  ObvaToRegularTextView remainingText,
                                  FrameLayout frameContainer) {
        // localFieldCount tells the runtime how many observable fields the subclass listens to;
        // PlayerControlsBindingImpl2 passes 0.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.controlsLayout = controlsLayout;
        this.timeDownView = timeDownView;
        this.previousButton = previousButton;
        this.playButton = playButton;
        this.nextButton = nextButton;
        this.seekLayout = seekLayout;
        this.fullscreenButton = fullscreenButton;
        this.currentTimeText = currentTimeText;
        this.totalTimeText = totalTimeText;
        this.muteButton = muteButton;
        this.progressBar = progressBar;
        this.backButton = backButton;
        this.statusText = statusText;
        this.thumbnailView = thumbnailView;
        this.titleText = titleText;
        this.shareButton = shareButton;
        this.bottomLayout = bottomLayout;
        this.repeatButton = repeatButton;
        this.elapsedText = elapsedText;
        this.remainingText = remainingText;
        this.frameContainer = frameContainer;
    }

    public static PlayerControlsBinding2 inflate(LayoutInflater inflater,
                                                ViewGroup root,
                                                boolean attachToRoot) {
        // Delegates to the four-argument form, passing the component from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This form takes the binding component explicitly; the three-argument form supplies the
     * default one and delegates here.
     */
    @Deprecated
    public static PlayerControlsBinding2 inflate(LayoutInflater inflater,
                                                ViewGroup root,
                                                boolean attachToRoot,
                                                Object bindingComponent) {
        // The cast holds only if LayoutIds.verticalPlayerControls is registered to a subclass of this
        // type.
        return (PlayerControlsBinding2) ViewDataBinding.inflateInternal(inflater, LayoutIds.verticalPlayerControls, root, attachToRoot, bindingComponent);
    }
}
