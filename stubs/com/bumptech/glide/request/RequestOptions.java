// Stand-in for Glide's RequestOptions (com.bumptech.glide, not served): carries bitmap transformations.
package com.bumptech.glide.request;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.Transformation;

import java.util.ArrayList;
import java.util.List;

public class RequestOptions {
    private final List<Transformation<Bitmap>> transformations = new ArrayList<>();

    /** Options that crop the image to the largest centred circle (the profile photo). */
    public static RequestOptions circleCropTransform() {
        return new RequestOptions().transform((bitmap, outWidth, outHeight) -> {
            int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
            Bitmap circle = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            android.graphics.Matrix shift = new android.graphics.Matrix();
            shift.setTranslate(-(bitmap.getWidth() - size) / 2f, -(bitmap.getHeight() - size) / 2f);
            shader.setLocalMatrix(shift);
            paint.setShader(shader);
            new Canvas(circle).drawCircle(size / 2f, size / 2f, size / 2f, paint);
            return circle;
        });
    }

    public RequestOptions transform(Transformation<Bitmap> transformation) {
        transformations.add(transformation);
        return this;
    }

    public void mergeFrom(RequestOptions other) {
        transformations.addAll(other.transformations);
    }

    /**
     * Names the transformations, in order, for the memory cache's key: the stand-in's own (lambdas, which hold no
     * state) by their class, others by their class and hashCode (Glide tells them apart by equals and hashCode).
     */
    public String key() {
        StringBuilder key = new StringBuilder();
        for (Transformation<Bitmap> t : transformations) {
            key.append(t.getClass().getName()).append(t.getClass().isSynthetic() ? "" : "@" + t.hashCode()).append(';');
        }
        return key.toString();
    }

    public Bitmap applyTransformations(Bitmap bitmap) {
        Bitmap result = bitmap;
        for (Transformation<Bitmap> t : transformations) {
            result = t.transform(result, result.getWidth(), result.getHeight());
        }
        return result;
    }
}
