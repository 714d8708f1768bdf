package app.media;

import android.view.View;
import android.widget.ImageView;

/**
 * Binding adapter of a video card's play mark (VideoCardBinding binds the video's URL to it): the mark
 * shows only for an item that has a video to play.
 */
public final class VideoUrlBindingAdapter {
    private VideoUrlBindingAdapter() {
    }

    public static void bindVideoUrl(ImageView view, String videoUrl) {
        boolean playable = videoUrl != null && !videoUrl.isEmpty();
        view.setVisibility(playable ? View.VISIBLE : View.GONE);
    }
}
