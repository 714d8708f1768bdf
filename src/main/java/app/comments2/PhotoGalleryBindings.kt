/*
 * Data binding adapters for the photo detail screen: one adds new photos to a PhotoDetailAdapter
 * and scrolls to the selected position, the other loads an image URL with Glide, showing a
 * placeholder until it arrives.
 */
package app.comments2

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telvora.R
import com.telvora.repository.models.mapped.PhotoGallery
import photos.PhotoDetailAdapter

@BindingAdapter("photoDetailList", "currentPosition")
fun setPhotosAndScroll(
    recyclerView: RecyclerView,
    photosList: List<PhotoGallery>,
    position: Int
) {
    photosList.let {
        val adapter = recyclerView.adapter as? PhotoDetailAdapter
        // Only the items past the adapter's current count are added; an adapter holding 3 items
        // with a 5-item list receives the last 2.
        adapter?.let { it.addItems(photosList.drop(it.itemCount)) }
        recyclerView.layoutManager?.scrollToPosition(position)
    }
}
@BindingAdapter("url")
fun loadImage(imageView: ImageView, url:String){
    Glide.with(imageView.context).load(url).placeholder(R.drawable.article_placeholder).into(imageView)
}
