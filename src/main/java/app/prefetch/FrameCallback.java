package app.prefetch;

import v6.a_2;
import w6.b_2;

/**
 * Takes frame indexes one at a time. Returning false stops further indexes from being offered.
 */
public interface FrameCallback {
    /**
     * Signal that a frame can be prepared at given index
     * @return true to go on preparing further frames, false to stop
     */
    boolean onFrame(b_2 currentFrame, a_2 frameSet, int indexToPrepare);
}
