/*
 * Collects a source, bitmap references, an index and metadata through chained setters. build()
 * then creates a FrameHolder that reads those values back through this builder's getters.
 */
package app.animation;

import android.graphics.Bitmap;

import java.util.List;

import z5.a_2;

public class FrameHolderBuilder {

    private final AnimationSource source;
    private a_2<Bitmap> bitmapRef;
    private List<a_2<Bitmap>> frameRefs;
    private int index;
    private a8.a_2 metadata;

    FrameHolderBuilder(final AnimationSource source) {
        this.source = source;
    }

    /**
     * The holder is constructed first and reads the refs via getBitmapRef and getFrameRefs. The
     * finally block then passes the builder's own refs to a_2.y and a_2.u and nulls them, even if
     * construction throws. After a build the builder's reference fields are always null, while
     * metadata, index and source remain.
     */
    public FrameHolder build() {
        try {
            return new FrameHolder(this);
        } finally {
            a_2.y(bitmapRef);
            this.bitmapRef = null;
            a_2.u(frameRefs);
            this.frameRefs = null;
        }
    }

    public a8.a_2 getMetadata() {
        return metadata;
    }

    public List<a_2<Bitmap>> getFrameRefs() {
        return a_2.f(frameRefs);
    }

    public int getIndex() {
        return index;
    }

    public AnimationSource getSource() {
        return source;
    }

    public a_2<Bitmap> getBitmapRef() {
        return a_2.s(bitmapRef);
    }

    public FrameHolderBuilder setMetadata(a8.a_2 metadata) {
        this.metadata = metadata;
        return this;
    }

    public FrameHolderBuilder setFrameRefs(final List<a_2<Bitmap>> frameRefs) {
        this.frameRefs = a_2.f(frameRefs);
        return this;
    }

    public FrameHolderBuilder setIndex(final int index) {
        this.index = index;
        return this;
    }

    public FrameHolderBuilder setBitmapRef(final a_2<Bitmap> bitmapRef) {
        this.bitmapRef = a_2.s(bitmapRef);
        return this;
    }

}
