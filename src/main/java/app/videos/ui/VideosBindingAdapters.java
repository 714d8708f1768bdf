/*
 * Static helpers that hand a list of videos to a RecyclerView's adapter and load an image URL into
 * an ImageView with Glide, which shows the default_app drawable until the image arrives.
 */
package app.videos.ui;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telvora.R;
import com.telvora.repository.models.mapped.Videos;

import java.util.List;

import videos.VideosAdapter;

public abstract class VideosBindingAdapters {
    public static final void setVideos(RecyclerView recyclerView, List<? extends Videos> videosList) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // If the RecyclerView has no adapter yet, or its adapter is of another type, the list is
        // dropped and nothing happens.
        VideosAdapter videosAdapter = adapter instanceof VideosAdapter ? (VideosAdapter) adapter : null;
        if (videosAdapter != null) {
            videosAdapter.updateItems((List<Videos>) videosList);
        }
    }

    public static final void loadImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).placeholder(R.drawable.default_app).into(imageView);
    }



}
