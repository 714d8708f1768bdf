package image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Binding adapter the GIF preview's binding calls for its picture: loads the url into the view; an
 * empty or missing url leaves the view as it is.
 */
public final class ImageBindingAdapter {
    private ImageBindingAdapter() {
    }

    public static void setImageUrl(ImageView imageView, String url) {
        if (url != null && !url.isEmpty()) {
            Glide.with(imageView.getContext()).load(url).into(imageView);
        }
    }
}
