/*
 * Pushes a video list into a RecyclerView's VideosAdapter and loads an image URL into an ImageView
 * through Glide, with a placeholder.
 */
package app.videos

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.videos.VideosAdapter
import com.bumptech.glide.Glide
import com.telvora.R
import com.telvora.repository.models.mapped.Videos

fun setVideos(recyclerView: RecyclerView, videosList: List<Videos>) {
    // With no adapter, or an adapter of another type, the cast gives null and the list is dropped.
    val adapter: VideosAdapter? = recyclerView.adapter as? VideosAdapter
    adapter?.updateVideos((videosList))
}

fun loadImage(imageView: ImageView, url: String) {

    Glide.with(imageView.context).load(url)
        .placeholder(R.drawable.article_placeholder)
        .into(imageView)

}
