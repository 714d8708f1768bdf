/*
 * Loads a URL into an ImageView through Glide, tied to the view's context, with a placeholder
 * resource shown until it arrives; null arguments throw first.
 */
package profile.di;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.jvm.internal.Intrinsics;

public abstract class ImageLoaderKt {
   public static final void loadImage(ImageView imageView, String url) {
      Intrinsics.checkNotNullParameter(imageView, "imageView");
      Intrinsics.checkNotNullParameter(url, "url");
      ((RequestBuilder)Glide.with(imageView.getContext()).load(url).placeholder(2131165272)).into(imageView);
   }
}
