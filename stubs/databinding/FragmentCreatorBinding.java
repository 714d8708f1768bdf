// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout creator_fragment_creator (the square creator's camera screen, com.miriria.creator.ui.square.CreatorFragment).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.miriria.creator.utils.TimeDownView;
import com.telvora.R;

public final class FragmentCreatorBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final ConstraintLayout bottomControls;
    public final ImageView captureImageButton;
    public final ImageView closeButton;
    public final TimeDownView countdownView;
    public final ImageView filterButton;
    public final ToggleButton flashToggle;
    public final ImageView galleryButton;
    public final TextView imageModeButton;
    public final View imageModeIndicator;
    public final TextView videoModeButton;
    public final View videoModeIndicator;
    public final TextView musicTitle;
    public final ConstraintLayout optionsBar;
    public final FrameLayout previewContainer;
    public final ImageView recordButton;
    public final ProgressBar recordProgress;
    public final TextView recordTimeText;
    public final ImageView switchCameraButton;
    public final ImageView timerButton;
    public final ConstraintLayout toolsLayout;

    private FragmentCreatorBinding(ConstraintLayout rootView, ConstraintLayout bottomControls, ImageView captureImageButton, ImageView closeButton, TimeDownView countdownView, ImageView filterButton, ToggleButton flashToggle, ImageView galleryButton, TextView imageModeButton, View imageModeIndicator, TextView videoModeButton, View videoModeIndicator, TextView musicTitle, ConstraintLayout optionsBar, FrameLayout previewContainer, ImageView recordButton, ProgressBar recordProgress, TextView recordTimeText, ImageView switchCameraButton, ImageView timerButton, ConstraintLayout toolsLayout) {
        this.rootView = rootView;
        this.bottomControls = bottomControls;
        this.captureImageButton = captureImageButton;
        this.closeButton = closeButton;
        this.countdownView = countdownView;
        this.filterButton = filterButton;
        this.flashToggle = flashToggle;
        this.galleryButton = galleryButton;
        this.imageModeButton = imageModeButton;
        this.imageModeIndicator = imageModeIndicator;
        this.videoModeButton = videoModeButton;
        this.videoModeIndicator = videoModeIndicator;
        this.musicTitle = musicTitle;
        this.optionsBar = optionsBar;
        this.previewContainer = previewContainer;
        this.recordButton = recordButton;
        this.recordProgress = recordProgress;
        this.recordTimeText = recordTimeText;
        this.switchCameraButton = switchCameraButton;
        this.timerButton = timerButton;
        this.toolsLayout = toolsLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentCreatorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCreatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.creator_fragment_creator, parent, attachToParent));
    }

    public static FragmentCreatorBinding bind(View root) {
        return new FragmentCreatorBinding((ConstraintLayout) root,
                (ConstraintLayout) root.findViewById(R.id.bottomControls),
                (ImageView) root.findViewById(R.id.captureImageButton),
                (ImageView) root.findViewById(R.id.closeButton),
                (TimeDownView) root.findViewById(R.id.countdownView),
                (ImageView) root.findViewById(R.id.filterButton),
                (ToggleButton) root.findViewById(R.id.flashToggle),
                (ImageView) root.findViewById(R.id.galleryButton),
                (TextView) root.findViewById(R.id.imageModeButton),
                (View) root.findViewById(R.id.imageModeIndicator),
                (TextView) root.findViewById(R.id.videoModeButton),
                (View) root.findViewById(R.id.videoModeIndicator),
                (TextView) root.findViewById(R.id.musicTitle),
                (ConstraintLayout) root.findViewById(R.id.optionsBar),
                (FrameLayout) root.findViewById(R.id.previewContainer),
                (ImageView) root.findViewById(R.id.recordButton),
                (ProgressBar) root.findViewById(R.id.recordProgress),
                (TextView) root.findViewById(R.id.recordTimeText),
                (ImageView) root.findViewById(R.id.switchCameraButton),
                (ImageView) root.findViewById(R.id.timerButton),
                (ConstraintLayout) root.findViewById(R.id.toolsLayout));
    }
}
