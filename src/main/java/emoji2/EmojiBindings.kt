/*
 * Data binding adapters: one hands a list of emoji items to the RecyclerView's EmojiAdapter, the
 * other loads an image URL into an ImageView with Glide.
 */
package emoji2

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telvora.repository.models.mapped.EmojiItem
import emoji3.EmojiAdapter

@BindingAdapter(LITERAL.EMOJI_LIST)
fun submitEmojis(recyclerView: RecyclerView, matchList: List<EmojiItem>) {
    val mAdapter = recyclerView.adapter
    var adapter: EmojiAdapter? = null
    // If the RecyclerView has no adapter or a different adapter type, the list is quietly dropped.
    if (mAdapter is EmojiAdapter) {
        adapter = mAdapter
    }
    adapter?.replaceItems(matchList)
}

@BindingAdapter(LITERAL.EMOJI_IMAGE)
fun loadEmojiImage(imageView: ImageView, url: String) {
    Glide.with(imageView.context).load(url)
        .into(imageView)
}
