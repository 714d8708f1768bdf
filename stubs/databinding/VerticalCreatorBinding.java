// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout creator_vertical_creator (the vertical creator's camera screen, com.miriria.creator.ui.vertical.VerticalCreatorFragment).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.miriria.creator.utils.TimeDownView;
import com.telvora.R;

public final class VerticalCreatorBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final ConstraintLayout bottomOptions;
    public final ConstraintLayout controls;
    public final ImageView flashButton;
    public final ConstraintLayout leftControls;
    public final ConstraintLayout overlayPanel;
    public final FrameLayout previewContainer;
    public final ProgressBar progressBar;
    public final ImageView recordButton;
    public final TimeDownView timeDownView;
    public final TextView timerText;
    public final TextView titleText;
    public final ImageView timerButton;
    public final ImageView switchCameraButton;
    public final ImageView filterButton;
    public final ImageView galleryButton;
    public final ImageView musicButton;
    public final ImageView closeButton;
    public final ImageView overlayToggle;
    public final TextView modeImageButton;
    public final TextView modeVideoButton;
    public final View videoOverlay;
    public final View imageOverlay;

    private VerticalCreatorBinding(ConstraintLayout rootView, ConstraintLayout bottomOptions, ConstraintLayout controls, ImageView flashButton, ConstraintLayout leftControls, ConstraintLayout overlayPanel, FrameLayout previewContainer, ProgressBar progressBar, ImageView recordButton, TimeDownView timeDownView, TextView timerText, TextView titleText, ImageView timerButton, ImageView switchCameraButton, ImageView filterButton, ImageView galleryButton, ImageView musicButton, ImageView closeButton, ImageView overlayToggle, TextView modeImageButton, TextView modeVideoButton, View videoOverlay, View imageOverlay) {
        this.rootView = rootView;
        this.bottomOptions = bottomOptions;
        this.controls = controls;
        this.flashButton = flashButton;
        this.leftControls = leftControls;
        this.overlayPanel = overlayPanel;
        this.previewContainer = previewContainer;
        this.progressBar = progressBar;
        this.recordButton = recordButton;
        this.timeDownView = timeDownView;
        this.timerText = timerText;
        this.titleText = titleText;
        this.timerButton = timerButton;
        this.switchCameraButton = switchCameraButton;
        this.filterButton = filterButton;
        this.galleryButton = galleryButton;
        this.musicButton = musicButton;
        this.closeButton = closeButton;
        this.overlayToggle = overlayToggle;
        this.modeImageButton = modeImageButton;
        this.modeVideoButton = modeVideoButton;
        this.videoOverlay = videoOverlay;
        this.imageOverlay = imageOverlay;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static VerticalCreatorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VerticalCreatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.creator_vertical_creator, parent, attachToParent));
    }

    public static VerticalCreatorBinding bind(View root) {
        return new VerticalCreatorBinding((ConstraintLayout) root,
                (ConstraintLayout) root.findViewById(R.id.bottomOptions),
                (ConstraintLayout) root.findViewById(R.id.controls),
                (ImageView) root.findViewById(R.id.flashButton),
                (ConstraintLayout) root.findViewById(R.id.leftControls),
                (ConstraintLayout) root.findViewById(R.id.overlayPanel),
                (FrameLayout) root.findViewById(R.id.previewContainer),
                (ProgressBar) root.findViewById(R.id.progressBar),
                (ImageView) root.findViewById(R.id.recordButton),
                (TimeDownView) root.findViewById(R.id.timeDownView),
                (TextView) root.findViewById(R.id.timerText),
                (TextView) root.findViewById(R.id.titleText),
                (ImageView) root.findViewById(R.id.timerButton),
                (ImageView) root.findViewById(R.id.switchCameraButton),
                (ImageView) root.findViewById(R.id.filterButton),
                (ImageView) root.findViewById(R.id.galleryButton),
                (ImageView) root.findViewById(R.id.musicButton),
                (ImageView) root.findViewById(R.id.closeButton),
                (ImageView) root.findViewById(R.id.overlayToggle),
                (TextView) root.findViewById(R.id.modeImageButton),
                (TextView) root.findViewById(R.id.modeVideoButton),
                (View) root.findViewById(R.id.videoOverlay),
                (View) root.findViewById(R.id.imageOverlay));
    }
}
