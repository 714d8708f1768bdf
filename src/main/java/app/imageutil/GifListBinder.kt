/*
 * Data-binding adapters for a GIF list: app:approvedList refills the RecyclerView's GifAdapter,
 * and app:image_url passes a URL to a call chain.
 */
package app.imageutil

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.sellabex.GifAdapter
import com.telvora.R
import com.telvora.repository.models.mapped.GifListItem
import i3.c_2

object GifListBinder {
    @BindingAdapter("app:approvedList")
    @JvmStatic
    fun bindApprovedGifs(recyclerView: RecyclerView, approvedList: List<GifListItem>) {
        // If the adapter is missing or is not a GifAdapter, the as? cast gives null and nothing
        // changes; otherwise clear runs first, so old rows are not kept.
        val adapter = recyclerView.adapter as? GifAdapter
        adapter?.clear()
        adapter?.addItems(approvedList)
    }

    @BindingAdapter("app:image_url")
    @JvmStatic
    fun loadGifImage(imageView: ImageView, url: String?) {
        // A null URL leaves the ImageView unchanged; otherwise the chain gets the view's context,
        // the URL, the article_placeholder drawable and the view.
        url?.let {
            c_2.t(imageView.context)
                .n()
                .C0(url)
                .T(R.drawable.article_placeholder)
                .y0(imageView)
        }
    }
}
