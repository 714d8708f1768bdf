/*
 * Static helpers that replace the frames held by the GifFramesAdapter of a RecyclerView with a new
 * list, and that load a URL into an ImageView with Glide, with no placeholder.
 */
package app.gif.bindings;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import gifframes.GifFramesAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class GifBindingAdapters {

    public static final void setGifFrames(RecyclerView recyclerView, List gifFramesList) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(gifFramesList, "gifFramesList");
        RecyclerView.Adapter currentAdapter = recyclerView.getAdapter();
        // Any adapter that is not a GifFramesAdapter, including no adapter at all, gives null
        // here, and the frame list is then ignored.
        GifFramesAdapter adapter = (currentAdapter instanceof GifFramesAdapter) ? (GifFramesAdapter)currentAdapter : null;
        if (adapter != null) {
            adapter.clearItems();
        }

        if (adapter != null) {
            adapter.replaceItems(gifFramesList);
        }

    }

    public static final void loadImage(ImageView imageView, String url) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(url, "url");
        // The Glide request uses the ImageView's context and loads the image directly into the
        // view.
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

}
