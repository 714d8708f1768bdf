/*
 * Implements w6.b_2 without storing anything: both void methods taking a frame number, a bitmap
 * reference and a size ignore their arguments, clear does nothing, b reports false for any frame,
 * and every method returning a_2<Bitmap> returns null.
 */
package animation.cache;

import android.graphics.Bitmap;

import z5.a_2;

/**
 * An implementation of FrameCache that does not cache anything.
 */
public class NoOpFrameCache implements w6.b_2 {

    public NoOpFrameCache(){ }

    @Override
    public void f(
            int frameNumber,
            a_2<Bitmap> bitmapReference,
            int size) { }

    @Override
    public a_2<Bitmap> a(
            int frameNumber, int frameSize, int flags) {
        return null;
    }

    @Override
    public boolean b(int frameNumber) {
        return false;
    }

    @Override
    public a_2<Bitmap> c(int frameNumber) {
        return null;
    }

    @Override
    public void clear() { }

    @Override
    public void d(
            int frameNumber,
            a_2<Bitmap> bitmapReference,
            int size) { }

    @Override
    public a_2<Bitmap> e(int frameNumber) {
        return null;
    }
}
