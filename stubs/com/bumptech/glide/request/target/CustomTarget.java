// Stand-in for Glide's CustomTarget (com.bumptech.glide, not served).
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

/**
 * Unlike Glide's CustomTarget, takes and reports no target size.
 */
public abstract class CustomTarget<R> implements Target<R> {
    @Override
    public void onLoadStarted(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    public abstract void onLoadCleared(Drawable placeholder);
}
