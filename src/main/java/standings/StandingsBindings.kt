/*
 * Data-binding adapters. The "standing" adapter refills the RecyclerView's StandingsAdapter with
 * the bound list, and the "imageUrl" adapter loads a URL into an ImageView through Glide.
 */
package standings

import app.standings.StandingsAdapter
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telvora.repository.models.mapped.Standings
import com.bumptech.glide.Glide

@BindingAdapter("standing")
fun updateStandings(recyclerView: RecyclerView, standingList: List<Standings>) {
    // When the adapter is missing or is not a StandingsAdapter, the cast yields null and the bound
    // list is dropped.
    var adapter: StandingsAdapter? = recyclerView.adapter as? StandingsAdapter
    adapter?.clear()
    adapter?.addItems(standingList)
}

@BindingAdapter("imageUrl")
fun loadImage(imageView: ImageView, url: String) {
    Glide.with(imageView.context)
        .load(url)
        .into(imageView)
}
