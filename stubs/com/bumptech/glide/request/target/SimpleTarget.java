// Stand-in for Glide's SimpleTarget (com.bumptech.glide, not served).
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

/**
 * Unlike Glide's SimpleTarget, takes and reports no target size.
 */
public abstract class SimpleTarget<R> implements Target<R> {
    @Override
    public void onLoadStarted(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
