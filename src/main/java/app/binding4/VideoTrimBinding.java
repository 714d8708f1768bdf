/*
 * Plain view binding for the video trim layout. It inflates LayoutIds.videoTrim, finds nine
 * required children by id, and keeps them with the root as final fields. The image, text, icon,
 * video and timeline lookups use the same ids as the timeline binding. It adds trimProgressBar and
 * expects videoContainer to be a FrameLayout here. inflate() inflates detached, attaches if asked,
 * then calls bind(), which builds the binding or throws naming the first missing id.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.miriria.trimming.trimming.CustomVideoTimelinePlayView;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class VideoTrimBinding {

    /**
     * getRoot() returns this view; bind() casts the passed root to ConstraintLayout.
     */
    public final ConstraintLayout rootView;

    public final ProgressBar progressBar;
    public final ImageView imageViewOne;
    public final ImageView imageViewTwo;
    public final ObvaToRegularTextView titleView;
    public final ObvaToRegularTextView durationView;
    public final ImageView iconView;
    public final VideoView videoView;
    public final CustomVideoTimelinePlayView timelineView;
    /**
     * Holds the view found under ViewIds.videoContainer.
     */
    public final FrameLayout frameContainer;

    /**
     * The arguments are stored as given with no null checks; only the bind() path ensures every
     * one is non-null.
     */
    public VideoTrimBinding(ConstraintLayout rootView,
                            ProgressBar progressBar,
                            ImageView imageViewOne,
                            ImageView imageViewTwo,
                            ObvaToRegularTextView titleView,
                            ObvaToRegularTextView durationView,
                            ImageView iconView,
                            VideoView videoView,
                            CustomVideoTimelinePlayView timelineView,
                            FrameLayout frameContainer) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.imageViewOne = imageViewOne;
        this.imageViewTwo = imageViewTwo;
        this.titleView = titleView;
        this.durationView = durationView;
        this.iconView = iconView;
        this.videoView = videoView;
        this.timelineView = timelineView;
        this.frameContainer = frameContainer;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static VideoTrimBinding inflate(LayoutInflater inflater,
                                          ViewGroup parent,
                                          boolean attachToParent) {
        // Passing false makes inflate return the new root instead of the parent, which bind()
        // needs. When attachToParent is true the view is added by hand, so parent must not be null
        // then.
        View root = inflater.inflate(LayoutIds.videoTrim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VideoTrimBinding bind(View rootView) {

        // trimProgressBar is checked first, so a layout missing both it and videoImageOne reports
        // trimProgressBar.
        int id;
        id = ViewIds.trimProgressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
            id = ViewIds.videoImageOne;
            ImageView imageViewOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewOne != null) {
                id = ViewIds.videoImageTwo;
                ImageView imageViewTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageViewTwo != null) {
                    id = ViewIds.videoTitleText;
                    ObvaToRegularTextView titleView = (ObvaToRegularTextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleView != null) {
                        id = ViewIds.videoSubtitleText;
                        // The view under videoSubtitleText is stored as durationView here, while
                        // the timeline binding keeps the same id as subtitleText.
                        ObvaToRegularTextView durationView = (ObvaToRegularTextView) ViewBindings.findChildViewById(rootView, id);
                        if (durationView != null) {
                            id = ViewIds.videoIconView;
                            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (iconView != null) {
                                id = ViewIds.videoView;
                                VideoView videoView = (VideoView) ViewBindings.findChildViewById(rootView, id);
                                if (videoView != null) {
                                    id = ViewIds.videoTimelineView;
                                    CustomVideoTimelinePlayView timelineView = (CustomVideoTimelinePlayView) ViewBindings.findChildViewById(rootView, id);
                                    if (timelineView != null) {
                                        id = ViewIds.videoContainer;
                                        // videoContainer must resolve to a FrameLayout in this
                                        // layout. Any other view type there fails with
                                        // ClassCastException rather than the missing-view error.
                                        FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (frameContainer != null) {

                                            // Reached only after all nine lookups return non-null.
                                            return new VideoTrimBinding((ConstraintLayout) rootView, progressBar, imageViewOne,
                                                    imageViewTwo, titleView, durationView, iconView, videoView, timelineView, frameContainer);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A failed lookup drops out of the nested ifs to here with id still set to that view's id.
        // getResourceName may itself throw Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
