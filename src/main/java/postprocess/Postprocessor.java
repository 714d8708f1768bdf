package postprocess;

import android.graphics.Bitmap;

import z5.a_2;

/**
 * A postprocessor.
 */
public interface Postprocessor {
    /**
     * Post processes the bitmap using the given bitmap factory.
     *
     * @return a reference to the output bitmap
     */
    a_2<Bitmap> process(
            Bitmap sourceBitmap,
            k7.d_2 bitmapFactory);

    /**
     * Gets the name of the postprocessor.
     *
     * @return postprocessor name
     */
    String getName();

    /**
     * Gets the postprocessor cache key.
     *
     * @return the cache key for this postprocessor
     */
    o5.d_2 getPostprocessorCacheKey();
}
