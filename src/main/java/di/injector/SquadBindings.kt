/*
 * Data-binding adapters for two layout attributes: app:items refills a RecyclerView's SquadAdapter
 * with a new squad list, and app:url loads an image from a URL into an ImageView through Glide.
 */
package di.injector

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telvora.repository.models.mapped.Squad
import squadlist.SquadAdapter

@BindingAdapter("app:items")
fun bindSquads(recyclerView: RecyclerView, newsList: List<Squad>) {
  val adapter = recyclerView.adapter

  // Any other adapter type, or no adapter yet, leaves the list as it was.
  if (adapter is SquadAdapter) {
    with(adapter) {
      clear()
      setItems(newsList)
    }
  }
}

@BindingAdapter("app:url")
fun loadImage(
  imageView: ImageView,
  url: String
) {
  Glide.with(imageView.context).load(url).into(imageView)

}
