/*
 * Plain view binding for the video timeline layout, without data binding. It inflates
 * LayoutIds.videoTimeline, looks up eight required children by id, and stores them with the root
 * as final fields. inflate() always inflates detached, adds the root to the parent if asked, then
 * calls bind(). bind() checks each child in a fixed order and either builds the binding or throws,
 * naming the first id it could not find.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.miriria.trimming.trimming.CustomVideoTimelinePlayView;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class VideoTimelineBinding {

    /**
     * getRoot() returns this view; bind() casts whatever root it is given to ConstraintLayout.
     */
    public final ConstraintLayout rootView;

    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ObvaToRegularTextView titleText;
    public final ObvaToRegularTextView subtitleText;
    public final ImageView iconView;
    public final VideoView videoView;
    public final CustomVideoTimelinePlayView timelineView;
    public final ConstraintLayout controlsLayout;

    public VideoTimelineBinding(ConstraintLayout rootView,
                                ImageView imageOne,
                                ImageView imageTwo,
                                ObvaToRegularTextView titleText,
                                ObvaToRegularTextView subtitleText,
                                ImageView iconView,
                                VideoView videoView,
                                CustomVideoTimelinePlayView timelineView,
                                ConstraintLayout controlsLayout) {
        this.rootView = rootView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.videoView = videoView;
        this.timelineView = timelineView;
        this.controlsLayout = controlsLayout;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static VideoTimelineBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent,
                                              boolean attachToParent) {
        // Passing false makes inflate return the new root rather than the parent, which bind()
        // needs. When attachToParent is true the view is added by hand, so parent must not be null
        // then.
        View root = inflater.inflate(LayoutIds.videoTimeline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VideoTimelineBinding bind(View rootView) {

        // id always holds the id currently being looked up, so a failure names exactly that view.
        // For example, if videoImageOne and videoImageTwo are found but videoTitleText is not,
        // control falls through with id = ViewIds.videoTitleText.
        int id;
        id = ViewIds.videoImageOne;
        // A null result from findChildViewById ends the chain and skips every later lookup.
        ImageView imageOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageOne != null) {
            id = ViewIds.videoImageTwo;
            ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageTwo != null) {
                id = ViewIds.videoTitleText;
                ObvaToRegularTextView titleText = (ObvaToRegularTextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = ViewIds.videoSubtitleText;
                    ObvaToRegularTextView subtitleText = (ObvaToRegularTextView) ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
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
                                    ConstraintLayout controlsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (controlsLayout != null) {

                                        // Reached only when all eight lookups succeed. The root
                                        // cast throws ClassCastException if the layout root is not
                                        // a ConstraintLayout.
                                        return new VideoTimelineBinding((ConstraintLayout) rootView, imageOne, imageTwo,
                                                titleText, subtitleText, iconView, videoView, timelineView, controlsLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message, and throws
        // Resources.NotFoundException itself if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view always ends in an exception, so callers never receive a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
