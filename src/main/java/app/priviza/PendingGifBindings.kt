/*
 * Data-binding adapters for the pending GIF list: one replaces the contents of a RecyclerView's
 * adapter with a new list, the other loads a preview image from a URL into an ImageView with
 * Glide.
 */
package app.priviza

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.sellabex.PendingGifAdapter
import com.bumptech.glide.Glide
import com.telvora.R
import com.telvora.repository.models.mapped.GifListItem

object PendingGifBindings {

    @JvmStatic
    @BindingAdapter("setPendingGifs")
    fun setPendingGifs(recyclerView: RecyclerView, pendingList: List<GifListItem>) {
        // The as? cast gives null when the RecyclerView has no PendingGifAdapter, and both calls
        // then do nothing.
        with(recyclerView.adapter as? PendingGifAdapter) {
            this?.clear()
            this?.addItems(pendingList)
        }
    }

    @JvmStatic
    @BindingAdapter("bind:loadGifImage")
    fun loadGifPreview(imageView: ImageView, url: String) {
        Glide.with(imageView.context).load(url).placeholder(R.drawable.article_placeholder)
            .into(imageView)
    }
}
