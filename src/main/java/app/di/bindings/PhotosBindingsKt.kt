/*
 * Pushes a data-bound photo list into a RecyclerView's PhotosAdapter. If the view has no adapter,
 * or one of another type, the `as?` cast yields null and the list is not applied.
 */
package app.di.bindings

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telvora.repository.models.mapped.Photos
import photos2.PhotosAdapter

@BindingAdapter(value = ["app:photosList"])
fun bindPhotos(
    recyclerView: RecyclerView,
    photosList: List<Photos>
) {
    val photosAdapter = recyclerView.adapter as? PhotosAdapter

    photosAdapter?.updatePhotos(photosList)
}
