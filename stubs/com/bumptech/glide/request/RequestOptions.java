// Stand-in for Glide's RequestOptions (com.bumptech.glide, not served): carries bitmap transformations.
package com.bumptech.glide.request;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

import java.util.ArrayList;
import java.util.List;

public class RequestOptions {
    private final List<Transformation<Bitmap>> transformations = new ArrayList<>();

    public RequestOptions transform(Transformation<Bitmap> transformation) {
        transformations.add(transformation);
        return this;
    }

    public void mergeFrom(RequestOptions other) {
        transformations.addAll(other.transformations);
    }

    public Bitmap applyTransformations(Bitmap bitmap) {
        Bitmap result = bitmap;
        for (Transformation<Bitmap> t : transformations) {
            result = t.transform(result, result.getWidth(), result.getHeight());
        }
        return result;
    }
}
