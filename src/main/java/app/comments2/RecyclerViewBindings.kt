/*
 * Binding helpers that replace a RecyclerView's contents with a new list. When the attached
 * adapter is not of the expected type, the safe cast yields null and the call does nothing.
 */
package app.comments2

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CommentsAdapter
import com.telvora.repository.models.mapped.Comments
import com.telvora.repository.models.mapped.PhotoGallery
import photos.PhotoGalleryAdapter

@BindingAdapter("observableArray")
fun setComments(recyclerView: RecyclerView, commentList: List<Comments>) {
    val adapter = recyclerView.adapter as? CommentsAdapter
    // Clearing first makes the comments list a full replacement rather than an append.
    adapter?.clearItems()
    adapter?.updateItems(commentList)
}

fun setPhotos(recyclerView: RecyclerView, photosList: List<PhotoGallery>) {
    photosList.let {
        val adapter = recyclerView.adapter as? PhotoGalleryAdapter
        adapter?.clearItems()
        adapter?.addItems(photosList)
    }
}
