/*
 * Static binding helpers for photo screens: loadImage fetches a URL into an ImageView through
 * Glide, and bindPhotos appends new photos to a list's PhotosAdapter and scrolls it.
 */
package app.comments3;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telvora.R;

import java.util.List;

import photogallery.PhotosAdapter;

public abstract class PhotoBindings {

    public static final void loadImage(ImageView imageView, String url) {
        // The placeholder drawable stays in the view until Glide finishes loading the URL.
        Glide.with(imageView.getContext()).load(url).placeholder(R.drawable.image_default_placeholder).into(imageView);
    }

    public static final void bindPhotos(RecyclerView recyclerView, List photosList, int position) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        PhotosAdapter photosAdapter = adapter instanceof PhotosAdapter ? (PhotosAdapter) adapter : null;
        if (photosAdapter != null) {
            // Only the tail past what the adapter already holds is appended. With 3 items shown
            // and 5 in the list, subList(3, 5) adds 2. If the list is shorter, min makes the
            // sublist empty.
            photosAdapter.addItems(photosList.subList(Math.min(photosAdapter.getItemCount(), photosList.size()), photosList.size()));
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            // Scrolls even when the adapter is not a PhotosAdapter and nothing was appended.
            layoutManager.scrollToPosition(position);
        }
    }
}
