/*
 * Two data-binding adapters: one replaces the list shown by a RecyclerView's TryAgainGifAdapter
 * with a given list, and the other loads an image URL into an ImageView through Glide, with a
 * placeholder.
 */
package app.priviza

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.sellabex.TryAgainGifAdapter
import com.bumptech.glide.Glide
import com.telvora.R
import com.telvora.repository.models.mapped.GifListItem

@BindingAdapter("submitPriviZa")
fun submitPriviZa(recyclerView: RecyclerView, rejectedList: List<GifListItem>) {
    // If the RecyclerView has no adapter, or one of another type, the safe cast gives null and
    // both calls below do nothing.
    val adapter = recyclerView.adapter as? TryAgainGifAdapter
    adapter?.clear()
    adapter?.addItems(rejectedList)
}

@BindingAdapter("loadImage")
fun loadImage(imageView: ImageView, url: String) {
    Glide.with(imageView.context)
        .load(url)
        .placeholder(R.drawable.article_placeholder)
        .into(imageView)
}
