/*
 * Hands a list of emojis to the RecyclerView's adapter, doing nothing when the adapter is missing
 * or is not an EmojiAdapter.
 */
package app.emojis

import androidx.recyclerview.widget.RecyclerView
import com.telvora.repository.models.mapped.Emojis
import emoji.EmojiAdapter

fun bindEmojis(recyclerView: RecyclerView, matchList: List<Emojis>) {
    val adapter: EmojiAdapter? = recyclerView.adapter as? EmojiAdapter
    adapter?.setItems(matchList)
}
