/*
 * Blurs each bitmap in place with the native iterative box blur. It passes the two positive
 * constructor values straight through and derives its cache key from those same values.
 */
package app.blur;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.nativecode.NativeBlurFilter;

import java.util.Locale;

import o5.d_2;
import o5.i_2;

import v5.k_2;

import com.facebook.imagepipeline.request.BasePostprocessor;

public class BlurPostProcessor extends BasePostprocessor {
    private d_2 cacheKey;
    private final int radiusX;
    private final int radiusY;

    // Simplified constructor
    public BlurPostProcessor(int radius) {
        this(3, radius);
    }

    public BlurPostProcessor(int samples, int radius) {
        k_2.b(samples > 0);
        k_2.b(radius > 0);
        this.radiusX = samples;
        this.radiusY = radius;
    }

    @Override
    public d_2 b() {
        if (cacheKey == null) {
            // The key is built once per instance and then reused. The null Locale keeps the digits
            // unlocalized, so samples 3 and radius 10 always give "i3r10", and equal settings give
            // equal keys.
            cacheKey = new i_2(String.format((Locale) null, "i%dr%d", radiusX, radiusY));
        }
        return cacheKey;
    }

    @Override
    public void e(Bitmap bitmap) {
        NativeBlurFilter.iterativeBoxBlur(bitmap, radiusX, radiusY);
    }
}
