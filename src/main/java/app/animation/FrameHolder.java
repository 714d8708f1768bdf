/*
 * Holds an AnimationSource with bitmap references, an index and metadata. It is made either from a
 * bare source or by copying the values a FrameHolderBuilder's getters return. release() hands both
 * reference fields to a_2 helpers and then nulls them.
 */
package app.animation;

import android.graphics.Bitmap;

import java.util.List;

import v5.k_2;
import z5.a_2;

public class FrameHolder {

    private final AnimationSource source;
    private final int index;
    private a_2<Bitmap> bitmapRef;
    private List<a_2<Bitmap>> frameRefs;
    private a8.a_2 metadata;

    public static FrameHolder create(final AnimationSource source) {
        return new FrameHolder(source);
    }

    public static FrameHolderBuilder builder(final AnimationSource source) {
        return new FrameHolderBuilder(source);
    }

    FrameHolder(final FrameHolderBuilder builder) {
        this.source = k_2.g(builder.getSource());
        this.index = builder.getIndex();
        this.bitmapRef = builder.getBitmapRef();
        this.frameRefs = builder.getFrameRefs();
        this.metadata = builder.getMetadata();
    }

    /**
     * Synchronized, so concurrent calls run one at a time. After the first call both reference
     * fields are null, so a second call passes null to a_2.y and a_2.u.
     */
    public synchronized void release() {
        a_2.y(bitmapRef);
        this.bitmapRef = null;
        a_2.u(frameRefs);
        this.frameRefs = null;
    }

    public a8.a_2 getMetadata() {
        return metadata;
    }

    public AnimationSource getSource() {
        return source;
    }

    /**
     * Used by create(): index is 0, and the bitmap, frame and metadata fields stay null.
     */
    private FrameHolder(AnimationSource source) {
        this.source = k_2.g(source);
        this.index = 0;
    }

}
