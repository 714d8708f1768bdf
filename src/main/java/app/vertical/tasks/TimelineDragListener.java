/*
 * Reacts to drags on the trim fragment's timeline view. A change to either handle pauses playback
 * if it is running and sets the minimum gap between the handles to 2000 divided by the video
 * duration. It then moves the timeline progress back to zero and asks the fragment to refresh its
 * trim range. When a drag ends, the video seeks to the left handle's position. All view access
 * goes through TrimVideoFragment.getBinding, so the fragment's binding must exist while these
 * callbacks run.
 */
package app.vertical.tasks;

import android.widget.VideoView;

import app.creator.timer.TrimVideoFragment;
import com.miriria.trimming.trimming.CustomVideoTimelinePlayView;
import logging.Logger;

public final class TimelineDragListener implements CustomVideoTimelinePlayView.Listener {
    public TimelineDragListener(final TrimVideoFragment fragment) {
        super();
        this.this$0 = fragment;
    }

    @Override
    public final void onDragStart() {
        Logger.log("didStartDragging");
    }

    @Override
    public final void onRightProgressChanged(final float progress) {
        Logger.log("onRightProgressChanged %s", progress);
        // Pausing only when the video is playing leaves an already paused video untouched.
        final VideoView videoView = TrimVideoFragment.getBinding(this.this$0).videoView;
        if (videoView.isPlaying()) {
            TrimVideoFragment.getBinding(this.this$0).videoView.pause();
        }
        // minimum gap between the handles, as a fraction of the video duration
        final float minProgressDiff = 2000.0f / TrimVideoFragment.getVideoDuration(this.this$0);
        TrimVideoFragment.getBinding(this.this$0).timelineView.setMinProgressDiff(minProgressDiff);
        // Puts the playhead back at the start of the timeline after each handle move, before the
        // trim range is recomputed.
        TrimVideoFragment.getBinding(this.this$0).timelineView.setProgress(0.0f);
        // Runs after the minimum gap and progress are set, so the fragment reads the updated
        // timeline state.
        TrimVideoFragment.refreshTrimRange(this.this$0);
    }

    @Override
    public final void onLeftProgressChanged(final float progress) {
        Logger.log("onLeftProgressChanged %s", progress);
        // Same steps as for the right handle: pause if playing, set the minimum gap, reset the
        // progress, refresh the range.
        final VideoView videoView = TrimVideoFragment.getBinding(this.this$0).videoView;
        if (videoView.isPlaying()) {
            TrimVideoFragment.getBinding(this.this$0).videoView.pause();
        }
        final float minProgressDiff = 2000.0f / TrimVideoFragment.getVideoDuration(this.this$0);
        TrimVideoFragment.getBinding(this.this$0).timelineView.setMinProgressDiff(minProgressDiff);
        TrimVideoFragment.getBinding(this.this$0).timelineView.setProgress(0.0f);
        TrimVideoFragment.refreshTrimRange(this.this$0);
    }

    @Override
    public final void onDragStop() {
        Logger.log("didStopDragging");
        final VideoView videoView = TrimVideoFragment.getBinding(this.this$0).videoView;
        final float videoDuration
                = TrimVideoFragment.getVideoDuration(this.this$0);
        final CustomVideoTimelinePlayView timeline = TrimVideoFragment.getBinding(this.this$0).timelineView;
        // The left progress is a fraction of the timeline. Example: 0.25 with a duration of 8000
        // gives 2000.
        final float position = timeline.getLeftProgress() * videoDuration;
        // The int cast drops the fraction, and VideoView.seekTo takes milliseconds, so the
        // duration is treated as milliseconds. Only the left handle decides where playback
        // resumes.
        videoView.seekTo((int) position);
    }

    /**
     * Fragment whose binding, duration and trim range every callback reads or updates.
     */
    public final TrimVideoFragment this$0;
}
