/*
 * Turns a tap on a suggestion row into a hashtag added to the PostVideoFragment's text, using the
 * tapped position to index its allSearchResult list.
 */
package app.creator.listeners

import app.adapter.OnItemClickListener
import app.autosuggest.AutoSuggestionHashtagItem
import com.miriria.creator.ui.square.PostVideoFragment

class HashtagClickListener(private val fragment: PostVideoFragment) : OnItemClickListener {
    override fun onItemClick(position: Int) {
        val data = fragment.allSearchResult[position]
        // Rows of other types are ignored; a hashtag row inserts " #title" and records that same
        // string in addedHashtags.
        if (data is AutoSuggestionHashtagItem) {
            fragment.insertHashtag(" #" + data.title)
            fragment.addedHashtags.add((" #" + data.title))

        }
    }

}
