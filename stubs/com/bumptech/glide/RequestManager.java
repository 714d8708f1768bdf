// Stand-in for Glide's RequestManager (com.bumptech.glide, not served): starts a request of the wanted kind.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public final class RequestManager {
    /**
     * Only the context is kept; unlike Glide, requests are not tracked or paused with a lifecycle.
     */
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder<Drawable> load(Object model) {
        return new RequestBuilder<Drawable>(context, RequestBuilder.KIND_DRAWABLE).load(model);
    }

    public RequestBuilder<Drawable> asDrawable() {
        return new RequestBuilder<>(context, RequestBuilder.KIND_DRAWABLE);
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(context, RequestBuilder.KIND_BITMAP);
    }

    public RequestBuilder<GifDrawable> asGif() {
        return new RequestBuilder<>(context, RequestBuilder.KIND_GIF);
    }
}
