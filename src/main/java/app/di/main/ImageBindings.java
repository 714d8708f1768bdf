/*
 * Loads a URL into an ImageView with Glide, using the view's own context for the request.
 */
package app.di.main;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

public abstract class ImageBindings {

    public static final void loadImage(ImageView imageView, String url) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
