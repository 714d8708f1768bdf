/*
 * Adapts an i7.c_2 backing store to the w6.b_2 interface: incoming bitmap references are wrapped
 * as s7.d_2 before storing, and outgoing results are unwrapped to a_2<Bitmap>. preparedReference
 * holds the store's return from the latest d call, and pendingFrames holds per-frame returns from
 * f calls. All public methods are synchronized, so both fields change only under the instance
 * lock.
 */
package animation.cache;

import android.graphics.Bitmap;
import android.util.SparseArray;

import s7.c_2;
import s7.d_2;
import s7.i_2;

import v5.k_2;

import z5.a_2;

/**
 * A cache implementation of FrameCache.
 *
 * Caches fallback and prepared frames.
 */
public class PreparedFrameCache implements w6.b_2 {

    private static final Class<?> LOG_TAG = PreparedFrameCache.class;

    private a_2<c_2> preparedReference;
    private final i7.c_2 backingCache;
    private final boolean prefetchEnabled;
    private final SparseArray<a_2<c_2>> pendingFrames;

    public PreparedFrameCache(i7.c_2 backingCache, boolean prefetchEnabled) {
        this.backingCache = backingCache;
        this.prefetchEnabled = prefetchEnabled;
        pendingFrames = new SparseArray<>();
    }

    /**
     * Takes over its argument: every path, including a null image or one that a_2.F rejects, ends
     * by passing image to a_2.y. A non-null result comes only from an s7.d_2 payload.
     */
    static a_2<Bitmap> extractBitmap(
            a_2<c_2> image) {
        try {
            if (a_2.F(image)
                    && image.B() instanceof d_2) {
                d_2 imageResult = (d_2) image.B();
                return imageResult == null ? null : imageResult.s();
            }
            return null;
        } finally {
            a_2.y(image);
        }
    }

    /**
     * The result is a new a_2 from a_2.H; d and f pass it to a_2.y in their finally blocks after
     * handing it to the backing store.
     */
    private static a_2<c_2>
    wrapBitmap(a_2<Bitmap> bitmapReference) {
        return a_2.H(
                new d_2(bitmapReference,i_2.d, 0));
    }

    /**
     * Passes the entry that f left for this frame to a_2.y and removes it; a frame with no entry
     * is a no-op.
     */
    private synchronized void
    removePreparedReference2(int frameNumber) {
        a_2<c_2>  preparedReference2 =
                pendingFrames.get(frameNumber);
        if (preparedReference2 != null) {
            pendingFrames.delete(frameNumber);
            a_2.y(preparedReference2);
            w5.a_2.p(
                    LOG_TAG,
                    "removePreparedReference(%d) removed. Pending frames: %s",
                    frameNumber,
                    pendingFrames);
        }
    }
    @Override
    public synchronized a_2<Bitmap> a(
            int size, int width, int height) {
        // The three arguments are ignored; with prefetching on, the result is whatever bitmap
        // backingCache.d() yields.
        if (!prefetchEnabled) {
            return null;
        }
        a_2<c_2> preparedReference =
                backingCache.d();
        return extractBitmap(preparedReference);
    }

    @Override
    public synchronized boolean b(int frameNumber) {
        return backingCache.b(frameNumber);
    }

    @Override
    public synchronized a_2<Bitmap> c(int frameNumber) {
        a_2<c_2> preparedReference =
                backingCache.c(frameNumber);
        return extractBitmap(preparedReference);
    }

    @Override
    public synchronized void clear() {
        a_2.y(preparedReference);
        preparedReference = null;
        for (int i = 0; i < pendingFrames.size(); i++) {
            a_2.y(pendingFrames.valueAt(i));
        }
        pendingFrames.clear();
    }

    @Override
    public synchronized void d(
            int frameNumber,
            a_2<Bitmap> bitmapReference,
            int size) {
        // Any pending f entry for this frame is dropped first, so the frame ends up only in
        // preparedReference, which takes the backing store's return after the old value goes to
        // a_2.y.
        k_2.g(bitmapReference);
        removePreparedReference2(frameNumber);
        a_2<c_2> imageReference = null;
        try {
            imageReference = wrapBitmap(bitmapReference);
            if (imageReference != null) {
                a_2.y(preparedReference);
                preparedReference =
                        backingCache.a(frameNumber, imageReference);
            }
        } finally {
            a_2.y(imageReference);
        }
    }
    @Override
    public synchronized a_2<Bitmap> e(int frameNumber) {
        // frameNumber is ignored; a_2.s is applied first so that extractBitmap, which passes its
        // argument to a_2.y, never receives the field itself.
        return extractBitmap(a_2.s(preparedReference));
    }

    @Override
    public synchronized void f(
            int frameNumber,
            a_2<Bitmap> bitmapReference,
            int size) {
        k_2.g(bitmapReference);
        a_2<c_2> imageReference = null;
        try {
            imageReference = wrapBitmap(bitmapReference);
            if (imageReference == null) {
                return;
            }

            a_2<c_2> cachedReference =
                    backingCache.a(frameNumber, imageReference);
            // A return that a_2.F rejects is not stored, and any older pending entry for the frame
            // stays in place.
            if (a_2.F(cachedReference)) {
                a_2.y(pendingFrames.get(frameNumber));
                pendingFrames.put(frameNumber, cachedReference);
                w5.a_2.p(
                        LOG_TAG,
                        "cachePreparedFrame(%d) cached. Pending frames: %s",
                        frameNumber,
                        pendingFrames);
            }
        } finally {
            a_2.y(imageReference);
        }
    }
}
