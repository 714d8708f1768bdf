/*
 * Reacts to drags on the trimming timeline of a TrimmingFragment. When either trim handle moves,
 * it pauses the fragment's video if it is playing. It then sets the timeline's minimum handle gap
 * to 1000 divided by the video duration, resets timeline progress to 0 and asks the fragment to
 * refresh its trim range. When a drag stops, it seeks the video to the left handle's position. All
 * reads and writes go through the fragment's static getBinding and getVideoDuration accessors.
 */
package app.creator.tasks;

import com.miriria.creator.ui.square.TrimmingFragment;
import com.miriria.trimming.trimming.CustomVideoTimelinePlayView;

import logging.Logger;

public final class TrimmingTimelineListener implements CustomVideoTimelinePlayView.Listener {

    public final TrimmingFragment fragment;

    public TrimmingTimelineListener(TrimmingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDragStart() {
         Logger.log("didStartDragging");

    }

    @Override
    public void onRightProgressChanged(float progress) {
         Logger.log("onRightProgressChanged %s", progress);
        // Pausing first means playback is always stopped once a handle has moved, before the
        // timeline values change.
        if (TrimmingFragment.getBinding(fragment).videoView.isPlaying()) {
            TrimmingFragment.getBinding(fragment).videoView.pause();
        }
        // A duration of 20000 gives 0.05. With float division, a duration of 0 gives Infinity
        // rather than throwing.
        float minAllowedProgressDiff = 1000f / TrimmingFragment.getVideoDuration(fragment);
        TrimmingFragment.getBinding(fragment).timelineView.setMinProgressDiff(minAllowedProgressDiff);
        // Progress is reset before refreshTrimRange is called, so the refresh runs after the new
        // gap and zero progress are set.
        TrimmingFragment.getBinding(fragment).timelineView.setProgress(0f);
        TrimmingFragment.refreshTrimRange(fragment);

    }

    @Override
    public void onLeftProgressChanged(float progress) {
         Logger.log("onLeftProgressChanged %s", progress);
        if (TrimmingFragment.getBinding(fragment).videoView.isPlaying()) {
            TrimmingFragment.getBinding(fragment).videoView.pause();
        }
        // Uses the same formula as the right handle, so both handles share one minimum gap.
        float minAllowedProgressDiff = 1000f / TrimmingFragment.getVideoDuration(fragment);
        TrimmingFragment.getBinding(fragment).timelineView.setMinProgressDiff(minAllowedProgressDiff);
        TrimmingFragment.getBinding(fragment).timelineView.setProgress(0f);
        TrimmingFragment.refreshTrimRange(fragment);
    }

    @Override
    public void onDragStop() {
         Logger.log("didStopDragging");
        float leftProgress = TrimmingFragment.getBinding(fragment).timelineView.getLeftProgress();
        // Scales the left handle's progress by the duration and truncates toward zero. For
        // example, duration 20000 and left progress 0.25 give 5000.
        int seekPosition = (int) (TrimmingFragment.getVideoDuration(fragment) * leftProgress);
        TrimmingFragment.getBinding(fragment).videoView.seekTo(seekPosition);
    }
}
