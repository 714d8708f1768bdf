/*
 * Declares a frame source: size, loop and frame counts, frame info, durations, frames by number
 * and a completion flag.
 */
package app.animation;

public interface AnimationSource {

    int getWidth();

    int getHeight();

    int getLoopCount();

    int getFrameCount();

    FrameInfo getFrameInfo(int frameNumber);

    int[] getFrameDurations();

    int getDefaultDuration();

    Frame getFrame(int frameNumber);

    boolean isCompleted();

}
