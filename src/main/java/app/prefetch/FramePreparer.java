package app.prefetch;

import v6.a_2;
import w6.b_2;

/**
 * This class is responsible for choosing the next frame(s) to prefetch
 */
public class FramePreparer implements FrameStrategy {

    private static final Class<?> LOG_TAG = FramePreparer.class;

    /**
     * Number of frames to prepare ahead of time
     */
    private final int framesAhead;

    public FramePreparer() {
        // By default, the three frames after the last drawn one are prepared.
        this(3);
    }

    public FramePreparer(int framesAhead) {
        this.framesAhead = framesAhead;
    }

    @Override
    public void prepare(
            FrameCallback frameCallback,
            b_2 lastFrame,
            a_2 frameSet,
            int lastFrameDrawn) {

        for (int i = 1; i <= framesAhead; i++) {
            // The index wraps modulo frameSet.a(). With a() of 5 and last drawn 3, the indexes are
            // 4, 0, 1. A zero a() throws ArithmeticException.
            int index = (lastFrameDrawn + i) % frameSet.a();
            if (w5.a_2.m(2)) {
                w5.a_2.p(LOG_TAG, "Preparing frame %d, last drawn: %d", index, lastFrameDrawn);
            }

            // Once the callback returns false, the loop ends and later indexes are never offered.
            if (!frameCallback.onFrame(lastFrame, frameSet, index)) {
                return;
            }
        }
    }
}
