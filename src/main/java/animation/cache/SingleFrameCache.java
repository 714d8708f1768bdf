/*
 * Holds at most one frame as the pair frameNumber and frameRef, with -1 and null meaning empty. d
 * replaces the pair and notifies the optional listener, calling b for the outgoing frame and a for
 * the incoming one. Both a and clear empty the pair, and f does nothing.
 */
package animation.cache;

import android.graphics.Bitmap;

import z5.a_2;

/**
 * An implementation of FrameCache that stores only the most recently-requested frame.
 */
public class SingleFrameCache implements w6.b_2 {

    private int frameNumber;

    private a_2<Bitmap> frameRef;
    private w6.b_2.a_2 listener;

    public SingleFrameCache(){
        frameNumber = -1;
    }

    @Override
    public void f(int frameNumber, a_2<Bitmap> bitmapReference, int size) { }

    private synchronized void releaseFrame() {
        if (listener != null && frameNumber != -1) {
            listener.b(this, frameNumber);
        }
        a_2.y(frameRef);
        frameRef = null;
        frameNumber = -1;
    }

    /**
     * Returns a_2.s of the held reference whatever frame is asked for, then empties the cache in
     * finally, so a frame is handed out this way only once.
     */
    @Override
    public synchronized a_2<Bitmap> a(int frameNumber, int frameSize, int flags) {
        try {
            return a_2.s(frameRef);
        } finally {
            releaseFrame();
        }
    }

    @Override
    public synchronized boolean b(int frameNumber) {
        return frameNumber == this.frameNumber && a_2.F(frameRef);
    }

    @Override
    public synchronized a_2<Bitmap> c(int frameNumber) {
        if (this.frameNumber == frameNumber) {
            return a_2.s(frameRef);
        } else {
            return null;
        }
    }

    @Override
    public synchronized void clear() {
        releaseFrame();
    }

    @Override
    public synchronized void d(
            int frameNumber,
            a_2<Bitmap> bitmapReference,
            int size) {
        // Equal bitmaps keep the current pair and trigger no listener calls.
        if (bitmapReference != null && this.frameRef != null) {
            Bitmap currentFrame = bitmapReference.B();
            Bitmap existingFrame = this.frameRef.B();
            if (currentFrame.equals(existingFrame)){
                return;
            }
        }
        a_2.y(this.frameRef);
        if (this.listener != null && this.frameNumber != -1) {
            this.listener.b(this, this.frameNumber);
        }

        this.frameRef = a_2.s(bitmapReference);
        if (this.listener != null) {
            this.listener.a(this, frameNumber);
        }
        // The number is updated after listener.a runs, so during that call the field still holds
        // the outgoing frame.
        this.frameNumber = frameNumber;
    }

    @Override
    public synchronized a_2<Bitmap> e(int frameNumber) {
        return a_2.s(frameRef);
    }
}
