// Stand-in for Glide's GifDrawable (com.bumptech.glide, not served): shows the first frame and keeps the GIF bytes.
package com.bumptech.glide.load.resource.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.nio.ByteBuffer;

public class GifDrawable extends BitmapDrawable {
    private final byte[] data;

    public GifDrawable(Resources resources, Bitmap firstFrame, byte[] data) {
        super(resources, firstFrame);
        this.data = data;
    }

    public ByteBuffer getBuffer() {
        return ByteBuffer.wrap(data).asReadOnlyBuffer();
    }

    public Bitmap getFirstFrame() {
        return getBitmap();
    }
}
