/*
 * Data-binding adapters for the approved GIF list: one replaces the contents of a RecyclerView's
 * adapter with a new list, the other loads a preview image from a URL into an ImageView with
 * Glide.
 */
package app.priviza

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.sellabex.ApprovedGifAdapter
import com.bumptech.glide.Glide
import com.telvora.R
import com.telvora.repository.models.mapped.GifListItem

object ApprovedGifBindings {

    @JvmStatic
    @BindingAdapter("setApprovedGifs")
    fun setPromotions(recyclerView: RecyclerView, approvedList: List<GifListItem>) {
        // The as? cast gives null when the RecyclerView has no adapter yet or holds another
        // adapter type, and both calls then do nothing.
        with(recyclerView.adapter as? ApprovedGifAdapter) {
            this?.clear()
            this?.addItems(approvedList)
        }
    }

    @JvmStatic
    @BindingAdapter("bind:loadGifImage")
    fun loadGifPreview(imageView: ImageView, url: String) {
        Glide.with(imageView.context).load(url).placeholder(R.drawable.article_placeholder)
            .into(imageView)
    }
}
