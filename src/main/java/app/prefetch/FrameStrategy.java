package app.prefetch;

import v6.a_2;
import w6.b_2;

/**
 * Given the index last drawn, picks the frames to prepare next and offers each index to the
 * FrameCallback in turn.
 */
public interface FrameStrategy {
    /**
     * Decide the possible next frames to prefetch
     * @param frameCallback the frame callback that is ready to receive new frames
     * @param lastFrame passed on to the frame callback
     * @param frameSet the frame set for the image
     * @param lastFrameDrawn last drawn frame index
     */
    void prepare(
            FrameCallback frameCallback,
            b_2 lastFrame,
            a_2 frameSet,
            int lastFrameDrawn);
}
