/*
 * Binding helper that passes a photo list to a RecyclerView's adapter when that adapter is a
 * PhotosAdapter. If there is no adapter or it is another type, it does nothing.
 */
package app.comments4;

import androidx.recyclerview.widget.RecyclerView;

import adapter.PhotosAdapter;

import com.telvora.repository.models.mapped.Photos;

import java.util.List;

public abstract class PhotosViewBinder {

    public static void bindPhotos(RecyclerView recyclerView, List<Photos> photosList) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        PhotosAdapter photosAdapter = adapter instanceof PhotosAdapter ? (PhotosAdapter) adapter : null;
        if (photosAdapter != null) {
            photosAdapter.setPhotos(photosList);
        }
    }
}
